/*
 * Title search request with school, class, activity and topic filters, plus inherited paging.
 */
package net.calvevan.activity.params;

import lombok.Data;

@Data
public class OpusTitleQueryForm extends PagingBaseForm{
    public String title; //作品标题
    private long schoolId;
    private long classId;
    private long activityId;
    private long topicId;
}
