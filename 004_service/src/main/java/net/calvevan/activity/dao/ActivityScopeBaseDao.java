package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;
import java.util.Map;

import net.calvevan.activity.dto.ActivityScopeStatusDto;
import net.calvevan.activity.entity.ActivityScopeEntity;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 活动范围（activity_scope）
 */
public interface ActivityScopeBaseDao extends BaseMapper<ActivityScopeEntity> {

    /**
     * The published activities of the scopes of a type and ids that had begun by the day, counted by their status on
     * that day (3 in progress, 4 ended): keys status (Integer) and number (Long).
     */
    @Select("<script>SELECT CAST(IF(DATE(a.end_time) &lt; #{day}, 4, 3) AS INT) AS status, COUNT(DISTINCT a.id) AS number"
            + " FROM activity a JOIN activity_scope s ON s.activity_id = a.id AND s.delete_mark = 0"
            + " WHERE a.delete_mark = 0 AND a.status &gt; 1 AND DATE(a.begin_time) &lt;= #{day} AND s.scope_type_id = #{scopeTypeId}"
            + " AND s.scope_id IN <foreach collection='scopeIds' item='i' open='(' separator=',' close=')'>#{i}</foreach>"
            + " GROUP BY 1</script>")
    List<Map<String, Object>> countStatus(@Param("scopeTypeId") int scopeTypeId, @Param("scopeIds") String[] scopeIds, @Param("day") String day);

    /**
     * The scope rows with their activity's status, of a province (the country, the province, its cities and areas and
     * its schools' scopes) or of a school; cityCode and areaCode are "0" where the scope covers the whole level.
     */
    @Select("<script>SELECT s.id, s.activity_id, s.scope_type_id, s.scope_id, s.province_code, s.school_id, a.status,"
            + " CASE WHEN s.scope_type_id IN (1, 6) THEN '0' WHEN s.scope_type_id = 2 THEN s.scope_id ELSE COALESCE(NULLIF(s.city_code, ''), '0') END AS city_code,"
            + " CASE WHEN s.scope_type_id IN (1, 2, 6) THEN '0' WHEN s.scope_type_id = 3 THEN s.scope_id ELSE COALESCE(NULLIF(s.area_code, ''), '0') END AS area_code"
            + " FROM activity_scope s JOIN activity a ON a.id = s.activity_id AND a.delete_mark = 0 WHERE s.delete_mark = 0"
            + "<if test='provinceCode != null'> AND (s.scope_type_id = 6 OR s.province_code = #{provinceCode}"
            + " OR s.scope_type_id IN (1, 2, 3) AND LEFT(s.scope_id, 2) = LEFT(#{provinceCode}, 2))</if>"
            + "<if test='schoolId != null'> AND (s.school_id = #{schoolId} OR s.scope_type_id = 4 AND s.scope_id = #{schoolId})</if>"
            + "</script>")
    List<ActivityScopeStatusDto> statusRows(@Param("provinceCode") String provinceCode, @Param("schoolId") Long schoolId);
}
