// Stand-in for the recite service's ReciteChapterDto (com.calvevan.recite.dto).
package com.calvevan.recite.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ReciteChapterDto implements Serializable {
    private String coverPath;
    private String bookCode;
}
