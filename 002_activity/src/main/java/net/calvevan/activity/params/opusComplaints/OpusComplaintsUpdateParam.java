/*
 * Edits the text of one complaint, picked by its id.
 */
package net.calvevan.activity.params.opusComplaints;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class OpusComplaintsUpdateParam extends BaseParam {
	private long id;
	private String content;//投诉内容
}
