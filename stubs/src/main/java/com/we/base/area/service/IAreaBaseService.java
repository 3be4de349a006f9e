// Stand-in for the area service's IAreaBaseService (com.we.base.area.service).
package com.we.base.area.service;

import com.we.base.area.dto.AreaDto;

import java.util.List;

public interface IAreaBaseService {

    /** Null for an unknown code. */
    AreaDto get(String areaCode);

    List<AreaDto> list4City(String provinceCode);

    List<AreaDto> list4District(String cityCode);
}
