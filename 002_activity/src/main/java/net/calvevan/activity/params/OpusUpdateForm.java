/*
 * Holds the editable fields of an existing work, which is identified by the id inherited from
 * IdParam; Lombok generates the accessors.
 */
package net.calvevan.activity.params;

import com.we.base.common.param.IdParam;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * @description: 编辑作品
 */
@Data
public class OpusUpdateForm extends IdParam
{
    private String    content;

    private String    title;

    private Integer   fsign;          //是否根据规定提交作品

    private int       wordCount;      //作品字数

    /**
     * Attachments travel as a list of EnclosureAdd items alongside the text.
     */
    private List<EnclosureAdd> enclosureList;  //附件信息

    private String    provinceCode;

    private String    cityCode;

    private String    areaCode;

    /**
     * Boxed school and class ids stay null when omitted, unlike the primitive flags below, which
     * default to 0.
     */
    private Long      schoolId;

    private Long      classId;

    private String    enrollmentYear;

    private int reportFlag; //举报标识

    private int backViewFlag; //打回标识

    private int status;   //状态

    private Date      checkTime;
}
