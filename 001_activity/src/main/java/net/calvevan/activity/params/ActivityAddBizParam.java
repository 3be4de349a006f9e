/*
 * Carries the input for adding an activity in one request: the inherited ActivityAddParam fields
 * plus a grade and lists of classification, book and picture add parameters.
 */
package net.calvevan.activity.params;

import java.util.List;

import lombok.Data;
import net.calvevan.activity.params.activityBook.ActivityBookAddParam;
import net.calvevan.activity.params.activityPicture.ActivityPictureAddParam;

@Data
public class ActivityAddBizParam extends ActivityAddParam {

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
    private List<ActivityBookAddParam> bookAddParams;

    /**
     * 图片参数
     */
    private List<ActivityPictureAddParam> pictureAddParams;

}
