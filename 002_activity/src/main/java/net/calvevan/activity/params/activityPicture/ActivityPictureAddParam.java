/*
 * Carries the fields needed to add a picture to an activity; Lombok's @Data generates its
 * accessors.
 */
package net.calvevan.activity.params.activityPicture;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class ActivityPictureAddParam extends BaseParam {

	private long activityId;//活动id

	private int type;//类型(1=主页_底部大图、2=主页_底部大图左侧。。)

	private String imgPath;//图片路径

	private long createrId;//创建人id

	private long appId;//所属系统id
}
