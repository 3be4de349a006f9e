/*
 * Carries a new platform banner, with bean-validation constraints on its platform and name.
 */
package net.calvevan.activity.params.platformBanner;

import com.we.base.common.param.BaseParam;
import lombok.Data;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

@Data
public class PlatformBannerAddParam extends BaseParam {

	/**
	 * An unset long stays 0, which fails this minimum of 1.
	 */
	@DecimalMin("1")
	private long platformId;//平台id（1:家长，2学生）

	/**
	 * Rejects only null, so an empty name still passes.
	 */
	@NotNull
	private String name;//名称

	private String imgPath;//图片路径

	private String linkUrl;//链接地址

	private int orderNum;//排序

	private long createrId;//创建人id

	private long appId;//所属系统id
}
