/*
 * Pairs a list of work ids with a single status value.
 */
package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;

import java.util.List;

import lombok.Data;

@Data
public class OpusBatchParam extends BaseParam {
    private List<Long> ids;
    private int status;
}
