/*
 * Describes one creation classification: its type, source ID, own ID, name, introduction, and
 * lists of format requirement codes and grades; it is the list element type in ActivityAddBizParam
 * and ThemeTemplateAddBizParam.
 */
package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;

import java.util.List;

import lombok.Data;

@Data
public class OpusClassifyBizAddParam extends BaseParam {

    /**
     * 类型
     */
    private int type;


    /**
     * 来源ID
     */
    private long sourceId;


    /**
     * 分类ID
     */
    private long id;


    /**
     * 分类名称
     */
    private String name;


    /**
     * 分类简介
     */
    private String intro;


    /**
     * 格式要求
     */
    private List<Integer> formats;

    /**
     * 年级
     */
    private List<Integer> grades;
}
