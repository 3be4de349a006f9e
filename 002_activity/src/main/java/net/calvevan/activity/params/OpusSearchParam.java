package net.calvevan.activity.params;

import lombok.Data;

@Data
public class OpusSearchParam extends ActivityParticipationForm
{

    private long topicId; //主题id

    private long activityId;

    private Integer fsign; //是否系统活动

    private String content; //内容筛选

    private String title; //作品标题内模糊搜索

    private int wordCount;  //字数筛选

    private String provinceCode; //画像搜索筛选条件

    private String cityCode; //画像搜索

    private String areaCode; //画像搜索

    private Long schoolId; //学校

    private Long classId;  //班级

    private String enrollmentYear;  //入学年份

    /**
     * Unset int filters read as 0, unlike the null Integer or Long filters.
     */
    private int reportFlag;  //是否被举报

    private int backViewFlag;  //是否被打回

    private int status;  //作品状态

    private String groupBy;  //分组字段
}
