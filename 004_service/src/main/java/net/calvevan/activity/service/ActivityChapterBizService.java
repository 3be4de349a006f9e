/*
 * Manages the chapters attached to an activity by delegating storage to the activity chapter base
 * service and enriching read results from the recite chapter service. Adding copies each incoming
 * chapter parameter into an add parameter stamped with the activity id; listing fills cover and
 * book data per chapter with one extra lookup each.
 */
package net.calvevan.activity.service;

import com.calvevan.recite.dto.ReciteChapterDto;
import com.calvevan.recite.service.IReciteChapterBaseService;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.core.common.util.Util;

import java.util.List;

import net.calvevan.activity.dto.ActivityChapterDto;
import net.calvevan.activity.params.ActivityChapterAddParam;
import net.calvevan.activity.params.ActivityChapterParam;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActivityChapterBizService implements IActivityChapterBizService {
    private static final Logger log = LoggerFactory.getLogger(ActivityChapterBizService.class);

    @Autowired
    private IReciteChapterBaseService reciteChapterBaseService;
    @Autowired
    private IActivityChapterBaseService activityChapterBaseService;

    @Override
    public boolean addActivityChapter(ActivityChapterParam param) {
        // Each chapter is added on its own, so a failed add does not stop the rest; failures are
        // only logged and the method still returns true.
        if (!Util.isEmpty(param.getActivityChapterParams())) {
            param.getActivityChapterParams().stream().forEach(activityChapterUpdateParam -> {
                ActivityChapterAddParam activityChapterAddParam = BeanTransferUtil.toObject(activityChapterUpdateParam, ActivityChapterAddParam.class);
                // The activity id comes from the outer parameter and overrides whatever the bean
                // copy carried over.
                activityChapterAddParam.setActivityId(param.getActivityId());
                ActivityChapterDto activityChapterDto = activityChapterBaseService.addOne(activityChapterAddParam);
                if (Util.isEmpty(activityChapterDto)) {
                    log.info("添加失败：activityChapterDto：{}", activityChapterAddParam.toString());
                }
            });
        }
        return true;
    }

    @Override
    public List<ActivityChapterDto> getActivityChapterList(long activityId, int grade) {
        List<ActivityChapterDto> activityChapterList = activityChapterBaseService.getActivityChapterList(activityId, grade);
        // One recite chapter lookup per listed chapter: ten chapters mean ten extra calls.
        activityChapterList.stream().forEach(activityChapterDto -> {
            ReciteChapterDto reciteChapterDto = reciteChapterBaseService.getCoverPathById(activityChapterDto.getChapterId());
            activityChapterDto.setCoverUrl(reciteChapterDto.getCoverPath());
            // The book id shown to callers is the recite chapter's book code, not a field of the
            // activity chapter row.
            activityChapterDto.setBookId(reciteChapterDto.getBookCode());
        });
        return activityChapterList;
    }

    @Override
    public boolean removeActivityChapter(long chapterId) {
        // Reports success only when the update changed at least one row.
        return activityChapterBaseService.updateChapterdeleteMark(chapterId) > 0;
    }

    @Override
    public List<ActivityChapterDto> getChapterList(long activityId) {
        return activityChapterBaseService.getChapterList(activityId);
    }

}
