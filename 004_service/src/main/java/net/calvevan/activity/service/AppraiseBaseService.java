package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.List;

import net.calvevan.activity.dao.AppraiseBaseDao;
import net.calvevan.activity.dto.AppraiseDto;
import net.calvevan.activity.dto.UserDailyStatisticsResult;
import net.calvevan.activity.entity.AppraiseEntity;

import org.springframework.stereotype.Service;

/**
 * 教师评价（bd_appraise）
 */
@Service
public class AppraiseBaseService extends BaseServiceSupport<AppraiseBaseDao, AppraiseEntity, AppraiseDto> implements IAppraiseBaseService {

    /** The id of the newest appraisal of the work, null when it has none. */
    public Long queryLastIdForOpus(long opusId) {
        AppraiseEntity last = dao.selectOne(Wrappers.<AppraiseEntity>query().eq("object_id", opusId).orderByDesc("id").last("LIMIT 1"));
        return last == null ? null : last.getId();
    }

    /** The number of appraisals the user wrote. */
    public int countUserTotalNumber(long userId) {
        return dao.selectCount(Wrappers.<AppraiseEntity>query().eq("creater_id", userId)).intValue();
    }

    /** Appraisals per user and activity written on day (yyyy-MM-dd). */
    public List<UserDailyStatisticsResult> statisticsDailyAppraise(String day) {
        return dao.statisticsDaily(day);
    }
}
