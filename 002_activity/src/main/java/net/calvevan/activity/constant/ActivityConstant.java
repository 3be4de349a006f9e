/*
 * Holds shared constants for the activity module: paging defaults, default type and page, the
 * default grade-list length and the first history-draft index. A static block builds the
 * statistics table header once, at class load, into two insertion-ordered maps keyed by the same
 * column code. Static builders format opus activity-feed text as a fixed prefix followed by the
 * title in double quotes. Three of the four builders reject an empty title with a business
 * exception.
 */
package net.calvevan.activity.constant;

import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;

import java.util.LinkedHashMap;
import java.util.Map;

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

    /**
     * 活动统计表头：列编码（ActivityStatisticsMiddleDto 字段名） -> 排序号。排序号为奇数的列默认隐藏，偶数的列默认显示。
     */
    public static final Map<String, Integer> statisticsHeaderMap = new LinkedHashMap<>();

    /**
     * 活动统计表头：列编码 -> 列名
     */
    public static final Map<String, String> statisticsHeaderNameMap = new LinkedHashMap<>();

    static {
        // Each row is {column code, sort number, display name}. One table feeds both maps, so
        // every code has both a sort number and a name.
        Object[][] headers = {
                {"province", 2, "省"}, {"city", 4, "市"}, {"area", 6, "区县"}, {"school", 8, "学校"},
                {"grades", 10, "班级"}, {"name", 11, "账号"}, {"fullName", 12, "姓名"},
                {"medalNum", 14, "勋章数"}, {"struggleNum", 15, "奋斗数"}, {"wisdomNum", 17, "智慧数"},
                {"readNum", 19, "阅读数"}, {"recordNum", 20, "打卡天数"}, {"testRecord", 22, "测评总分"},
                {"extract", 23, "提取得分"}, {"induce", 25, "归纳得分"}, {"appreciate", 27, "鉴赏得分"},
                {"infer", 29, "推断得分"}, {"innovate", 31, "创新得分"}, {"type", 33, "作品分类"},
                {"fscore", 34, "活动分"}, {"readTitle", 35, "朗读题目"}, {"readScore", 37, "朗读最高得分"}};
        // LinkedHashMap keeps the row order, so both maps iterate from province to readScore. The
        // sort numbers ascend along the rows (2, 4, 6, … 35, 37), so insertion order equals sort
        // order. For example, "name" (11) comes right after "grades" (10).
        for (Object[] header : headers) {
            // The casts fix each row's element types; a row with a non-String code or a
            // non-Integer number would throw ClassCastException during class initialization.
            statisticsHeaderMap.put((String) header[0], (Integer) header[1]);
            statisticsHeaderNameMap.put((String) header[0], (String) header[2]);
        }
    }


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
     * Example: the title 春天 yields 上传了作品"春天". When Util.isEmpty reports the title empty, the
     * exception from ExceptionUtil.bEx is thrown instead.
     */
    public static final String getOpusActiveDesc(String opusTitle) {
        if (Util.isEmpty(opusTitle)) {
            throw ExceptionUtil.bEx("作品的标题不能为空");
        }
        return new StringBuffer().append(OPUS_ACTIVE_DESC_PREFIX)
                .append(QUOTE).append(opusTitle).append(QUOTE).toString();
    }

    /**
     * This builder has no emptiness check, so the title is appended exactly as passed, between the
     * prefix and the quotes.
     */
    public static final String getCommentOpusDesc(String opusTitle) {
        return new StringBuffer().append(OPUS_COMMENT_DESC_PREFIX)
                .append(QUOTE).append(opusTitle).append(QUOTE).toString();
    }

    public static final String getAppraiseOpusDesc(String opusTitle) {
        if (Util.isEmpty(opusTitle)) {
            throw ExceptionUtil.bEx("作品的标题不能为空");
        }
        return new StringBuffer().append(OPUS_APPRAISE_DESC_PREFIX)
                .append(QUOTE).append(opusTitle).append(QUOTE).toString();
    }

    public static final String getRecommendOpusDesc(String opusTitle) {
        if (Util.isEmpty(opusTitle)) {
            throw ExceptionUtil.bEx("作品的标题不能为空");
        }
        return new StringBuffer().append(OPUS_RECOMMEND_DESC_PREFIX)
                .append(QUOTE).append(opusTitle).append(QUOTE).toString();
    }
}
