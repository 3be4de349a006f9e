/*
 * Lists the complaints about one work, using the add, update and list support of BaseServiceImpl.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.List;

import net.calvevan.activity.dao.OpusComplaintsBaseDao;
import net.calvevan.activity.dto.OpusComplaintsDto;
import net.calvevan.activity.entity.OpusComplaintsEntity;
import net.calvevan.activity.params.opusComplaints.OpusComplaintsAddParam;
import net.calvevan.activity.params.opusComplaints.OpusComplaintsSearchParam;
import net.calvevan.activity.params.opusComplaints.OpusComplaintsUpdateParam;

import org.springframework.stereotype.Service;

/**
 * 作品投诉（opus_complaints）
 */
@Service
public class OpusComplaintsBaseService extends BaseServiceImpl<OpusComplaintsBaseDao, OpusComplaintsEntity, OpusComplaintsDto,
        OpusComplaintsAddParam, OpusComplaintsUpdateParam> implements IOpusComplaintsBaseService {

    /** The complaints about the work searchParam.opusId, newest first. */
    @Override
    public List<OpusComplaintsDto> listByParam(OpusComplaintsSearchParam searchParam) {
        // Only opusId is read from the param, so its other fields do not narrow the list. Ordering
        // by id descending puts the highest id first.
        return list(Wrappers.<OpusComplaintsEntity>query().eq("opus_id", searchParam.getOpusId()).orderByDesc("id"));
    }
}
