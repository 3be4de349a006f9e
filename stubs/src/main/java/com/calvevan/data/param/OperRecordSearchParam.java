// Stand-in for the data service's OperRecordSearchParam (com.calvevan.data.param); 0 ids and null lists filter nothing.
package com.calvevan.data.param;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class OperRecordSearchParam implements Serializable {
    private List<String> districtCodes;
    private String districtCode;
    private long schoolId;
    private long classId;
    private List<Integer> types;
}
