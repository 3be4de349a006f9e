/*
 * Records and lists complaints against opus records. Adding a complaint first marks the opus with
 * report flag 2 through the opus base service, then stores the complaint. Listing loads every
 * complaint for one opus id and enriches each with the complainant's name, first class name and
 * school name from the cached user info.
 */
package net.calvevan.activity.service;

import com.we.base.utils.bean.BeanTransferUtil;
import com.we.biz.user.dto.UserInfoDto;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.service.UserCacheService;

import java.util.List;

import net.calvevan.activity.dto.OpusComplaintsBizDto;
import net.calvevan.activity.dto.OpusComplaintsDto;
import net.calvevan.activity.params.OpusUpdateForm;
import net.calvevan.activity.params.opusComplaints.OpusComplaintsAddParam;
import net.calvevan.activity.params.opusComplaints.OpusComplaintsSearchParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OpusComplaintsBizService implements IOpusComplaintsBizService{

    @Autowired
    private IOpusComplaintsBaseService opusComplaintsBaseService;

    @Autowired
    private OpusBaseService opusBaseService;

    @Autowired
    private UserCacheService userCacheService;

    /**
     * Uses the opus id from the add param. The flag update runs before the insert and its result
     * is not checked, so the returned DTO comes only from addOne.
     */
    @Override
    public OpusComplaintsDto addOpusComplaints(OpusComplaintsAddParam addParam) {
        OpusUpdateForm opusUpdateForm = new OpusUpdateForm();
        opusUpdateForm.setId(addParam.getOpusId());
        opusUpdateForm.setReportFlag(2);
        opusBaseService.update(opusUpdateForm);
        return opusComplaintsBaseService.addOne(addParam);
    }



    @Override
    public  List<OpusComplaintsBizDto>  complaintsByOpusId(long opusId) {
        // Starts empty, so an opus with no complaints yields an empty list rather than null.
        List<OpusComplaintsBizDto> result = CollectionUtil.list();
        OpusComplaintsSearchParam searchParam = new OpusComplaintsSearchParam();
        searchParam.setOpusId(opusId);
        List<OpusComplaintsDto> opusComplaintsDtos = opusComplaintsBaseService.listByParam(searchParam);
        if(!Util.isEmpty(opusComplaintsDtos)){
            opusComplaintsDtos.stream().forEach(e->{
                OpusComplaintsBizDto opusComplaintsBizDto = BeanTransferUtil.toObject(e, OpusComplaintsBizDto.class);
                // The complaint's creator id identifies the complainant. When the cache returns no
                // user info, the DTO is still added with its name fields unset.
                UserInfoDto userInfoDto = userCacheService.getUserInfo(opusComplaintsBizDto.getCreaterId());
                if(!Util.isEmpty(userInfoDto)){
                    opusComplaintsBizDto.setFullName(userInfoDto.getFullName());
                    if(!Util.isEmpty(userInfoDto.getClassDtoList())){
                        // Only the first class in the user's class list is used; a user in two
                        // classes shows just the first one's name.
                        opusComplaintsBizDto.setClassName(userInfoDto.getClassDtoList().get(0).getName());
                    }
                    if(!Util.isEmpty(userInfoDto.getSchoolInfo())){
                        opusComplaintsBizDto.setSchoolName(userInfoDto.getSchoolInfo().getName());
                    }
                }
                result.add(opusComplaintsBizDto);
            });
        }
        return result;
    }
}
