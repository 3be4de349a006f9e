package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import net.calvevan.activity.dto.UserDailyStatisticsResult;
import net.calvevan.activity.entity.AppraiseEntity;

import org.apache.ibatis.annotations.Param;

/**
 * bd_appraise: the teachers' appraisals of works; the daily statistics are in mapper/AppraiseBaseDao.xml.
 */
public interface AppraiseBaseDao extends BaseMapper<AppraiseEntity> {

    /** Appraisals per user and activity written on day (yyyy-MM-dd). */
    List<UserDailyStatisticsResult> statisticsDaily(@Param("day") String day);
}
