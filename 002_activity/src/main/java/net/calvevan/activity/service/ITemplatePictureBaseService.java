/*
 * Declares operations on TemplatePictureDto records, typed through IBaseService with the
 * template-picture add and update params. Listing and deletion accept the same
 * TemplatePictureSearchParam type, so one filter object serves both calls; deleteByParam returns
 * an int.
 */
package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;

import java.util.List;

import net.calvevan.activity.dto.TemplatePictureDto;
import net.calvevan.activity.params.templatePicture.TemplatePictureAddParam;
import net.calvevan.activity.params.templatePicture.TemplatePictureSearchParam;
import net.calvevan.activity.params.templatePicture.TemplatePictureUpdateParam;

public interface ITemplatePictureBaseService extends IBaseService<TemplatePictureDto, TemplatePictureAddParam,
        TemplatePictureUpdateParam> {

    /**
     * 方法描述：通过参数获取列表
     *
     * @param searchParam 查询参数
     */
    List<TemplatePictureDto> listByParam(TemplatePictureSearchParam searchParam);

    /**
     * 方法描述：通过复合参数删除
     *
     * @param deleteParam 参数
     */
    int deleteByParam(TemplatePictureSearchParam deleteParam);

}
