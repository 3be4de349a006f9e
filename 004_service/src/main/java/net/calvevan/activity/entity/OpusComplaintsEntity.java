/*
 * Records a complaint against a work as a row of opus_complaints, holding the complaint text and
 * the creator's id.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 作品投诉
 */
@Data
@TableName("opus_complaints")
public class OpusComplaintsEntity {
    @TableId(type = IdType.AUTO)
    private Long id;
    private Long opusId;
    private String content;
    private Long createrId;
    private Long appId;
    private Date createTime;
    /**
     * Soft-delete flag, honored by MyBatis-Plus deletes and selects.
     */
    @TableLogic
    private Boolean deleteMark;
}
