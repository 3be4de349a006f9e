/*
 * Renames or redescribes one work category picked by id.
 */
package net.calvevan.activity.params.themeOpusClassify;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * 未设置（0或空）的字段不更新
 */
@Data
public class ThemeOpusClassifyUpdateParam extends BaseParam {

    private long id;

    private String name;

    private String intro;
}
