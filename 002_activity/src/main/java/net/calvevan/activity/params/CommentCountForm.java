package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评论数量统计表单
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CommentCountForm extends BaseParam {

    /**
     * 来源id
     */
    @NotNull
    @Size(min = 1)
    Long [] sourceIds;

    /**
     * 来源类型
     */
    @NotNull
    int sourceType;

}
