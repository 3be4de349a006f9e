package net.calvevan.activity.params.themeOpusClassify;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * 为null的字段不更新
 */
@Data
public class ThemeOpusClassifyUpdateParam extends BaseParam {

    private long id;

    private String name;

    private String intro;
}
