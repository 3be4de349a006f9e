/*
 * Adds the target row id to the class medal add fields; equality includes inherited fields.
 */
package net.calvevan.activity.params;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 班级勋章统计更新：按id更新，未设置（0或空）的字段不更新
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ActivityClassMedalUpdateParam extends ActivityClassMedalAddParam {

    private long id;
}
