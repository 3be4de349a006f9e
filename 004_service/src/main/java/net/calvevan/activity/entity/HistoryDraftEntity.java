package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 作品历史草稿（bd_history_draft）
 */
@Data
@TableName("bd_history_draft")
public class HistoryDraftEntity {

    /**
     * 由调用方设置
     */
    @TableId(type = IdType.INPUT)
    private Long id;

    /**
     * 作品id
     */
    private Long opusId;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;

    /**
     * 字数
     */
    private Integer wordCount;

    /**
     * 体裁
     */
    private String genreId;

    /**
     * 缩略图
     */
    private String thumbnailUrl;

    /**
     * 版本
     */
    private Integer version;

    /**
     * 标记
     */
    private Boolean marking;

    private String provinceCode;

    private String cityCode;

    private String areaCode;

    private Long schoolId;

    private Long classId;

    private String enrollmentYear;

    /**
     * 逻辑删除标记
     */
    @TableLogic
    private Boolean deleteMark;
}
