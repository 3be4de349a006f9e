/*
 * Queries and deletes activity_book rows through the inherited helpers. The search-param methods
 * build their conditions with match, and findByParams reaches the books through an opus.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.activity.dao.ActivityBookBaseDao;
import net.calvevan.activity.dto.ActivityBookDto;
import net.calvevan.activity.entity.ActivityBookEntity;
import net.calvevan.activity.params.activityBook.ActivityBookAddParam;
import net.calvevan.activity.params.activityBook.ActivityBookSearchParam;
import net.calvevan.activity.params.activityBook.ActivityBookUpdateParam;

import org.springframework.stereotype.Service;

/**
 * 活动教材（activity_book）
 */
@Service
public class ActivityBookBaseService extends BaseServiceImpl<ActivityBookBaseDao, ActivityBookEntity, ActivityBookDto,
        ActivityBookAddParam, ActivityBookUpdateParam> implements IActivityBookBaseService {

    /**
     * 方法描述：获取作品所在活动的教材
     */
    @Override
    public List<ActivityBookDto> findByParams(Long opusId) {
        // The subquery reads the activity_id of the bd_opus row with this id, so the result holds
        // the books of that opus's activity. The id is bound as {0}, not pasted into the SQL.
        return list(Wrappers.<ActivityBookEntity>query().apply("activity_id IN (SELECT activity_id FROM bd_opus WHERE id = {0})", opusId));
    }

    @Override
    public List<ActivityBookDto> listByParam(ActivityBookSearchParam searchParam) {
        return list(match(searchParam));
    }

    @Override
    public List<ActivityBookDto> listByParam(ActivityBookSearchParam searchParam, Page page) {
        return list(match(searchParam), page);
    }

    @Override
    public int delByParam(ActivityBookSearchParam searchParam) {
        // Deletes every row matching the same conditions that listByParam would return, and gives
        // back deleteWhere's count.
        return deleteWhere(match(searchParam));
    }
}
