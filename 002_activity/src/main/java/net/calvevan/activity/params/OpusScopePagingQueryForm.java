/*
 * Extends the work paging query with a required visibility scope: a type id of at least 1 and a
 * non-null scope id.
 */
package net.calvevan.activity.params;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class OpusScopePagingQueryForm extends OpusPagingQueryForm {
    /*** 可见范围类型 */
    @NotNull(message = "请指定范围类型")
    @DecimalMin(value = "1", message = "请指定范围类型")
    private int scopeTypeId;
    /*** 可见范围 */
    @NotNull(message = "请指定范围")
    private String scopeId;

}
