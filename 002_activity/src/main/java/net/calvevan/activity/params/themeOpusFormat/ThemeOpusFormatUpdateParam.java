/*
 * Edit of one work format row by id: its source, source type, category, format code and suffix.
 */
package net.calvevan.activity.params.themeOpusFormat;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class ThemeOpusFormatUpdateParam extends BaseParam {

    private long id;

    private long sourceId;

    private int type;

    private long classifyId;

    private int format;

    private String suffix;
}
