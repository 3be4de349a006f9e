/*
 * Serves one GET endpoint that binds upload parameters from the query string, passes them to the
 * injected file service and returns that service's result as the response body.
 */
package net.calvevan.activity.controller;

import javax.servlet.http.HttpServletRequest;

import net.calvevan.activity.service.fileserver.service.QiniuFileService;
import net.calvevan.fileserver.cloud.param.CloudUploadParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 和文件上传的管理逻辑工具
 *
 */
@Controller
@RequestMapping(value = "activity/file")
public class ActivityFileController {

    @Autowired
    private QiniuFileService qiniuFileService;

    /**
     * 获取七牛云上传token
     * 上传视频,文件
     *
     * @param param   CloudUploadParam
     * @param request HttpServletRequest
     * @return Object
     */
    @RequestMapping(value = "/get-upload-url", method = RequestMethod.GET)
    @ResponseBody
    public Object getUpToken(CloudUploadParam param, HttpServletRequest request) {
        // Every request is served by the same getVideoDefaultUpload call, whatever the parameters
        // hold, and its result is returned unchanged.
        return qiniuFileService.getVideoDefaultUpload(param);
    }

}
