/*
 * Lists student activity statistics rows; adding and updating come from BaseServiceImpl.
 */
package net.calvevan.activity.service;

import net.calvevan.activity.dao.StuActivityStatisticsBaseDao;
import net.calvevan.activity.dto.StuActivityStatisticsDto;
import net.calvevan.activity.entity.StuActivityStatisticsEntity;
import net.calvevan.activity.params.StuActivityStatisticsAddParam;
import net.calvevan.activity.params.StuActivityStatisticsListParam;
import net.calvevan.activity.params.StuActivityStatisticsUpdateParam;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 学生活动统计
 */
@Service
public class StuActivityStatisticsBaseService extends BaseServiceImpl<StuActivityStatisticsBaseDao, StuActivityStatisticsEntity,
        StuActivityStatisticsDto, StuActivityStatisticsAddParam, StuActivityStatisticsUpdateParam>
        implements IStuActivityStatisticsBaseService {

    @Override
    public List<StuActivityStatisticsDto> list(StuActivityStatisticsListParam param) {
        // The inner call passes a query wrapper, so it resolves to the inherited list overload and
        // does not recurse into this one. Rows come ordered by id.
        return list(match(param).orderByAsc("id"));
    }
}
