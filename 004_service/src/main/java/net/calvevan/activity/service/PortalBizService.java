/*
 * Supplies portal list data: hot activities, activities in the learning status, option lists built
 * from the scope type and activity status enums, and a descending list of grade years. Activity
 * results are copied into simple DTOs with BeanTransferUtil, and the enum lists come from
 * EnumUtil.enumToList.
 */
package net.calvevan.activity.service;

import com.we.base.common.enums.ScopeTypeEnum;
import com.we.base.common.enums.activity.ActivityStatusEnum;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.core.common.util.EnumUtil;
import com.we.core.db.page.Page;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.calvevan.activity.constant.ActivityConstant;
import net.calvevan.activity.dto.ActivityBizSimpleDto;
import net.calvevan.activity.dto.OpusBizSimpleDto;
import net.calvevan.activity.params.ActivitySearchParam;
import net.calvevan.activity.params.PagingQueryForm;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("portBizService")
public class PortalBizService implements IPortalBizService {

    @Autowired
    private IActivityBizService activityBizService;

    @Autowired
    private IActivityBaseService activityBaseService;

    @Override
    public List<ActivityBizSimpleDto> queryHotActivities(int number) {
        // The page size caps the result at number items. The page number keeps the Page default,
        // and the query form has no criteria set.
        Page page = new Page();
        page.setPageSize(number);
        return BeanTransferUtil.toList(activityBizService.getPopularActivity(new PagingQueryForm(), page).getList(),
                ActivityBizSimpleDto.class);
    }

    @Override
    public List<ActivityBizSimpleDto> queryAvailableActivities() {
        ActivitySearchParam searchParam = new ActivitySearchParam();
        // Only activities whose status equals the learning status are returned, with no paging.
        searchParam.setStatus(ActivityStatusEnum.LEARNING.getIntkey());
        return BeanTransferUtil.toList(activityBaseService.listByParam(searchParam), ActivityBizSimpleDto.class);
    }

    @Override
    public List<OpusBizSimpleDto> queryHotOpus(int number) {
        return null;
    }

    @Override
    public List<Map<String, Object>> queryScopeTypes() {
       return EnumUtil.enumToList(ScopeTypeEnum.class);
    }

    @Override
    public List<Map<String, Object>> queryFrontStatus() {
        // Keeps only statuses whose int key is greater than the new status's key, so the new
        // status and any status below it are left out of the front-end list.
        return EnumUtil.enumToList(ActivityStatusEnum.class,p->p.getIntkey()>ActivityStatusEnum.NEW.getIntkey());
    }

    @Override
    public List<Integer> queryGradeYear() {
        int currentYear= Calendar.getInstance().get(Calendar.YEAR);
        List<Integer> list = new ArrayList<>();
        // Counts back from the current year. For example, with a length of 3 the list is the
        // current year, then one year earlier, then two years earlier.
        for(int i=0;i<ActivityConstant.GRADE_YEAR_LIST_LEN;i++){
            list.add(currentYear-i);
        }
        return list;
    }

}
