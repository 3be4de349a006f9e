package net.calvevan.activity.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @description 活动作品Dto实体类
 **/
@ToString
@EqualsAndHashCode
public class OpusBizSimpleDto implements Serializable {

    /**
     * 作品id
     */
    @Getter
    @Setter
    public long id;

    /**
     * 创建者Id
     */
    @Getter
    @Setter
    private long createrId;

    /**
     * 创建时间
     */
    @Getter
    @Setter
    private Date createTime;

    /**
     * 活动id
     */
    @Getter
    @Setter
    private long activityId;

    /**
     * 主题Id
     */
    @Getter
    @Setter
    private long topicId;

    /**
     * 形式
     */
    @Getter
    @Setter
    private Integer fsign;

    /**
     * 标题
     */
    @Getter
    @Setter
    public String title;

    /**
     * 内容
     */
    @Getter
    @Setter
    public String content;

    /**
     * 附件
     */
    @Getter
    @Setter
    public List<EnclosureDto> enclosureList;

    /**
     * 用户头像
     */
    @Getter
    @Setter
    public String userAvatar;

    /**
     * 用户姓名
     */
    @Getter
    @Setter
    public String userFullName;

    /**
     * 用户学校
     */
    @Getter
    @Setter
    public String userSchoolName;

    /**
     * 点赞数量
     */
    @Getter
    @Setter
    private Integer likeCount;

    /**
     * 评论数量
     */
    @Getter
    @Setter
    private Integer commentCount;

    /**
     * 历史稿件id
     */
    @Getter
    @Setter
    private long historyDraftId;

    /**
     * 城市code
     */
    @Getter
    @Setter
    private String cityCode;

    /**
     * 区域code
     */
    @Getter
    @Setter
    private String areaCode;
    /**
     * 学校id
     */
    @Getter
    @Setter
    private Long schoolId;

    /**
     * 班级id
     */
    @Getter
    @Setter
    private Long classId;

    /**
     * 入学信息
     */
    @Getter
    @Setter
    private String enrollmentYear;

    /**
     * 举报标识
     */
    @Getter
    @Setter
    private int reportFlag;

    /**
     * 退回查阅标识
     */
    @Getter
    @Setter
    private int backViewFlag;

    /**
     * 审核状态
     */
    @Getter
    @Setter
    private int status;

    /**
     * 审核时间
     */
    @Getter
    @Setter
    private Date checkTime;

}
