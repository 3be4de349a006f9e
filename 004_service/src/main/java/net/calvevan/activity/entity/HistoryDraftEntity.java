package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 作品历史草稿（bd_history_draft）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("bd_history_draft")
public class HistoryDraftEntity extends AreaInfoEntity {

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
}
