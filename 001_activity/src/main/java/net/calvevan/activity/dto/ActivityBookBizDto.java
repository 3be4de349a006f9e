/*
 * Book DTO plus the book's name and publishing house for display.
 */
package net.calvevan.activity.dto;

import lombok.Data;

@Data
public class ActivityBookBizDto extends ActivityBookDto {

    /**
     * 图书名字
     */
    private String name;

    /**
     * 出版社
     */
    private String publishHouse;
}
