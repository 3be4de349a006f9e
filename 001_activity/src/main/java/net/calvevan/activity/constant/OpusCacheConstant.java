package net.calvevan.activity.constant;

/**
 * 缓存相关常量
 */
public class OpusCacheConstant {


    /**
     * 独立缓存区域名称
     */
    public final static String CACHE = "opusCache";

    /**
     * 默认印章缓存key
     */
    public final static String DEFAULT_SEAL_LIST = "default_seal_list";
    
    /**
     * 当前用户印章缓存key
     */
    public final static String CURRENTUSER_SEAL_LIST_PREFIX = "user_seal_list";
    
    
    /**
     * 作品当前历史草稿key前缀
     */
    public final static String HISTORYDRAFT_KEY_PREFIX = "activity_historyDraft_";

    /**
     * 大赛主题缓存key前缀
     */
    public final static String TOPIC_KEY_PREFIX = "activity_topic_";

    /**
     * 活动最近活跃归档, key前缀
     */
    public final static String ACTIVITY_LAST_ACTIVE = "activity_last_active_";

    /**
     * 附件列表, key前缀
     */
    public final static String ENCLOSURELIST_KEY_PREFIX = "opus_enclosure_list_";

    /**
     * 作者作品title缓存 key前缀
     */
    public final static String OPUS_TITLE_KEY_PREFIX = "opus_title_";


    /**
     * 默认过期时间: 3600秒 一小时
     */
    public final static int DEFAULT_EXPIRE = 3600;
    

    /**
     * 业务过期时间:10分钟
     */
    public final static int BUSINESS_EXPIRE = 10 * 60;

    /**
     * 业务规定过期时间
     */
    public static int getBusinessApproxExpireSeconds() {
        // 多加一个随机值
        Double r = 12d * Math.random();
        // 12 × Math.random() truncates to 0–11, so the result ranges from 595 to 606 seconds. The
        // jitter keeps keys written together from all expiring at once.
        return BUSINESS_EXPIRE + r.intValue() - 5;
    }

    /**
     * @description 给定活动ID和外部标识(用户ID/作者ID) , 缓存活动最近活跃标签
     * @param activityId
     * @param reference
     * @return
     */
    public static String getCacheKey4LastActive(long activityId, Integer reference) {
        StringBuilder sb = new StringBuilder();

        // The two ids are joined with '_': activity 12 with reference 3 gives
        // "activity_last_active_12_3". A null reference is appended as the text "null".
        sb.append(OpusCacheConstant.ACTIVITY_LAST_ACTIVE)
                .append(activityId).append('_')
                .append(reference);

        return sb.toString();
    }

    /**
     * @description 给定ID 获取历史草稿缓存 key
     * @param userId
     * @return
     */
    public static String getCacheKey4HistoryDraft(long userId) {

        StringBuilder sb = new StringBuilder();

        // For example, user 42 gives the key "activity_historyDraft_42".
        sb.append(OpusCacheConstant.HISTORYDRAFT_KEY_PREFIX)
                .append(userId);

        return sb.toString();
    }

    /**
     * @description 获取缓存 key, 给定ID
     * @param opusId
     */
    public static String getCacheKey4EnclosureList(long opusId) {
        StringBuilder sb = new StringBuilder();

        // For example, opus 7 gives the key "opus_enclosure_list_7".
        sb.append(OpusCacheConstant.ENCLOSURELIST_KEY_PREFIX)
                .append(opusId);

        return sb.toString();
    }


    /**
     * @description 获取缓存 key, 给定大赛ID
     * @param id
     */
    public static String getCacheKey4Topic(long id) {
        StringBuilder sb = new StringBuilder();

        // For example, contest 5 gives the key "activity_topic_5".
        sb.append(OpusCacheConstant.TOPIC_KEY_PREFIX)
                .append(id);

        return sb.toString();
    }


    /**
     * @description 获取缓存 key, 作品标题
     * @param opusId
     */
    public static String getCacheKey4OpusTitle(long opusId) {
        StringBuilder sb = new StringBuilder();

        // For example, opus 9 gives the key "opus_title_9".
        sb.append(OpusCacheConstant.OPUS_TITLE_KEY_PREFIX)
                .append(opusId);

        return sb.toString();
    }
}
