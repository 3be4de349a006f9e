/*
 * Identifies the activity being taken part in, on top of the inherited BaseParam fields.
 */
package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;
import lombok.Data;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

@Data
public class ActivityParticipationForm extends BaseParam{
    @NotNull
    /** .活动id    */
    @DecimalMin(value = "1", message = "活动Id")
    private long activityId;
}
