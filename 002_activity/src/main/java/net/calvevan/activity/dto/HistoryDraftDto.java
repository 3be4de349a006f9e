package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 历史作品草稿表
 */
@Data
public class HistoryDraftDto implements Serializable{

    /***** id *****/
    private long id;

    /***** 作品id *****/
    private long opusId;

    /***** 作品标题 *****/
    private String title;

    /***** 作品内容 *****/
    private String content;

    /***** 作品字数统计 *****/
    private int wordCount;

    /***** 所属体裁 *****/
    private String genreId;

    /***** 作品缩略图url *****/
    private String thumbnailUrl;

    /***** 版本 *****/
    private int version;

    /***** 是否被阅卷程序初评 *****/
    private boolean marking;

    /***** 是否被删除 *****/
    private boolean deleteMark;

    /***** 城市code *****/
    private String cityCode;

    /***** 地区code *****/
    private String areaCode;

    /***** 学校id *****/
    private Long schoolId;

    /***** 班级id *****/
    private Long classId;

    /***** 年级 *****/
    private String enrollmentYear;

}
