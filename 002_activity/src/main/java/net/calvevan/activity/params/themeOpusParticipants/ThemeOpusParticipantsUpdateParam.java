/*
 * Update parameters; unlike the add parameters, these carry the record id and have no creator or
 * app id.
 */
package net.calvevan.activity.params.themeOpusParticipants;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class ThemeOpusParticipantsUpdateParam extends BaseParam {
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
}
