package net.calvevan.activity.params.activityPlatform;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * 活动平台添加
 */
@Data
public class ActivityPlatformAddParam extends BaseParam {
    /**
     * 平台名称
     */
    private String name;
    /**
     * 平台地址
     */
    private String url;
    /**
     * 平台logo路径
     */
    private String logoPath;
    /**
     * 平台类型（1主平台，2分平台）
     */
    private int type;
    /**
     * 平台性质
     */
    private int platformNature;
    /**
     * 平台所属区域
     */
    private String scope;
    /**
     * 状态（1上架，2下架）
     */
    private int status;
    /**
     * 创建人id
     */
    private long createrId;
    /**
     * 应用id
     */
    private long appId;
}
