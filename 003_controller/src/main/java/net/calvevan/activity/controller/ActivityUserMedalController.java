/*
 * Maps medal queries under activity/userMedal onto IActivityUserMedalBizService. The two list
 * handlers share a name and a filter type but differ in paging: /listPage passes a Page to the
 * service and /list does not. /updateClassMedal starts a service-side update and replies with a
 * fixed message.
 */
package net.calvevan.activity.controller;

import com.we.core.db.page.Page;

import net.calvevan.activity.params.ActivityClassMedalListParam;
import net.calvevan.activity.params.ActivityUserMedalListParam;
import net.calvevan.activity.service.IActivityUserMedalBizService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description 用户获取勋章
 */

@Controller
@RequestMapping("activity/userMedal")
public class ActivityUserMedalController {

    @Autowired
    private IActivityUserMedalBizService activityUserMedalBizService;

    @ResponseBody
    @GetMapping("/listPage")
    public Object list(ActivityClassMedalListParam activityClassMedalListParam, Page page) {
        return activityUserMedalBizService.list(activityClassMedalListParam, page);
    }

    @ResponseBody
    @GetMapping("/list")
    public Object list(ActivityClassMedalListParam activityClassMedalListParam) {
        return activityUserMedalBizService.list(activityClassMedalListParam);
    }

    @ResponseBody
    @GetMapping("/findAndParams")
    public Object findAndParams(ActivityUserMedalListParam activityUserMedalListParam) {
        // This query takes the user-level filter type, not the class-level one used by both list
        // routes.
        return activityUserMedalBizService.findAndParams(activityUserMedalListParam);
    }

    @ResponseBody
    @GetMapping("/updateClassMedal")
    public Object updateClassMedal() {
        activityUserMedalBizService.updateClassMedal();
        // The fixed text is returned only after the service call finishes; if the call throws,
        // this line is skipped.
        return "更新成功";
    }

}
