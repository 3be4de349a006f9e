/*
 * Carries the replacement values for an existing activity picture, which id identifies.
 */
package net.calvevan.activity.params.activityPicture;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * 修改参数
 */
@Data
public class ActivityPictureUpdateParam extends BaseParam {

	private long id; 		// Id

	private long activityId;	// 活动id

	private int type;	// 类型(1=主页_底部大图，2=主页_底部大图左侧。。)

	private String imgPath;	// 图片路径
}
