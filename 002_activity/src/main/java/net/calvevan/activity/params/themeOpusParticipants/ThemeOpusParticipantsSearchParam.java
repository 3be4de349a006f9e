/*
 * Search criteria covering id, resource id and type, classify id and grades; any primitive field
 * left unset keeps its default of zero.
 */
package net.calvevan.activity.params.themeOpusParticipants;

import com.we.base.common.param.BaseParam;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The explicit two-argument constructor stops Lombok generating a default constructor, so
 * NoArgsConstructor restores it.
 */
@Data
@NoArgsConstructor
public class ThemeOpusParticipantsSearchParam extends BaseParam {
    private long id;
    /**
     * 资源id
     */
    private long sourceId;
    /**
     * 资源类型
     */
    private int type;
    /**
     * 用于数据分类
     */
    private long classifyId;
    /**
     * 年级
     */
    private int grades;

    /**
     * Sets only type and classify id, leaving id, resource id and grades at zero.
     */
    public ThemeOpusParticipantsSearchParam(int type, long classifyId) {
        this.type = type;
        this.classifyId = classifyId;
    }
}
