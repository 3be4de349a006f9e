/*
 * Update payload for a template picture, holding its record id with its template, month, type and
 * image path; Lombok supplies the accessors.
 */
package net.calvevan.activity.params.templatePicture;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class TemplatePictureUpdateParam extends BaseParam {

    private long id;

    private long templateId;

    private int month;

    private int type;

    private String imgPath;
}
