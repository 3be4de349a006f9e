/*
 * Carries one chapter linked to an activity for a grade, together with the chapter's textbook code
 * and cover for display.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 活动关联的朗读章节
 */
@Data
public class ActivityChapterDto implements Serializable {

    /**
     * Id of this link row; the chapter itself is chapterId.
     */
    private long id;

    /**
     * 活动id
     */
    private long activityId;

    /**
     * 章节id
     */
    private long chapterId;

    /**
     * 年级
     */
    private int grade;

    /**
     * 章节所属教材编码
     */
    private String bookId;

    /**
     * 章节封面地址
     */
    private String coverUrl;
}
