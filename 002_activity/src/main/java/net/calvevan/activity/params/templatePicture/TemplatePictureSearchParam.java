/*
 * Filter for template picture lookups; Lombok supplies the accessors and the no-argument
 * constructor alongside the two shortcut constructors.
 */
package net.calvevan.activity.params.templatePicture;

import com.we.base.common.param.BaseParam;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class TemplatePictureSearchParam extends BaseParam {

    private long id;

    private long templateId;

    private int month;

    private int type;

    private String imgPath;

    /**
     * Filters by template and type; id and month stay zero and imgPath stays null.
     */
    public TemplatePictureSearchParam(long templateId, int type) {
        this.templateId = templateId;
        this.type = type;
    }

    /**
     * Filters by template only; type and month stay zero.
     */
    public TemplatePictureSearchParam(long templateId) {
        this.templateId = templateId;
    }
}
