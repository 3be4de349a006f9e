package net.calvevan.activity.service;

import java.util.List;
import java.util.Map;

import net.calvevan.activity.params.ActivitySignUpBizParam;

import org.springframework.web.multipart.MultipartFile;

/**
 * 活动报名相关业务
 */
public interface IActivitySignBizService {

    /**
     * 获取报名类型
     *
     * @return
     */
    Map getSignTypeByUser(long userId);

    /**
     * 用户活动报名
     *
     * @param activitySignUpBizParam 活动报名参数
     * @return
     */
    Map userSignActivity(ActivitySignUpBizParam activitySignUpBizParam);

    /**
     * 根据城市编号获取该城市下的机构
     */
    List<Map> getMechanismByCityCode(String code);

    /**
     * 上传报名信息
     *
     * @param file       excel文件
     * @param activityId 活动id
     * @return
     */
    boolean uploadSignUpName(MultipartFile file, long activityId);

    /**
     * 查询活动报名参数
     *
     * @param activityId
     * @return
     */
    Map getActivityInfo(long activityId);

}
