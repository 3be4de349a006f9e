package net.calvevan.activity.params;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * <b>Description: </b><br>
 *  创建一个公共资源（附件）
 *
 */
@Data
public class EnclosureAdd implements Serializable {

    //文件类型
    private int fileType;
    //添加来源
    private int fromType;
    //来源id
    private long fromId;
    //文件唯一标识uuid
    @NotNull
    private String fileUuid;
    //文件名称
    private String name;
    //文件在服务器上的路径
    @NotNull
    private String path;
    //文件后缀
    private String suffix;
    //大小
    private int size;
    //活动id
    private long activityId;
    //排序
    private int orderNumber;
    //创建者
    private long createrId;
    /**
     * 省份表的code
     */
    private String provinceCode;

    /**
     * 城市表的code
     */
    private String cityCode;

    /**
     * 区县表表的code
     */
    private String areaCode;
    /**
     * 学校id
     */
    private Long schoolId;
    /**
     * 班级id
     */
    private Long classId;
    /**
     * 入学年份
     */
    private String enrollmentYear;
}
