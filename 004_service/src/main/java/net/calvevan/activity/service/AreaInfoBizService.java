/*
 * Backfills missing location data (province, city, area, school, class, enrollment year) on rows
 * in a fixed set of tables. For each table, rows that need filling are read a page at a time
 * through IAreaInfoService. Each row's creator is looked up in UserCacheService, and the row is
 * written back with that creator's school and first class.
 */
package net.calvevan.activity.service;

import com.we.base.classes.dto.ClassDto;
import com.we.biz.user.dto.SchoolInfoDto;
import com.we.biz.user.service.IUserDetailService;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.service.UserCacheService;

import java.util.Arrays;
import java.util.List;

import net.calvevan.activity.dto.AreaInfoDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AreaInfoBizService {

    @Autowired
    IAreaInfoService areaInfoService;

    @Autowired
    UserCacheService userCacheService;

    @Autowired
    IUserDetailService userDetailService;

    public void updateEmptyAreaInfo() {
        // These table names are passed unchanged to IAreaInfoService, so adding a table here
        // brings it into the backfill.
        String[] tables = {"ba_activity_user",
                "ba_recommend",
                "bd_appraise",
                "bd_comment",
                "bd_enclosure",
                "bd_history_draft",
                "bd_like",
                "bd_opus",
                "bd_seal"};
        // The tables are handled one after another. If one table throws, the tables after it are
        // not processed.
        Arrays.asList(tables).stream().forEach(p -> {
            updateTableEmptyAreaInfo(p);
        });
    }

    public void updateTableEmptyAreaInfo(String tableName) {
        // A null or empty table name is skipped, with no query made.
        if(Util.isEmpty(tableName)) {
            return;
        }
        // Rows are fetched in pages of 10, from the last page back: a fixed row leaves the query,
        // which moves only the rows after it.
        Page page = new Page();
        page.setCurrentPage(1);
        page.setPageSize(10);
        // The first query only learns the page count. For example, 25 matching rows at 10 per page
        // give 3 pages, so the loop starts on page 3.
        Page<AreaInfoDto> resultPage = areaInfoService.queryTableWithEmptyAreaInfo(tableName, page);
        int maxTime = resultPage.getPageCount();
        page.setCurrentPage(maxTime);
        resultPage = areaInfoService.queryTableWithEmptyAreaInfo(tableName, page);
        // maxTime limits the loop to the starting page count, counting down once per page (3, 2, 1
        // in the example). A count of 0 means no pass at all.
        while(maxTime > 0) {
            // An empty or missing page ends the loop early, even if maxTime is still above zero.
            if(!Util.isEmpty(resultPage) && !Util.isEmpty(resultPage.getList())) {
                updateTableEmptyAreaInfoByUserInfo(tableName, resultPage.getList());
                page.setCurrentPage(page.getCurrentPage() - 1);
                resultPage = areaInfoService.queryTableWithEmptyAreaInfo(tableName, page);
                maxTime--;
                continue;
            } else {
                break;
            }
        }
    }

    private void updateTableEmptyAreaInfoByUserInfo(String tableName, List<AreaInfoDto> list) {
        if(Util.isEmpty(list)) {
            return;
        }
        for(AreaInfoDto areaInfoDto : list) {
            // Both lookups use the row's creator id. The class list is fetched even when the
            // school lookup later causes the row to be skipped.
            SchoolInfoDto schoolInfoDto = userCacheService.getSchoolInfo(areaInfoDto.getCreaterId());
            List<ClassDto> classDtoList = userCacheService.list4Class(areaInfoDto.getCreaterId());
            // Without school info the row is left as it is, and it stays in the empty-area query
            // for later runs.
            if(Util.isEmpty(schoolInfoDto)) {
                continue;
            }
            areaInfoDto.setProvinceCode(schoolInfoDto.getProvinceCode());
            areaInfoDto.setCityCode(schoolInfoDto.getCityCode());
            areaInfoDto.setAreaCode(schoolInfoDto.getAreaCode());
            areaInfoDto.setSchoolId(schoolInfoDto.getId());
            // The first class in the list supplies the class id and enrollment year. With no
            // classes, those two fields keep their prior values.
            if(!Util.isEmpty(classDtoList)) {
                ClassDto classDto = classDtoList.get(0);
                areaInfoDto.setClassId(classDto.getId());
                areaInfoDto.setEnrollmentYear(classDto.getGrades());
            }
            areaInfoService.updateAreaInfo(tableName, areaInfoDto);
        }
    }

    /**
     * Another fill strategy: a row is updated when its creator has school info and deleted when
     * the creator has none.
     */
    private void updateTableEmptyAreaInfoByDubboUserInfo(String tableName, List<AreaInfoDto> list) {
        list.stream().forEach(p -> {
            try {
                SchoolInfoDto schoolInfoDto = userCacheService.getSchoolInfo(p.getCreaterId());
                if(!Util.isEmpty(schoolInfoDto)) {
                    p.setProvinceCode(schoolInfoDto.getProvinceCode());
                    p.setCityCode(schoolInfoDto.getCityCode());
                    p.setAreaCode(schoolInfoDto.getAreaCode());
                    p.setSchoolId(schoolInfoDto.getId());
                    List<ClassDto> classDtoList =
                            userCacheService.list4Class(p.getCreaterId());
                    p.setClassId(classDtoList.get(0).getId());
                    p.setEnrollmentYear(classDtoList.get(0).getGrades());
                    areaInfoService.updateAreaInfo(tableName, p);
                } else {
                    areaInfoService.deleteRecord(tableName, p);
                }
            } catch (NullPointerException e) {
                areaInfoService.deleteRecord(tableName, p);
            }
        });
    }

}
