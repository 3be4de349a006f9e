package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评论列表查询表单
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CommentListForm extends BaseParam {

    /**
     * 来源作品id
     */
    @NotNull
    Long sourceId;

    /**
     * 来源类型
     */
    @NotNull
    int sourceType;

}
