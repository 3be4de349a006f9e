/*
 * Service contract for complaints about works: adding one complaint, and listing the complaints
 * for a work by its primitive id.
 */
package net.calvevan.activity.service;

import java.util.List;

import net.calvevan.activity.dto.OpusComplaintsBizDto;
import net.calvevan.activity.dto.OpusComplaintsDto;
import net.calvevan.activity.params.opusComplaints.OpusComplaintsAddParam;

public interface IOpusComplaintsBizService {

    OpusComplaintsDto addOpusComplaints(OpusComplaintsAddParam opusComplaintsAddParam);

    List<OpusComplaintsBizDto> complaintsByOpusId( long opusId);

}
