/*
 * Template resource DTO plus the linked book's name, publisher and cover image URL.
 */
package net.calvevan.activity.dto;

import lombok.Data;

@Data
public class TemplateResourceBizDto extends TemplateResourceDto {

    /**
     * 名字 , 图书名字
     */
    private String name;

    /**
     * 出版社
     */
    private String publishHouse;

    private String bookCoverUrl;
}
