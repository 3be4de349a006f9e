/*
 * Holds search criteria for activity pictures, filled either through setters after the no-argument
 * constructor or through the two shortcut constructors.
 */
package net.calvevan.activity.params.activityPicture;

import com.we.base.common.param.BaseParam;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 查询参数
 */
@Data
@NoArgsConstructor
public class ActivityPictureSearchParam extends BaseParam {

	private long id; 		// Id

	private long activityId;	// 活动id

	private int type;	// 类型(1=主页_底部大图，2=主页_底部大图左侧。。)

	private String imgPath;	// 图片路径

	/**
	 * Sets only activityId, so id and type stay 0 and imgPath stays null.
	 */
	public ActivityPictureSearchParam(long activityId) {
		this.activityId = activityId;
	}

	public ActivityPictureSearchParam(long activityId, int type) {
		this.activityId = activityId;
		this.type = type;
	}
}
