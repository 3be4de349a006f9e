/*
 * Finds, fills in or removes records whose area information is empty, in one of a fixed set of
 * tables named by the caller. Each method passes the name through table first, so only names in
 * TABLES ever reach the DAO.
 */
package net.calvevan.activity.service;

import com.we.core.db.page.Page;

import net.calvevan.activity.dao.AreaInfoBaseDao;
import net.calvevan.activity.dto.AreaInfoDto;

import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 补全记录中空的地区信息，表只限AreaInfoBizService给出的这些
 */
@Service
public class AreaInfoService implements IAreaInfoService {

    /**
     * Set.of makes this set immutable; its contains throws NullPointerException for a null name.
     */
    private static final Set<String> TABLES = Set.of("ba_activity_user", "ba_recommend", "bd_appraise", "bd_comment",
            "bd_enclosure", "bd_history_draft", "bd_like", "bd_opus", "bd_seal");

    @Autowired
    private AreaInfoBaseDao areaInfoBaseDao;

    /**
     * 地区信息为空的记录，分页
     */
    @Override
    public Page<AreaInfoDto> queryTableWithEmptyAreaInfo(String tableName, Page page) {
        String table = table(tableName);
        // page fills in the page's total count; the records are then placed on the same page
        // object, which is answered.
        return page.setList(BaseServiceSupport.<AreaInfoDto>page(page, p -> areaInfoBaseDao.queryEmptyAreaInfo(p, table)));
    }

    @Override
    public void updateAreaInfo(String tableName, AreaInfoDto areaInfoDto) {
        areaInfoBaseDao.updateAreaInfo(table(tableName), areaInfoDto);
    }

    @Override
    public void deleteRecord(String tableName, AreaInfoDto areaInfoDto) {
        areaInfoBaseDao.deleteRecord(table(tableName), areaInfoDto.getId());
    }

    private static String table(String tableName) {
        if (!TABLES.contains(tableName)) {
            // An unknown name, such as bd_user, stops the call before any SQL runs.
            throw new IllegalArgumentException("no area info table: " + tableName);
        }
        return tableName;
    }
}
