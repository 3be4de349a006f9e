/*
 * Request parameters for adding a record: resource id and type, classify id, grades, creator id
 * and app id, with accessors generated by Lombok's Data annotation.
 */
package net.calvevan.activity.params.themeOpusParticipants;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class ThemeOpusParticipantsAddParam extends BaseParam {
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
     * 创建人id
     */
    private long createrId;
    /**
     * 应用id
     */
    private long appId;
}
