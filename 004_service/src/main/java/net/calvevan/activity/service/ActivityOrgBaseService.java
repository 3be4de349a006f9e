/*
 * Reads the organisations of a city from activity_org as plain maps rather than DTOs.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.calvevan.activity.dao.ActivityOrgBaseDao;
import net.calvevan.activity.dto.ActivityOrgDto;
import net.calvevan.activity.entity.ActivityOrgEntity;

import org.springframework.stereotype.Service;

/**
 * 城市的机构（activity_org）
 */
@Service
public class ActivityOrgBaseService extends BaseServiceSupport<ActivityOrgBaseDao, ActivityOrgEntity, ActivityOrgDto>
        implements IActivityOrgBaseService {

    /**
     * 方法描述：获取城市的机构（id、cityCode、orgName、orgCode）
     */
    @Override
    public List<Map> getMechanismByCityCode(String cityCode) {
        // The aliases make the map keys cityCode, orgName and orgCode instead of the column names.
        // The result of selectMaps is copied into a new ArrayList before it is returned.
        return new ArrayList<>(dao.selectMaps(Wrappers.<ActivityOrgEntity>query()
                .select("id", "city_code AS cityCode", "org_name AS orgName", "org_code AS orgCode").eq("city_code", cityCode)));
    }
}
