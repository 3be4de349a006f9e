package net.calvevan.activity.constant;

import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;

/**
 * Shared paging limits, defaults and builders for activity feed texts. The prefixes are private,
 * so callers get feed text only through the builder methods.
 */
public class ActivityConstant {
	
	public static final int Number3 = 3;

    /**
    * 最大分页数
    */
   public static final int MAX_PAGE_SIZE = 10;
   
   /** 默认类型 */
   public static final int DEFAULT_TYPE = 1;
   
   /** 默认分页跳转页面 */
   public static final int DEFAULT_PAGE = 1;
   
   /** 默认年级列表长度 */
   public static final int GRADE_YEAR_LIST_LEN = 8;

   /** 活动历史草稿的起始序号 */
   public static final int FIRST_HISTORYDRAFT_IDX = 1; 


    // 作品操作动态前缀
    private static final String OPUS_ACTIVE_DESC_PREFIX = "上传了作品";
    private static final String OPUS_COMMENT_DESC_PREFIX = "评论了作品";
    private static final String OPUS_APPRAISE_DESC_PREFIX = "点评了作品";
    private static final String OPUS_RECOMMEND_DESC_PREFIX = "推荐了作品";
    /**
     *  作品名字两边加的双引号
     */
    private static final String QUOTE = "\"";

    /**
     * Builds the upload feed text: prefix plus the title in double quotes, e.g. title 画 gives
     * 上传了作品"画". Throws a business exception when Util.isEmpty reports the title empty.
     */
    public static final String getOpusActiveDesc(String opusTitle) {
        if (Util.isEmpty(opusTitle)) {
            throw ExceptionUtil.bEx("作品的标题不能为空");
        }
        return new StringBuffer().append(OPUS_ACTIVE_DESC_PREFIX)
                .append(QUOTE).append(opusTitle).append(QUOTE).toString();
    }

    public static final String getCommentOpusDesc(String opusTitle) {
        return new StringBuffer().append(OPUS_COMMENT_DESC_PREFIX)
                .append(QUOTE).append(opusTitle).append(QUOTE).toString();
    }

    /**
     * Same format with the appraise prefix, and the same empty-title rejection.
     */
    public static final String getAppraiseOpusDesc(String opusTitle) {
        if (Util.isEmpty(opusTitle)) {
            throw ExceptionUtil.bEx("作品的标题不能为空");
        }
        return new StringBuffer().append(OPUS_APPRAISE_DESC_PREFIX)
                .append(QUOTE).append(opusTitle).append(QUOTE).toString();
    }

    /**
     * Same format with the recommend prefix, and the same empty-title rejection.
     */
    public static final String getRecommendOpusDesc(String opusTitle) {
        if (Util.isEmpty(opusTitle)) {
            throw ExceptionUtil.bEx("作品的标题不能为空");
        }
        return new StringBuffer().append(OPUS_RECOMMEND_DESC_PREFIX)
                .append(QUOTE).append(opusTitle).append(QUOTE).toString();
    }
}
