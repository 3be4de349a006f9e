/*
 * Carries template-resource search criteria; primitive fields that are left unset read as 0 rather
 * than null.
 */
package net.calvevan.activity.params.templateResource;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class TemplateResourceSearchParam extends BaseParam {

    private long id;

    private long templateId;

    private long bookId;

    private int grade;
}
