// Stand-in for the area service (com.we.base.area.service): the area tree in stub_area.
package com.we.base.area.service;

import com.we.base.area.dto.AreaDto;

import java.util.List;

import org.springframework.stereotype.Service;

import stubs.StubTables;

@Service
public class AreaBaseService extends StubTables implements IAreaBaseService {

    private static final String SELECT = "SELECT code, level, parent_code FROM stub_area";

    @Override
    public AreaDto get(String areaCode) {
        return one(AreaDto.class, SELECT + " WHERE code = :code", "code", areaCode);
    }

    @Override
    public List<AreaDto> list4City(String provinceCode) {
        return children(provinceCode, "1");
    }

    @Override
    public List<AreaDto> list4District(String cityCode) {
        return children(cityCode, "2");
    }

    private List<AreaDto> children(String parentCode, String level) {
        return list(AreaDto.class, SELECT + " WHERE parent_code = :parentCode AND level = :level ORDER BY code",
                "parentCode", parentCode, "level", level);
    }
}
