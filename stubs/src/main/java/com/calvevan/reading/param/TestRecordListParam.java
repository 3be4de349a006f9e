// Stand-in for the reading service's TestRecordListParam (com.calvevan.reading.param).
package com.calvevan.reading.param;

import lombok.Data;

import java.io.Serializable;

@Data
public class TestRecordListParam implements Serializable {
    private long activityId;
}
