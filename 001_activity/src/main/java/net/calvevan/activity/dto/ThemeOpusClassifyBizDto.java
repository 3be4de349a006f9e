/*
 * Classification DTO plus lists of integer codes for work formats and applicable grades.
 */
package net.calvevan.activity.dto;

import java.util.List;

import lombok.Data;

@Data
public class ThemeOpusClassifyBizDto extends ThemeOpusClassifyDto {


    /**
     * 作品分类
     */
    private List<Integer> formats;

    /**
     * 适用阶段
     */
    private List<Integer> grades;
}
