/*
 * Carries the fields for adding a theme opus classify record; Lombok @Data supplies accessors, and
 * numeric fields that are left unset default to 0.
 */
package net.calvevan.activity.params.themeOpusClassify;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class ThemeOpusClassifyAddParam extends BaseParam {

    private long sourceId;

    private int type;

    private String name;

    private String intro;

    private long createrId;

    private long appId;
}
