/*
 * Platform query filters. Each constructor sets only the filters its lookup needs and leaves the
 * rest at 0 or null, so they are skipped.
 */
package net.calvevan.activity.params.activityPlatform;

import com.we.base.common.param.BaseParam;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 活动平台查询；未设置（0或空）的条件不参与查询
 */
@Data
@NoArgsConstructor
public class ActivityPlatformSearchParam extends BaseParam {
    /**
     * 平台名称
     */
    private String name;
    /**
     * 平台地址
     */
    private String url;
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
     * 平台id列表
     */
    private List<Long> ids;

    /**
     * Lookup by platform address alone.
     */
    public ActivityPlatformSearchParam(String url) {
        this.url = url;
    }

    /**
     * Lookup of platforms of one nature within one region.
     */
    public ActivityPlatformSearchParam(int platformNature, String scope) {
        this.platformNature = platformNature;
        this.scope = scope;
    }

    /**
     * Lookup by a list of platform ids.
     */
    public ActivityPlatformSearchParam(List<Long> ids) {
        this.ids = ids;
    }
}
