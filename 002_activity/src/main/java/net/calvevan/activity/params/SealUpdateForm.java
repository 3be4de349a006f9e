package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * 证书修改表单
 */
@Data
public class SealUpdateForm extends BaseParam {

    /**
     * 证书id
     */
    private long id;

    /**
     * 证书名称
     */
    private String name;
}
