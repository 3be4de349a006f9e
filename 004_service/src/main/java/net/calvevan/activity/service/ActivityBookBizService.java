/*
 * Turns one request carrying an activity id, a grade and a list of book ids into one add parameter
 * per book, and hands them to the base service as a single batch; nothing is written when the
 * activity id is not positive or the book list is empty.
 */
package net.calvevan.activity.service;

import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;

import java.util.List;

import net.calvevan.activity.params.ActivityBookBizAddParam;
import net.calvevan.activity.params.activityBook.ActivityBookAddParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActivityBookBizService implements IActivityBookBizService {


    @Autowired
    private IActivityBookBaseService activityBookBaseService;

    @Override
    public void addBatch(ActivityBookBizAddParam addParam) {
        // Both guards must pass, so an activity id of 0 or an empty book list makes the call a
        // silent no-op.
        if (0 < addParam.getActivityId() && !Util.isEmpty(addParam.getBookIds())){
            List<ActivityBookAddParam> addParams = CollectionUtil.list();
            addParam.getBookIds().stream().forEach(e -> {
                addParams.add(new ActivityBookAddParam(addParam.getActivityId(), e, addParam.getGrade()));
            });
            activityBookBaseService.addBatch(addParams);
        }
    }
}
