/*
 * Exposes activity textbook records over HTTP for single and batch insertion, for update, and for
 * single or batch deletion. Single add, update and both deletes go to the base service, while
 * batch add goes to the biz service with its own parameter type. Add and update endpoints return a
 * fixed message once the service call returns, whereas deletes return whatever the base service
 * reports.
 */
package net.calvevan.activity.controller;

import net.calvevan.activity.params.ActivityBookBizAddParam;
import net.calvevan.activity.params.activityBook.ActivityBookAddParam;
import net.calvevan.activity.params.activityBook.ActivityBookBatchParam;
import net.calvevan.activity.params.activityBook.ActivityBookUpdateParam;
import net.calvevan.activity.service.IActivityBookBaseService;
import net.calvevan.activity.service.IActivityBookBizService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * ActivityBook Controller Biz
 */
@Controller
@RequestMapping("activity/activity-book")
public class ActivityBookController {

    /**
     * Handles single-record add, update and both delete paths.
     */
    @Autowired
    private IActivityBookBaseService activityBookBaseService;
    /**
     * Used only by the batch add endpoint.
     */
    @Autowired
    private IActivityBookBizService activityBookBizService;

    /**
     * 添加活动教材
     *
     * @param addParam 活动教材信息
     * @return 成功返回
     */
    @PostMapping("/add")
    @ResponseBody
    public Object add(@RequestBody ActivityBookAddParam addParam) {
        activityBookBaseService.addOne(addParam);
        // Returned unconditionally, so a failed insert reaches the client only as an exception
        // thrown from addOne.
        return "更新成功";
    }

    /**
     * 批量添加活动教材
     *
     * @param addParam 活动教材信息
     * @return 成功返回
     */
    @PostMapping("/add-batch")
    @ResponseBody
    public Object addBatch(@RequestBody ActivityBookBizAddParam addParam) {
        activityBookBizService.addBatch(addParam);
        return "更新成功";
    }

    /**
     * 更新活动教材
     *
     * @param updateParam 更新活动教材
     * @return 成功返回
     */
    @PostMapping("/update")
    @ResponseBody
    public Object update(@RequestBody ActivityBookUpdateParam updateParam) {
        activityBookBaseService.updateOne(updateParam);
        return "更新成功";
    }

    @GetMapping("/del")
    @ResponseBody
    public Object del(Long id) {
        // The id comes from the query string; a missing parameter binds to null and is passed on
        // as such.
        return activityBookBaseService.delete(id);
    }

    /**
     * delBatch
     * 批量删除活动发布者设置教材
     *
     * @param batchParam ActivityBookBatchParam
     * @return Object
     */
    @PostMapping("/del-batch")
    @ResponseBody
    public Object delBatch(@RequestBody ActivityBookBatchParam batchParam) {
        // Passes the ids from the JSON body to the delete overload that takes many ids, returning
        // its result as is.
        return activityBookBaseService.delete(batchParam.getIds());
    }
}
