// Stand-in for the subject service's SubjectDto (com.we.base.subject.dto).
package com.we.base.subject.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class SubjectDto implements Serializable {
    private long id;
    private String name;
}
