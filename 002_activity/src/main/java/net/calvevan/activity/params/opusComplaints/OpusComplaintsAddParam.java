/*
 * Carries a new complaint about a work, with bean-validation constraints on its fields.
 */
package net.calvevan.activity.params.opusComplaints;

import com.we.base.common.param.BaseParam;
import lombok.Data;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

@Data
public class OpusComplaintsAddParam extends BaseParam {

	/**
	 * Needs a value of at least 1, so an unset field's default 0 fails validation.
	 */
	@DecimalMin("1")
	private long opusId;//作品id

	@NotNull
	private String content;//投诉内容

	@DecimalMin("1")
	private long createrId;//创建人id

	private long appId;//所属系统id
}
