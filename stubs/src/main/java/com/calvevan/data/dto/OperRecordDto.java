// Stand-in for the data service's OperRecordDto (com.calvevan.data.dto): an operation record with its user's details.
package com.calvevan.data.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

@Data
@NoArgsConstructor
public class OperRecordDto implements Serializable {
    private long sourceId;
    private long userId;
    private long appId;
    private int type;
    private String otherInfo;
    private String avatar;
    private String fullName;
    private String schoolName;
    private String className;
    private int roleId;
    private Date createTime;

    public OperRecordDto(long sourceId, long userId, long appId, int type, String otherInfo) {
        this.sourceId = sourceId;
        this.userId = userId;
        this.appId = appId;
        this.type = type;
        this.otherInfo = otherInfo;
    }
}
