/*
 * Keeps one totals row per activity, holding opus number, participant number and participant time.
 * The row is inserted when none exists and skipped when all three values match. It is overwritten
 * with the incoming values when neither participant figure has dropped. Otherwise it is rebuilt
 * from the per-user and opus counts.
 */
package net.calvevan.activity.service;

import com.we.core.common.util.Util;

import java.util.List;

import net.calvevan.activity.dto.ActivityStatisDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActivityStatisBizService {

    @Autowired
    ActivityStatisBaseService activityStatisBaseService;

    @Autowired
    ActivityUserBaseService activityUserBaseService;

    @Autowired
    OpusBaseService opusBaseService;

    public void upsert(ActivityStatisDto activityStatisDto) {
        // Without an activity id there is no row to match, so nothing is written.
        if (Util.isEmpty(activityStatisDto.getActivityId())) {
            return;
        }

        ActivityStatisDto dtoInDB = activityStatisBaseService.getByActivityId(activityStatisDto.getActivityId());
        if (Util.isEmpty(dtoInDB)) {
            activityStatisBaseService.add(activityStatisDto);
            return;
        }

        if (equalsTwoSide(activityStatisDto, dtoInDB)) {
            return;
        }

        // Example: incoming participant number 8 against a stored 10 counts as a drop, so the row
        // is recomputed instead of overwritten.
        if (!exceptionBetweenTwoSide(activityStatisDto, dtoInDB)) {
            // The stored id makes the update target the existing row.
            activityStatisDto.setId(dtoInDB.getId());
            activityStatisBaseService.update(activityStatisDto);
        } else {
            updateActivityStatisResultByUserStatis(activityStatisDto.getActivityId(), dtoInDB.getId());
        }
    }


    /**
     * Participant totals come from the user service and the opus count from the opus service.
     * Empty participant figures become 0 before the row with recordId is updated.
     */
    public void updateActivityStatisResultByUserStatis(long activityId, long recordId) {
        int opusNumber = opusBaseService.statisCountForActivity(activityId);

        ActivityStatisDto activityStatisDto = activityUserBaseService.staticTotalNumberForActivity(activityId);
        activityStatisDto.setId(recordId);
        activityStatisDto.setOpusNumber(opusNumber);
        activityStatisDto.setParticipantNumber(Util.isEmpty(activityStatisDto.getParticipantNumber()) ? 0 : activityStatisDto.getParticipantNumber());
        activityStatisDto.setParticipantTime(Util.isEmpty(activityStatisDto.getParticipantTime()) ? 0 : activityStatisDto.getParticipantTime());

        activityStatisBaseService.update(activityStatisDto);
    }


    /**
     * True when either participant figure is lower than the stored one.
     */
    private boolean exceptionBetweenTwoSide(ActivityStatisDto dtoInRedis, ActivityStatisDto dtoInDB) {
        return dtoInRedis.getParticipantNumber() < dtoInDB.getParticipantNumber() || dtoInRedis.getParticipantTime() < dtoInDB.getParticipantTime();
    }


    private boolean equalsTwoSide(ActivityStatisDto dtoInRedis, ActivityStatisDto dtoInDB) {
        return dtoInRedis.getOpusNumber() == dtoInDB.getOpusNumber()
                && dtoInRedis.getParticipantNumber() == dtoInDB.getParticipantNumber()
                && dtoInRedis.getParticipantTime() == dtoInDB.getParticipantTime();
    }

    public List<ActivityStatisDto> findActivityStatisAll() {
        return activityStatisBaseService.findActivityStatisAll();
    }
    public void updateActivityStatisAll(ActivityStatisDto activityStatisDto) {
        activityStatisBaseService.updateActivityStatisAll(activityStatisDto);
    }
}
