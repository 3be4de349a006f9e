/*
 * A banner edit picked by id. The other fields carry the new values; when unset, numbers stay 0
 * and strings stay null.
 */
package net.calvevan.activity.params.platformBanner;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * 未设置（0或空）的字段不更新
 */
@Data
public class PlatformBannerUpdateParam extends BaseParam {
	private long id;
	private long platformId;//平台id（1:家长，2学生）
	private String name;//名称
	private String imgPath;//图片路径
	private String linkUrl;//链接地址
	private int orderNum;//排序
}
