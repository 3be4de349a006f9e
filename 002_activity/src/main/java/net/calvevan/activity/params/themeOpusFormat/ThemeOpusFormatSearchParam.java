/*
 * Query for work formats by source, source type and category.
 */
package net.calvevan.activity.params.themeOpusFormat;

import com.we.base.common.param.BaseParam;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ThemeOpusFormatSearchParam extends BaseParam {

    private long sourceId;

    private int type;

    private long classifyId;

    /**
     * Lookup by source type and category, leaving sourceId at 0.
     */
    public ThemeOpusFormatSearchParam(int type, long classifyId) {
        this.type = type;
        this.classifyId = classifyId;
    }
}
