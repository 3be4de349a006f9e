/*
 * Banner query filters by id, platform and sort position.
 */
package net.calvevan.activity.params.platformBanner;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class PlatformBannerSearchParam extends BaseParam {
	private long id;
	private long platformId;//平台id（1:家长，2学生）
	private int orderNum;//排序
}
