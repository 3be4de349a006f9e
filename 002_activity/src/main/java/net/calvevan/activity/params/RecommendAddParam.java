package net.calvevan.activity.params;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description 推荐
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class RecommendAddParam extends ActivityParticipationForm {

    /**
     * 推荐人
     */
    private long userId;

    /**
     * 被推荐的作品id
     */
    @NotNull
    @DecimalMin(value = "1", message = "推荐作品Id")
    private long repliesId;
}
