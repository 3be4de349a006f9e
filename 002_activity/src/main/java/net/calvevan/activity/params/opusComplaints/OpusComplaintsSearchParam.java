/*
 * Filter for complaints, narrowed to one work by its id.
 */
package net.calvevan.activity.params.opusComplaints;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class OpusComplaintsSearchParam extends BaseParam {
	private long opusId;//作品id
}
