/*
 * Exposes add, delete, get and update endpoints for teacher appraisal remarks on opus entries
 * under activity/opus/teacher/appraise. Each handler forwards its form or id to AppraiseBizService
 * unchanged and returns that service's result.
 */
package net.calvevan.activity.controller;

import com.we.base.common.param.IdParam;

import net.calvevan.activity.params.AppraiseForm;
import net.calvevan.activity.params.AppraiseUpdateForm;
import net.calvevan.activity.service.AppraiseBizService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("activity/opus/teacher/appraise")
public class TeacherAppraiseController {
    @Autowired
    private AppraiseBizService appraiseBizService;

    /**
     * 添加点评语
     */
    @ResponseBody
    @PostMapping("/add")
    public Object add(@RequestBody AppraiseForm appraiseForm) {
        // The whole appraisal form comes from the JSON request body.
        return appraiseBizService.save(appraiseForm);
    }

    /**
     * 删除点评语
     */
    @ResponseBody
    @PostMapping("/delete")
    public Object delete(@RequestBody IdParam idParam) {
        // Delete reads its id from a JSON body wrapped in IdParam, whereas get reads appraiseId as
        // a plain request parameter.
        return appraiseBizService.delete(idParam.getId());
    }

    /**
     * 查询点评语
     */
    @ResponseBody
    @GetMapping("/get")
    public Object get(long appraiseId) {
        // appraiseId is a primitive long, so a request without it cannot be bound and never
        // reaches the service.
        return appraiseBizService.get(appraiseId);
    }

    /**
     * 修改点评语
     */
    @ResponseBody
    @PostMapping("/update")
    public Object update(@RequestBody AppraiseUpdateForm appraiseUpdateForm) {
        // Update uses its own form type, separate from the one used by add.
        return appraiseBizService.update(appraiseUpdateForm);
    }

}
