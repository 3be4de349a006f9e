package net.calvevan.activity.service;

import com.we.base.common.enums.ScopeTypeEnum;
import com.we.base.common.enums.activity.ActivityStatusEnum;
import com.we.core.common.util.EnumUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.calvevan.activity.dto.ActivityBizSimpleDto;
import net.calvevan.activity.dto.OpusBizSimpleDto;

import org.springframework.stereotype.Service;

@Service("portBizService")
public class PortalBizService implements IPortalBizService {

    @Override
    public List<ActivityBizSimpleDto> queryHotActivitis(int number) {
        return null;
    }

    @Override
    public List<ActivityBizSimpleDto> queryAvailableActivities() {
        return null;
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
        return EnumUtil.enumToList(ActivityStatusEnum.class,p->p.getIntkey()>ActivityStatusEnum.NEW.getIntkey());
    }

    @Override
    public List<Integer> queryGradeYear() {
        int currentYear= Calendar.getInstance().get(Calendar.YEAR);
        List<Integer> list = new ArrayList<>();
        for(int i=0;i<8;i++){
            list.add(currentYear-i);
        }
        return list;
    }

}
