// Stand-in for the recite service's ReciteRecordDto (com.calvevan.recite.dto): one recital of a user.
package com.calvevan.recite.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ReciteRecordDto implements Serializable {
    private String title;
    private int score;
}
