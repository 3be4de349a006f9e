/*
 * Search filter for platform relation records; Lombok supplies the accessors, and any id left
 * unset holds zero.
 */
package net.calvevan.activity.params.platformRelation;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class PlatformRelationSearchParam extends BaseParam {

    private long id;

    private long platformId;

    private long centralPlatformId;
}
