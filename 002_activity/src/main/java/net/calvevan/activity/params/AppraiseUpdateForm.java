package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * 教师点评修改表单
 */
@Data
public class AppraiseUpdateForm extends BaseParam {

    /**
     * 点评id
     */
    private long id;

    /**
     * 点评内容
     */
    private String content;
}
