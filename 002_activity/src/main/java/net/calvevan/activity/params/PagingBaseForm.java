/*
 * Serializable base paging request carrying a sort key, page number and page size, each preset on
 * construction.
 */
package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;

import java.io.Serializable;

import lombok.Data;
import net.calvevan.activity.constant.ActivityConstant;
import net.calvevan.activity.enums.ActivityPortalOrderByEnum;

/**
 * @description: 基本分页VO
 */
@Data
public class PagingBaseForm extends BaseParam implements Serializable
{
    /**
     * Defaults to the create-time sort key; it is boxed, so a setter can clear it to null.
     */
    private Integer     orderBy         = ActivityPortalOrderByEnum.CREATE_TIME
            .getIntKey();       //根据哪个字段排序

    private int         currentPage     = ActivityConstant.DEFAULT_PAGE;    //当前页码

    /**
     * Ten rows per page unless the caller sets another size.
     */
    private int         pageSize        = 10; //每页显示条数

}
