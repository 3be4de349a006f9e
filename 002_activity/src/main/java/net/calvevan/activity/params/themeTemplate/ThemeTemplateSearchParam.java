/*
 * Query for theme templates, here only by template id.
 */
package net.calvevan.activity.params.themeTemplate;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class ThemeTemplateSearchParam extends BaseParam {
    private long id;
}
