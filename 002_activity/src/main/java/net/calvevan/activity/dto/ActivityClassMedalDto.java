/*
 * The stored class medal tally: the add parameter's fields plus the row id, compared with the
 * inherited fields included.
 */
package net.calvevan.activity.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.calvevan.activity.params.ActivityClassMedalAddParam;

/**
 * 班级勋章统计
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ActivityClassMedalDto extends ActivityClassMedalAddParam {

    private long id;
}
