/*
 * Query for work categories, by row id or by owning source.
 */
package net.calvevan.activity.params.themeOpusClassify;

import com.we.base.common.param.BaseParam;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ThemeOpusClassifySearchParam extends BaseParam {

    private long id;

    /**
     * 资源id（模板id或活动id）
     */
    private long sourceId;

    /**
     * 资源类型（1模板，2活动）
     */
    private int type;

    /**
     * Lists the categories of one source, e.g. (activityId, 2) for an activity's categories,
     * leaving id at 0.
     */
    public ThemeOpusClassifySearchParam(long sourceId, int type) {
        this.sourceId = sourceId;
        this.type = type;
    }
}
