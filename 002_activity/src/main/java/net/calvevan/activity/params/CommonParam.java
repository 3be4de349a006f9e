package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * 通用查询参数
 */
@Data
public class CommonParam extends BaseParam {

    /**
     * 活动id
     */
    private long id;

    /**
     * 创建者（教师/学生）id
     */
    private long createrId;

    /**
     * 班级id
     */
    private long classId;
}
