/*
 * Links a book to a theme template for one grade, as a row of template_resource.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 模板书籍资源（template_resource）
 */
@Data
@TableName("template_resource")
public class TemplateResourceEntity {

    /**
     * Auto-increment key. Nothing in this class prevents the same book and grade from appearing
     * twice for one template.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 模板id
     */
    private Long templateId;

    /**
     * 书籍id
     */
    private Long bookId;

    /**
     * 年级
     */
    private Integer grade;

    private Long createrId;

    private Long appId;

    private Date createTime;

    private Date updateTime;

    /**
     * 逻辑删除标记
     */
    @TableLogic
    private Boolean deleteMark;
}
