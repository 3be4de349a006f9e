/*
 * Carries the fields for updating a template resource, with accessors generated by Lombok @Data.
 */
package net.calvevan.activity.params.templateResource;

import com.we.base.common.param.BaseParam;
import lombok.Data;

import javax.validation.constraints.DecimalMin;

@Data
public class TemplateResourceUpdateParam extends BaseParam {

    /**
     * When Bean Validation runs, values below 1 are rejected, including the unset default of 0;
     * bookId has the same rule.
     */
    @DecimalMin("1")
    private long id;

    private long templateId;

    @DecimalMin("1")
    private long bookId;

    private int grade;
}
