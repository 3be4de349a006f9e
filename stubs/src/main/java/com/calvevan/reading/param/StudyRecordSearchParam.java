// Stand-in for the reading service's StudyRecordSearchParam (com.calvevan.reading.param).
package com.calvevan.reading.param;

import lombok.Data;

import java.io.Serializable;

@Data
public class StudyRecordSearchParam implements Serializable {
    private long activityId;
}
