/*
 * Lists and deletes template picture rows through one match condition built from the search param.
 */
package net.calvevan.activity.service;

import net.calvevan.activity.dao.TemplatePictureBaseDao;
import net.calvevan.activity.dto.TemplatePictureDto;
import net.calvevan.activity.entity.TemplatePictureEntity;
import net.calvevan.activity.params.templatePicture.TemplatePictureAddParam;
import net.calvevan.activity.params.templatePicture.TemplatePictureSearchParam;
import net.calvevan.activity.params.templatePicture.TemplatePictureUpdateParam;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 模板图片组件
 */
@Service
public class TemplatePictureBaseService extends BaseServiceImpl<TemplatePictureBaseDao, TemplatePictureEntity, TemplatePictureDto,
        TemplatePictureAddParam, TemplatePictureUpdateParam>
        implements ITemplatePictureBaseService {

    @Override
    public List<TemplatePictureDto> listByParam(TemplatePictureSearchParam searchParam) {
        // Ascending id gives the same order on every call.
        return list(match(searchParam).orderByAsc("id"));
    }

    @Override
    public int deleteByParam(TemplatePictureSearchParam deleteParam) {
        // Deleting and listing share match, so this removes the rows listByParam would return for
        // the same param and reports how many.
        return deleteWhere(match(deleteParam));
    }
}
