/*
 * Declares operations on OpusComplaintsDto records, extending IBaseService typed with the
 * complaint add and update params, and adds one filtered list lookup driven by
 * OpusComplaintsSearchParam.
 */
package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;

import java.util.List;

import net.calvevan.activity.dto.OpusComplaintsDto;
import net.calvevan.activity.params.opusComplaints.OpusComplaintsAddParam;
import net.calvevan.activity.params.opusComplaints.OpusComplaintsSearchParam;
import net.calvevan.activity.params.opusComplaints.OpusComplaintsUpdateParam;

public interface IOpusComplaintsBaseService extends IBaseService<OpusComplaintsDto, OpusComplaintsAddParam,
        OpusComplaintsUpdateParam> {

    /**
     * 方法描述：通过参数获取列表
     *
     * @param searchParam 查询参数
     */
    List<OpusComplaintsDto> listByParam(OpusComplaintsSearchParam searchParam);
}
