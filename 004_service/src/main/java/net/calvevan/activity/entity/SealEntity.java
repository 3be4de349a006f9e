package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 证书（bd_seal）
 */
@Data
@TableName("bd_seal")
public class SealEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 证书名称
     */
    private String name;

    /**
     * 是否系统初始证书
     */
    private Boolean initial;

    /**
     * 创建者id
     */
    private Long createrId;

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
