/*
 * Input for adding a template picture, checked by Bean Validation wherever a validator is applied;
 * Lombok supplies the accessors.
 */
package net.calvevan.activity.params.templatePicture;

import com.we.base.common.param.BaseParam;
import lombok.Data;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

@Data
public class TemplatePictureAddParam extends BaseParam {

    /**
     * Rejects values below 1, so a templateId left at its default of zero fails validation.
     */
    @DecimalMin(value = "1")
    private long templateId;

    private int month;

    private int type;

    /**
     * Rejects a null path; month, type and appId carry no constraint.
     */
    @NotNull
    private String imgPath;

    @DecimalMin(value = "1")
    private long createrId;

    private long appId;
}
