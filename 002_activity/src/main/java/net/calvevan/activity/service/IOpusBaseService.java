/*
 * Declares a single list lookup of OpusDto records filtered by an OpusSearchParam, and does not
 * extend IBaseService.
 */
package net.calvevan.activity.service;

import java.util.List;

import net.calvevan.activity.dto.OpusDto;
import net.calvevan.activity.params.OpusSearchParam;

public interface IOpusBaseService  {

    /**
     * 方法描述：通过参数获取列表
     * 
     * @param searchParam 查询参数
     */
    List<OpusDto> listByParam(OpusSearchParam searchParam);
}
