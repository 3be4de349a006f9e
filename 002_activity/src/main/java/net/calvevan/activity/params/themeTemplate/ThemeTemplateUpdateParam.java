/*
 * Template add fields plus the id of the row to update; equality includes inherited fields.
 */
package net.calvevan.activity.params.themeTemplate;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 主题模板更新：按id更新，未设置（0或空）的字段不更新
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ThemeTemplateUpdateParam extends ThemeTemplateAddParam {
    private long id;
}
