/*
 * Passes medal reads and the class-medal refresh straight through to injected services. User-medal
 * searches go to the user-medal base service, paged and unpaged class-medal lists go to the
 * class-medal base service, and updateClassMedal goes to UpdateClassMedalService. The class keeps
 * no state beyond these three collaborators.
 */
package net.calvevan.activity.service;

import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.activity.dto.ActivityClassMedalDto;
import net.calvevan.activity.dto.ActivityUserMedalDto;
import net.calvevan.activity.params.ActivityClassMedalListParam;
import net.calvevan.activity.params.ActivityUserMedalListParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActivityUserMedalBizService implements IActivityUserMedalBizService {

    @Autowired
    private IActivityUserMedalBaseService activityUserMedalBaseService;

    @Autowired
    private IActivityClassMedalBaseService activityClassMedalBaseService;

    @Autowired
    private UpdateClassMedalService updateClassMedalService;

    @Override
    public List<ActivityUserMedalDto> findAndParams(ActivityUserMedalListParam param) {
        return activityUserMedalBaseService.findAndParams(param);
    }

    @Override
    public Page<ActivityClassMedalDto> list(ActivityClassMedalListParam activityClassMedalListParam,Page page) {
        // The same Page goes to the base service as the paging input, and the rows that come back
        // are stored on it with setList. The method returns whatever setList returns.
        return page.setList(activityClassMedalBaseService.list(activityClassMedalListParam,page));
    }

    @Override
    public List<ActivityClassMedalDto> list(ActivityClassMedalListParam activityClassMedalListParam) {
        return activityClassMedalBaseService.list(activityClassMedalListParam);
    }

    @Override
    public void updateClassMedal() {
        updateClassMedalService.updateClassMedal();
    }

}
