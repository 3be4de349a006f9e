/*
 * Exposes one maintenance trigger, update-empty-areainfo, which runs
 * AreaInfoBizService.updateEmptyAreaInfo and replies "SUCCESS" once it returns. The mapping
 * accepts any HTTP method.
 */
package net.calvevan.activity.controller;

import net.calvevan.activity.service.AreaInfoBizService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("activity/append/operate")
public class AppendController {

    @Autowired
    AreaInfoBizService areaInfoBizService;

    @RequestMapping("/update-empty-areainfo")
    @ResponseBody
    public Object updateEmptyAreaInfo(){
        areaInfoBizService.updateEmptyAreaInfo();
        return "SUCCESS";
    }

}
