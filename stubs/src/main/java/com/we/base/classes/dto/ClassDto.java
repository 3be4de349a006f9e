// Stand-in for the class service's ClassDto (com.we.base.classes.dto).
package com.we.base.classes.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ClassDto implements Serializable {
    private long id;
    private String name;
    private String grades;
    private int productType;
}
