/*
 * Holds the data for adding a relation between a platform and a central platform; Lombok generates
 * the accessors and the no-argument constructor.
 */
package net.calvevan.activity.params.platformRelation;

import com.we.base.common.param.BaseParam;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 教育平台和中央平台关联信息增加对象
 *
 */
@Data
@NoArgsConstructor
public class PlatformRelationAddParam extends BaseParam {

    private long platformId;
    private long centralPlatformId;
    private long createrId;
    private long appId;

    /**
     * Sets only the two platform ids, so createrId and appId stay zero until they are set.
     */
    public PlatformRelationAddParam(long platformId, long centralPlatformId) {
        this.platformId = platformId;
        this.centralPlatformId = centralPlatformId;
    }

}
