/*
 * Adds the comment text and its source to the inherited participation fields.
 */
package net.calvevan.activity.params;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评论添加表单
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CommentAddForm extends ActivityParticipationForm{

    /**
     * Null content fails validation, but an empty string passes. The primitive source fields
     * default to 0, which their minimum of 1 rejects.
     */
    @NotNull(message = "内容")
    private String content;

    /**
     * 来源Id
     */
    @DecimalMin(value = "1",message = "来源Id")
    private long sourceId;

    /**
     * 来源类型
     */
    @DecimalMin(value = "1",message = "来源类型")
    private int sourceType;


}
