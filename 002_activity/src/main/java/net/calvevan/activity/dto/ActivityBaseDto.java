/*
 * A Serializable carrier for an activity's basic data: title, cover and home paths (relative and
 * absolute), registration begin and end times kept as strings, and subject, term and grade lists.
 * It also holds attachments, the sign-up scope, the owning platform and product, counters, and the
 * int flags for clock-in, test and opus submission. Lombok @Data generates getters, setters,
 * equals, hashCode and toString for every field.
 */
package net.calvevan.activity.dto;

import com.we.base.subject.dto.SubjectDto;
import com.we.base.term.dto.TermDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ActivityBaseDto implements Serializable{

	public long id;
	
	/**
	 * 示范活动名称
	 */
	private String title;

    /**
     * 示范活动封面图路径
     */
	private String coverPath;

    /**
     * 示范活动状态
     */
	private int status;

    /**
     * 示范活动首页调用路径
     */
	private String homePath;

	/**
	 * 示范活动首页绝对路径
	 */
	private String homeAbsolutePath;

	/**
	 * 示范活动封面图绝对路径
	 */
	private String coverAbsolutePath;


	/**
	 * 报名开始时间
	 */
	private String beginTime;

	/**
	 * 报名结束时间
	 */
	private String endTime;
	
    /**
     * 科目
     */
	private List<SubjectDto> subjectIdList;
	/**
	 * 学段
	 */
	private List<TermDto> termIdList;
	
	/**
	 * 年级
	 */
	private List<Integer> gradeYearList;

    /**
     * 示范活动附件
     */
	private List<EnclosureDto>EnclosureList;
	
	/**
	 * 报名对象类型
	 */
	private Long scopeTypeId;
	
	/**
	 * 报名对象ID
	 */
	private List<String> scopeId;
	
	/**
	 * 活动简介
	 */
	private String intro;
    /**
     * 活动所属平台
     */
	private Long platformId;
	
	/**
	 * 活动所属产品
	 */
	private Long productId;


    /**
     * 活动剩余时间
     */
	private long daysRemaining;
    /**
     * 集章天数
     */
	private int carddays;
    /**
     * 阅读数
     */
	private int readbook;

	/**
	 * 活动发布学校
	 */
	private String publishSite;

	/**
	 * 主办单位
	 */
	private String mainCorporation;

	/**
	 * 协力单位
	 */
	private String coadjutant;

	/**
	 * 微信端封面路径
	 */
	private String microCoverPath;

	/**
	 * 近期活动月份
	 */
	private int month;

	/**
	 * 活动是否有打卡功能
	 */
	private int clockFlag;

	/**
	 * 活动是否有测试功能
	 */
	private int testFlag;

	/**
	 * 活动是否可以提交作品
	 */
	private int opusFlag;

	/**
	 * 活动详情
	 */
	private String activityDetail;

	/**
	 * 活动主色调
	 **/
	private String color;
}
