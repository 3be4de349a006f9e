/*
 * Holds a comment count keyed by source id and source type.
 */
package net.calvevan.activity.dto;

import lombok.Data;

@Data
public class CommentCountDto {
    private long sourceId;
    private int sourceType;
    private int commentCount;
}
