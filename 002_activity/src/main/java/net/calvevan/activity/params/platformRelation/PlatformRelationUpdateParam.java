/*
 * Carries a relation record id with its platform and central platform ids for an update; Lombok
 * supplies the accessors.
 */
package net.calvevan.activity.params.platformRelation;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class PlatformRelationUpdateParam extends BaseParam {

    private long id;

    private long platformId;

    private long centralPlatformId;
}
