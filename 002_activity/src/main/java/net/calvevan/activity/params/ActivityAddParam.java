/*
 * Collects the loosely checked input for adding an activity: texts, images, a time window, a
 * scope, subject, term and grade filters, attachments and sorting flags. Lombok @Data generates
 * accessors, equals, hashCode and toString, and by default these leave out the fields inherited
 * from BaseEntity. Begin and end times stay strings, so parsing and format checks fall to whatever
 * reads them. typeId starts at 1 when the caller sends none, other primitive fields start at 0,
 * and wrapper and list fields start null.
 */
package net.calvevan.activity.params;

import com.we.core.db.entity.BaseEntity;
import lombok.Data;

import java.util.List;

/**
 * 较为松散的活动新增参数
 *
 */
@Data
public class ActivityAddParam extends BaseEntity {


    /**
     * 活动主题
     */
    private String title;
    /**
     * 活动简介
     */
    private String intro;
    /**
     * 封面图片
     */
    private String coverPath;

    /**
     * 状态
     */
    private int status;
    /**
     * 活动跳转地址
     */
    private String homePath;
    /**
     * 开始时间
     */
    private String beginTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 活动类别
     */
    private long typeId = 1L;
    /**
     * 活动范围类别
     */
    private long scopeTypeId;
    /**
     * 活动范围
     */
    private List<String> scopeId;

    /**
     * 是否参与子校
     */
    private Integer childMark;

    /**
     * 学科
     */
    private List<Long> subjectIdList;

    /**
     * 学段
     */
    private List<Long> termIdList;

    /**
     * Grade years chosen for the activity; like the other lists it stays null unless the caller
     * sets it.
     */
    private List<Integer> gradeYearList;

    /**
     * 附件
     */
    private List<EnclosureAdd> enclosureList;

    /**
     * 平台
     */
    private Long platformId;

    /**
     * 活动分类
     */
    private Long productId;

    /**
     * 主题分类
     */
    private List<Long> topicId;

    /**
     * 统计时早读天数
     */
    private int carddays;

    /**
     * 统计时阅读书本数
     */
    private int readbook;

    /**
     * 活动地址
     */
    private String publishSite;

    /**
     * 主办单位
     */
    private String mainCorporation;

    /**
     * 协办单位
     */
    private String coadjutant;
    /**
     * 活动微信图片
     */
    private String microCoverPath;

    /**
     * 按月阅读
     */
    private int month;
    /**
     * 打卡时长排序标志是否统计时长
     */
    private int clockFlag;
    /**
     * 测试时长排序标志否统计时长
     */
    private int testFlag;
    /**
     * 作品数量排序标志是否统计时长
     */
    private int opusFlag;
    /**
     * 详情简介
     */
    private String activityDetail;

    /**
     * 图片颜色
     */
    private String color;
    /**
     * 排序标志
     */
    private int sortFlag;

}
