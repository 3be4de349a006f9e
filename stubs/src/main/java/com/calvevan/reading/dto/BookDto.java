// Stand-in for the reading service's BookDto (com.calvevan.reading.dto).
package com.calvevan.reading.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class BookDto implements Serializable {
    private String name;
    private String publishHouse;
    private String coverPath;
}
