package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * 证书添加表单
 */
@Data
public class SealAddForm extends BaseParam {

    /**
     * 证书名称
     */
    private String name;
}
