/*
 * Holds filters for paged work queries; primitive long ids default to 0 when unset, unlike the
 * nullable activityId.
 */
package net.calvevan.activity.params;

import lombok.Data;

@Data
public class MyOpusPagingQueryForm extends PagingBaseForm {
    private Long activityId;
    private String keyword;
    private long topicId;
    private long schoolId;
    private long classId;
    private String topicIds;
    private long userId;
}
