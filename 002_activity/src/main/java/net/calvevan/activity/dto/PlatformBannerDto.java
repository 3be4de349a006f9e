/*
 * A banner on a platform: its name, stored image path, link target and sort position.
 * PlatformBannerBizDto adds the resolved image address.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 平台banner
 */
@Data
public class PlatformBannerDto implements Serializable {

    private long id;

    /**
     * 平台id（1:家长，2学生）
     */
    private long platformId;

    /**
     * 名称
     */
    private String name;

    /**
     * 图片路径
     */
    private String imgPath;

    /**
     * 链接地址
     */
    private String linkUrl;

    /**
     * 排序
     */
    private int orderNum;

    /**
     * Id of the user who created the banner.
     */
    private long createrId;

    private Date createTime;

    private long appId;
}
