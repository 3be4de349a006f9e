/*
 * Creates, reads, updates and deletes appraisals. When saving, the form becomes an entity, the
 * current user becomes its creator, and the user's region, school, class and enrollment year come
 * from activityBizService.getUserDetail() before the base service inserts it. Delete and update
 * turn the base service's affected-row count into a boolean.
 */
package net.calvevan.activity.service;

import com.we.core.common.util.Util;
import com.we.core.db.util.BeanTransferUtil;

import net.calvevan.activity.dto.AppraiseDto;
import net.calvevan.activity.entity.AppraiseEntity;
import net.calvevan.activity.params.AppraiseForm;
import net.calvevan.activity.params.AppraiseUpdateForm;
import net.calvevan.activity.params.UserDetailForm;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppraiseBizService {

    @Autowired
    AppraiseBaseService appraiseBaseService;

    @Autowired
    IActivityBizService activityBizService;

    public AppraiseDto save(AppraiseForm appraiseForm){
        AppraiseEntity appraiseEntity = BeanTransferUtil.toObject(appraiseForm, AppraiseEntity.class);
        // The creator id comes from the form's current-user id, not from the user-detail lookup
        // below.
        appraiseEntity.setCreaterId(appraiseForm.getCurrentUserId());
        UserDetailForm userDetailForm = activityBizService.getUserDetail();
        // If no user detail is found, the appraisal is saved with whatever location fields the
        // form copy held.
        if (!Util.isEmpty(userDetailForm)){
            appraiseEntity.setProvinceCode(userDetailForm.getProvinceCode());
            appraiseEntity.setCityCode(userDetailForm.getCityCode());
            appraiseEntity.setAreaCode(userDetailForm.getAreaCode());
            appraiseEntity.setSchoolId(userDetailForm.getSchoolId());
            appraiseEntity.setClassId(userDetailForm.getClassId());
            appraiseEntity.setEnrollmentYear(userDetailForm.getEnrollmentYear());
        }
        return appraiseBaseService.add(appraiseEntity);
    }

    public boolean delete (long appraiseId){
        // True only if at least one row was removed. A missing id gives 0 and so false.
        return appraiseBaseService.delete(appraiseId) > 0;
    }

    public AppraiseDto get(long appraiseId) {
        return appraiseBaseService.get(appraiseId);
    }

    public boolean update(AppraiseUpdateForm appraiseUpdateForm) {
        return appraiseBaseService.update(appraiseUpdateForm) > 0;
    }
}
