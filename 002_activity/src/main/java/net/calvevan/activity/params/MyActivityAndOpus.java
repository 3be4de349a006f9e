/*
 * Lombok @Data bundles several paged lists of activities and works with separate Integer counts,
 * so one object can return them together.
 */
package net.calvevan.activity.params;

import com.we.core.db.page.Page;

import lombok.Data;
import net.calvevan.activity.dto.ActivitySimpleResultDto;
import net.calvevan.activity.dto.OpusBizDto;

@Data
public class MyActivityAndOpus {
    /**
     * 名称
     */
    private String name;
    /**
     * 参与活动数量
     */
    private Integer activityNumber;
    /**
     * This undocumented activity summary page is separate from the ended-activity and draft pages
     * of the same type.
     */
    private Page<ActivitySimpleResultDto> activitySimpleResultDto;

    private Page<OpusBizDto> opusBizDto;
    /**
     * 参与作品数
     */
    private Integer opusNumber;
    /**
     * 已结束活动
     */
    private Page<ActivitySimpleResultDto> activitySimpleDto;
    /**
     * 组织活动数量
     */
    private Integer activitySimpleResultNumber;
    /**
     * 草稿箱
     */
    private Page<ActivitySimpleResultDto> activityDraftsDto;
    /**
     * 草稿箱数量
     */
    private Integer activityDraftsNumber;
}
