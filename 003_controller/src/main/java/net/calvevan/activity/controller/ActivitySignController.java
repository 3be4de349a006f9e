/*
 * Exposes the sign-up endpoints under activity/sign and hands each request straight to
 * IActivitySignBizService, returning whatever it produces as the response body. Only
 * uploadSignUpName checks its own input: it rejects a missing file, and any file whose name does
 * not end in xls or xlsx, before the service sees it. The other handlers add no validation, so the
 * service decides how to treat unknown user ids, activity ids or city codes.
 */
package net.calvevan.activity.controller;

import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;

import net.calvevan.activity.params.ActivitySignUpBizParam;
import net.calvevan.activity.service.IActivitySignBizService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description :  报名部分controller
 */
@Controller
@RequestMapping("activity/sign")
public class ActivitySignController {

    private static final Logger log = LoggerFactory.getLogger(ActivitySignController.class);

    @Autowired
    private IActivitySignBizService activitySignBizService;

    @ResponseBody
    @GetMapping("/getSignTypeByUser")
    public Object getSignTypeByUser(long userId) {
        return activitySignBizService.getSignTypeByUser(userId);
    }

    @ResponseBody
    @PostMapping("/userSignActivity")
    public Object userSignActivity(@RequestBody ActivitySignUpBizParam activitySignUpBizParam) {
        // The whole parameter object is logged through its toString before delegation, so the
        // entry appears even when the service later fails.
        log.info("userSignActivity:{}", activitySignUpBizParam.toString());
        return activitySignBizService.userSignActivity(activitySignUpBizParam);
    }

    @ResponseBody
    @GetMapping("/getMechanismByCityCode")
    public Object getMechanismByCityCode(String code) {
        return activitySignBizService.getMechanismByCityCode(code);
    }

    @CrossOrigin
    @ResponseBody
    @PostMapping(value = "/uploadSignUpName", headers = "content-type=multipart/form-data")
    public Object uploadSignUpName(@RequestParam("file") MultipartFile file, long activityId) {
        log.info("uploadSignUpName  活动id：{}", activityId);
        // The checks run in order: an empty upload fails first, so the extension test never runs
        // on it.
        if (Util.isEmpty(file)) {
            throw ExceptionUtil.pEx("请上传文件");
        }
        // The name is lower-cased before both suffix tests, so "Scores.XLSX" passes while
        // "scores.csv" fails both tests and throws.
        if (!file.getOriginalFilename().toLowerCase().endsWith("xls") && !file.getOriginalFilename().toLowerCase().endsWith("xlsx")) {
            throw ExceptionUtil.pEx("必须上传excel文件");
        }
        // Only a file that passed both checks reaches the service, together with the activity it
        // is being imported into.
        return activitySignBizService.uploadSignUpName(file, activityId);
    }

    @ResponseBody
    @GetMapping("/getActivityInfo")
    public Object getActivityInfo(long activityId) {
        return activitySignBizService.getActivityInfo(activityId);
    }
}
