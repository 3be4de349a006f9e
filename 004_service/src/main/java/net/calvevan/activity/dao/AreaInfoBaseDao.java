/*
 * Finds, fills and soft-deletes rows that lack location data, in whatever table is passed as
 * table. The table name is spliced into the SQL text, while the values are bound.
 */
package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.metadata.IPage;

import net.calvevan.activity.dto.AreaInfoDto;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * 地区信息维护，表名只取自IAreaInfoService核对过的表
 */
public interface AreaInfoBaseDao {

    /**
     * Pages rows whose province code is null or empty; ordering by id keeps pages stable between
     * calls.
     */
    @Select("SELECT id, creater_id, delete_mark, province_code, city_code, area_code, school_id, class_id, enrollment_year"
            + " FROM ${table} WHERE delete_mark = 0 AND (province_code IS NULL OR province_code = '') ORDER BY id")
    IPage<AreaInfoDto> queryEmptyAreaInfo(IPage<AreaInfoDto> page, @Param("table") String table);

    /**
     * Overwrites all six location fields of row info.id and returns 0 when no row has that id.
     */
    @Update("UPDATE ${table} SET province_code = #{info.provinceCode}, city_code = #{info.cityCode},"
            + " area_code = #{info.areaCode}, school_id = #{info.schoolId}, class_id = #{info.classId},"
            + " enrollment_year = #{info.enrollmentYear} WHERE id = #{info.id}")
    int updateAreaInfo(@Param("table") String table, @Param("info") AreaInfoDto info);

    /**
     * Soft delete: the row stays in the table, but queryEmptyAreaInfo no longer returns it.
     */
    @Update("UPDATE ${table} SET delete_mark = 1 WHERE id = #{id}")
    int deleteRecord(@Param("table") String table, @Param("id") long id);
}
