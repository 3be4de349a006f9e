package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import net.calvevan.activity.dto.ActivitySimpleResultDto;
import net.calvevan.activity.entity.ActivityStatisEntity;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 活动参与统计（activity_statis）
 */
public interface ActivityStatisBaseDao extends BaseMapper<ActivityStatisEntity> {

    /**
     * The activities with their statistics, most participants first, of a status (null: any).
     */
    @Select("<script>SELECT a.id, a.title, a.cover_path, a.status, a.platform_id, a.product_id, a.creater_id,"
            + " DATE_FORMAT(a.begin_time, '%Y-%m-%d %H:%i:%s') AS begin_time, DATE_FORMAT(a.end_time, '%Y-%m-%d %H:%i:%s') AS end_time,"
            + " s.opus_number, s.participant_number"
            + " FROM activity a JOIN activity_statis s ON s.activity_id = a.id AND s.delete_mark = 0 WHERE a.delete_mark = 0"
            + "<if test='status != null'> AND a.status = #{status}</if>"
            + " ORDER BY s.participant_number DESC, a.id DESC</script>")
    IPage<ActivitySimpleResultDto> popular(IPage<ActivitySimpleResultDto> page, @Param("status") Integer status);
}
