// Stand-in for the term service's TermDto (com.we.base.term.dto).
package com.we.base.term.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class TermDto implements Serializable {
    private long id;
    private String name;
}
