/*
 * Carries the fields for adding a theme opus format record; Lombok @Data supplies accessors, and
 * numeric fields that are left unset default to 0.
 */
package net.calvevan.activity.params.themeOpusFormat;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class ThemeOpusFormatAddParam extends BaseParam {

    private long sourceId;

    private int type;

    private long classifyId;

    private int format;

    private String suffix;

    private long createrId;

    private long appId;
}
