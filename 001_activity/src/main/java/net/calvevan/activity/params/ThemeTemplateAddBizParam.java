/*
 * Carries the input for adding a theme template on top of the inherited ThemeTemplateAddParam
 * fields; it mirrors ActivityAddBizParam but adds an id field and holds TemplateResourceAddParam
 * entries rather than ActivityBookAddParam in its book list.
 */
package net.calvevan.activity.params;

import java.util.List;

import lombok.Data;
import net.calvevan.activity.params.activityPicture.ActivityPictureAddParam;
import net.calvevan.activity.params.templateResource.TemplateResourceAddParam;
import net.calvevan.activity.params.themeTemplate.ThemeTemplateAddParam;

@Data
public class ThemeTemplateAddBizParam extends ThemeTemplateAddParam {

    /**
     * 活动ID/主题模板ID
     */
    private long id;

    /**
     * 年级
     */
    private int grade;

    /**
     * 创作设置
     */
    private List<OpusClassifyBizAddParam> classifyParams;

    /**
     * 绘本参数
     */
    private List<TemplateResourceAddParam> bookAddParams;

    /**
     * 图片参数
     */
    private List<ActivityPictureAddParam> pictureAddParams;

}
