// Stand-in for the data service (com.calvevan.data.service): keeps the operation records sent to Kafka in stub_oper_record.
package com.calvevan.data.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.calvevan.data.dto.OperRecordDto;
import com.calvevan.data.param.OperRecordSearchParam;
import com.we.base.message.dto.MessageDto;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.Date;
import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.kafka.annotation.KafkaListener;
import org.springframework.stereotype.Service;

import stubs.StubTables;

@Service
public class OperRecordBaseService extends StubTables implements IOperRecordBaseService {

    /**
     * Stores a MessageDto<OperRecordDto> of the READING_TASK_TOPIC with the user's name, avatar, role, school (and its
     * district) and first class.
     */
    @KafkaListener(topics = "#{T(com.we.base.common.enums.TopicTypeEnum).READING_TASK_TOPIC.value()}",
            groupId = "stubs-oper-record", properties = "auto.offset.reset=earliest")
    public void store(String text) {
        MessageDto<OperRecordDto> message = JSON.parseObject(text, new TypeReference<MessageDto<OperRecordDto>>() {});
        OperRecordDto record = message.getContent();
        jdbc.update("INSERT INTO stub_oper_record (source_id, user_id, app_id, type, other_info, full_name, avatar,"
                + " role_id, school_id, school_name, district_code, class_id, class_name, create_time)"
                + " SELECT :sourceId, :userId, :appId, :type, :otherInfo, u.full_name, u.avatar, IFNULL(u.role_id, 0),"
                + " s.id, s.name, s.area_code, c.id, c.name, :createTime FROM (SELECT 1) one"
                + " LEFT JOIN stub_user u ON u.id = :userId LEFT JOIN stub_school s ON s.id = u.school_id"
                + " LEFT JOIN stub_class c ON c.id = (SELECT MIN(class_id) FROM stub_user_class WHERE user_id = :userId)",
                params("sourceId", record.getSourceId(), "userId", record.getUserId(), "appId", record.getAppId(),
                        "type", record.getType(), "otherInfo", record.getOtherInfo(),
                        "createTime", new Date(message.getTimestamp())));
    }

    @Override
    public Page<OperRecordDto> listByParams(OperRecordSearchParam param, Page page) {
        StringBuilder where = new StringBuilder(" WHERE 1 = 1");
        MapSqlParameterSource values = params("districtCodes", param.getDistrictCodes(),
                "districtCode", param.getDistrictCode(), "schoolId", param.getSchoolId(), "classId", param.getClassId(),
                "types", param.getTypes());
        List<String> districtCodes = param.getDistrictCodes();
        if (districtCodes != null) {
            // a province or city without districts has no records
            where.append(districtCodes.isEmpty() ? " AND 1 = 0" : " AND district_code IN (:districtCodes)");
        }
        if (!Util.isEmpty(param.getDistrictCode())) {
            where.append(" AND district_code = :districtCode");
        }
        if (param.getSchoolId() > 0) {
            where.append(" AND school_id = :schoolId");
        }
        if (param.getClassId() > 0) {
            where.append(" AND class_id = :classId");
        }
        if (!Util.isEmpty(param.getTypes())) {
            where.append(" AND type IN (:types)");
        }
        page.setTotalCount(jdbc.queryForObject("SELECT COUNT(*) FROM stub_oper_record" + where, values, Long.class));
        values.addValue("size", page.getPageSize()).addValue("skip", (page.getCurrentPage() - 1) * page.getPageSize());
        return page.setList(jdbc.query("SELECT source_id, user_id, app_id, type, other_info, avatar, full_name,"
                + " school_name, class_name, role_id, create_time FROM stub_oper_record" + where
                + " ORDER BY create_time DESC, id DESC LIMIT :size OFFSET :skip", values,
                BeanPropertyRowMapper.newInstance(OperRecordDto.class)));
    }
}
