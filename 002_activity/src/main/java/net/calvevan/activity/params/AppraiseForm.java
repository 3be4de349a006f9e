package net.calvevan.activity.params;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 教师点评添加表单
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AppraiseForm extends ActivityParticipationForm {

    /**
     * 被点评的作品id
     */
    @DecimalMin(value = "1", message = "作品Id")
    private long objectId;

    /**
     * 点评内容
     */
    @NotNull(message = "内容")
    private String content;
}
