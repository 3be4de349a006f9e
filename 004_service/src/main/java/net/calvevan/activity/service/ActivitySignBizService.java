/*
 * Handles sign-up for activities matched by city. It covers looking up a user's sign-up,
 * registering a user after checking the activity's end time, its qualification list and
 * duplicates, importing that qualification list from an Excel file, and returning activity info
 * with a usable cover URL. The whole class runs inside Spring transactions, so a runtime failure
 * in one call undoes that call's writes. The qualification list written by the upload is the same
 * one the sign-up check reads.
 */
package net.calvevan.activity.service;

import com.tfedu.fileserver.service.FilePathService;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calvevan.activity.dto.ActivityDto;
import net.calvevan.activity.dto.ActivitySignNameDto;
import net.calvevan.activity.dto.ActivitySignUpDto;
import net.calvevan.activity.params.ActivitySignUpBizParam;
import net.calvevan.activity.service.util.ExcelRead;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Description: 上传报名待定用户
 *
 */
@Service
@Transactional
public class ActivitySignBizService implements IActivitySignBizService {
    private static final Logger log = LoggerFactory.getLogger(ActivitySignBizService.class);

    @Autowired
    private FilePathService filePathService;
    @Autowired
    private ActivityBaseService activityBaseService;
    @Autowired
    private ActivityOrgBaseService activityOrgBaseService;
    @Autowired
    private ActivitySignUpBaseService activitySignUpBaseService;
    @Autowired
    private ActivityPictureBaseService activityPictureBaseService;
    @Autowired
    private ActivitySignNameBaseService activitySignNameBaseService;

    @Override
    public Map getSignTypeByUser(long userId) {
        Map resultMap = new HashMap();
        resultMap.put("activityId", "");
        resultMap.put("signType", 2);
        ActivitySignUpDto activitySignUpDto = activitySignUpBaseService.getSignInfoByUserIdAndActivityId(userId);
        if (!Util.isEmpty(activitySignUpDto)) {
            resultMap.put("activityId", activitySignUpDto.getActivityId());
            resultMap.put("signType", activitySignUpDto.getSignType());
        }
        return resultMap;
    }

    @Override
    public Map userSignActivity(ActivitySignUpBizParam activitySignUpBizParam) {
        Map resultMap = new HashMap();
        resultMap.put("activityId", "");
        // Several activities may match a city, but only the first one in the returned list is used
        // below.
        List<ActivityDto> activityDto = activityBaseService.getActivityIdByCityCode(activitySignUpBizParam.getCity());
        if (Util.isEmpty(activityDto)) {
            throw ExceptionUtil.bEx("暂无活动！");
        }
        if (!Util.isEmpty(activityDto)) {
            Date now = new Date();
            // Signing up is refused once the current time is after the activity's end time.
            if (now.after(activityDto.get(0).getEndTime())) {
                throw ExceptionUtil.bEx("活动已结束！");
            }
        }
        //城市如果匹配到活动
        activitySignUpBizParam.setActivityId(activityDto.get(0).getId());
        List<ActivitySignNameDto> activitySignNameDtoList = activitySignNameBaseService.getSignByActivityId(activityDto.get(0).getId());
        // The name and phone check applies only when a qualification list has been uploaded for
        // the activity; without one anyone may sign up.
        if (!Util.isEmpty(activitySignNameDtoList)) {
            ActivitySignNameDto activitySignNameDto = activitySignNameBaseService.getSignUserByNameAndTel(activitySignUpBizParam.getName(), activitySignUpBizParam.getTel(), activitySignUpBizParam.getActivityId());
            if (Util.isEmpty(activitySignNameDto)) {
                throw ExceptionUtil.bEx("此用户不在资格表单中！");
            }
        }
        // A user already signed up for this activity is rejected, so each user signs up at most
        // once per activity.
        if (!Util.isEmpty(activitySignUpBaseService.getInfoByUserId(activitySignUpBizParam.getUserId(), activityDto.get(0).getId()))) {
            throw ExceptionUtil.bEx("此用户已报名！");
        }
        //设置报名类型 1、Free 免费 2、Charge 收费
        if (0.0000001 > activityDto.get(0).getChargeMoney()) {
            log.info("money:{}", activityDto.get(0).getChargeMoney());
            log.info("ret:{}", 0.0000001 > activityDto.get(0).getChargeMoney());
            activitySignUpBizParam.setSignType(1);
        } else {
            activitySignUpBizParam.setSignType(2);
        }
        ActivitySignUpDto activitySignUpDto = activitySignUpBaseService.add(activitySignUpBizParam);
        // When the add returns nothing, activityId stays an empty string in the result.
        if (!Util.isEmpty(activitySignUpDto)) {
            resultMap.put("activityId", activitySignUpDto.getActivityId());
        }
        return resultMap;
    }

    @Override
    public List<Map> getMechanismByCityCode(String code) {
        return activityOrgBaseService.getMechanismByCityCode(code);
    }

    @Override
    public boolean uploadSignUpName(MultipartFile file, long activityId) {
        ExcelRead excelRead = new ExcelRead();
        try {
            // Any previous list for the activity is removed first, so an upload replaces the list
            // rather than appending to it.
            if (!Util.isEmpty(activitySignNameBaseService.getSignByActivityId(activityId))) {
                activitySignNameBaseService.deleteByActivityId(activityId);
            }
            List<ArrayList<String>> arrayList = excelRead.readExcel(file);
            // Each row needs at least eight columns, in the order city, area, school, name, tel,
            // age, mechanism, tutor. A shorter row throws IndexOutOfBoundsException, and a
            // non-numeric age throws NumberFormatException; both end the upload.
            arrayList.forEach(array -> {
                ActivitySignNameDto activitySignNameDto = new ActivitySignNameDto();
                activitySignNameDto.setActivityId(activityId);
                activitySignNameDto.setCity(Util.isEmpty(array.get(0)) ? "" : array.get(0));
                activitySignNameDto.setArea(Util.isEmpty(array.get(1)) ? "" : array.get(1));
                activitySignNameDto.setSchool(Util.isEmpty(array.get(2)) ? "" : array.get(2));
                activitySignNameDto.setName(Util.isEmpty(array.get(3)) ? "" : array.get(3));
                activitySignNameDto.setTel(Util.isEmpty(array.get(4)) ? "" : array.get(4));
                // An empty age cell is stored as 0.
                activitySignNameDto.setAge(Util.isEmpty(array.get(5)) ? 0 : Integer.parseInt(array.get(5)));
                activitySignNameDto.setMechanism(Util.isEmpty(array.get(6)) ? "" : array.get(6));
                activitySignNameDto.setTutor(Util.isEmpty(array.get(7)) ? "" : array.get(7));
                activitySignNameBaseService.add(activitySignNameDto);
            });
            // The activity's upload type is updated only after every row has been added.
            activityBaseService.updateUploadTypeById(activityId);
        } catch (IOException e) {
            e.printStackTrace();
            // A file that cannot be read rolls back the transaction, including the delete.
            throw ExceptionUtil.pEx("excel文件读取失败");
        }
        return true;
    }

    @Override
    public Map getActivityInfo(long activityId) {
        Map resultMap = activitySignUpBaseService.getActivityInfo(activityId);
        // An empty cover path becomes an empty string; otherwise it is replaced by its friendly
        // URL under the same key.
        resultMap.put("coverPath", Util.isEmpty(resultMap.get("coverPath")) ? "" : filePathService.GetFriendlyURLString(resultMap.get("coverPath").toString()));
        return resultMap;
    }
}
