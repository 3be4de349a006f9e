/*
 * Every method takes a table name string, so a single service covers several tables: a paged
 * AreaInfoDto query, plus update and delete.
 */
package net.calvevan.activity.service;

import com.we.core.db.page.Page;

import net.calvevan.activity.dto.AreaInfoDto;

public interface IAreaInfoService {

    Page<AreaInfoDto> queryTableWithEmptyAreaInfo(String tableName, Page page);

    void updateAreaInfo(String tableName, AreaInfoDto areaInfoDto);

    void deleteRecord(String tableName, AreaInfoDto areaInfoDto);
}
