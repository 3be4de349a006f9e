/*
 * Lists template resource rows, optionally one page at a time, and deletes them; every path
 * filters by the match condition of the search param.
 */
package net.calvevan.activity.service;

import com.we.core.db.page.Page;

import net.calvevan.activity.dao.TemplateResourceBaseDao;
import net.calvevan.activity.dto.TemplateResourceDto;
import net.calvevan.activity.entity.TemplateResourceEntity;
import net.calvevan.activity.params.templateResource.TemplateResourceAddParam;
import net.calvevan.activity.params.templateResource.TemplateResourceSearchParam;
import net.calvevan.activity.params.templateResource.TemplateResourceUpdateParam;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 模板书籍资源
 */
@Service
public class TemplateResourceBaseService extends BaseServiceImpl<TemplateResourceBaseDao, TemplateResourceEntity, TemplateResourceDto,
        TemplateResourceAddParam, TemplateResourceUpdateParam>
        implements ITemplateResourceBaseService {

    @Override
    public List<TemplateResourceDto> listByParam(TemplateResourceSearchParam searchParam) {
        // Delegates with a null page, so the unpaged list keeps the same filter and id order as
        // the paged one.
        return listByParam(searchParam, null);
    }

    @Override
    public List<TemplateResourceDto> listByParam(TemplateResourceSearchParam searchParam, Page page) {
        // Ordering by id gives each row a fixed position, so consecutive pages follow on from each
        // other.
        return list(match(searchParam).orderByAsc("id"), page);
    }

    @Override
    public int delByParam(TemplateResourceSearchParam deleteParam) {
        // Uses the same match as listing, so it deletes what listByParam returns for the param and
        // reports the count.
        return deleteWhere(match(deleteParam));
    }
}
