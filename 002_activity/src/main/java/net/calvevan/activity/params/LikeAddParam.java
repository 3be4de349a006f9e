/*
 * Carries the work id, user id and action code for a like request.
 */
package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * <b>Description: </b><br>
 *  集赞处理类的参数类
 *
 */
@Data
public class LikeAddParam extends BaseParam {

    /**
     * The work id must be non-null and at least 1.
     */
    @NotNull
    @DecimalMin("1")
    private Long opusId; //作品id
    private Long userId; //点赞人id
    private int type; //2 点赞，其他 取消点赞
}
