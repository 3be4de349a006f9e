/*
 * Listens to Kafka records and, for the activity message topic only, reads the value as a JSON
 * MessageDto wrapping an OpusDto, then updates two per-student counters for that activity with
 * type 3: the medal row and the student activity statistics row. For each counter it looks up
 * existing rows first, then inserts a row with number 1 when none exists or increments the number
 * of the first match. The school information is fetched once and reused for both inserts. Records
 * on other topics, and null or empty values, are ignored.
 */
package net.calvevan.activity.service.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.we.base.common.enums.TopicTypeEnum;
import com.we.base.message.dto.MessageDto;
import com.we.biz.user.dto.SchoolInfoDto;
import com.we.core.common.util.Util;
import com.we.core.db.util.BeanTransferUtil;
import com.we.service.UserCacheService;

import java.util.List;
import java.util.Optional;

import net.calvevan.activity.dto.ActivityUserMedalDto;
import net.calvevan.activity.dto.OpusDto;
import net.calvevan.activity.dto.StuActivityStatisticsDto;
import net.calvevan.activity.params.ActivityUserMedalAddParam;
import net.calvevan.activity.params.ActivityUserMedalListParam;
import net.calvevan.activity.params.ActivityUserMedalUpdateParam;
import net.calvevan.activity.params.StuActivityStatisticsAddParam;
import net.calvevan.activity.params.StuActivityStatisticsListParam;
import net.calvevan.activity.params.StuActivityStatisticsUpdateParam;
import net.calvevan.activity.service.IActivityUserMedalBaseService;
import net.calvevan.activity.service.IStuActivityStatisticsBaseService;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.kafka.listener.MessageListener;
import org.springframework.stereotype.Component;

/**
 * activity微服务监听消息队列
 */
@Component
public class ActivityMessageConsumer implements MessageListener<Integer,String> {

    private static final Logger log = LoggerFactory.getLogger(ActivityMessageConsumer.class);

    @Autowired
    IStuActivityStatisticsBaseService stuActivityStatisticsBaseService;

    @Autowired
    UserCacheService userCacheService;

    @Autowired
    IActivityUserMedalBaseService activityUserMedalBaseService;


    @Override
    public void onMessage(ConsumerRecord<Integer, String> record) {
        String topic = record.topic();

        //作品提交成功的消息
        if (TopicTypeEnum.ACTIVITY_MESSAGE_TOPIC.value().equals(topic)) {
            String message = null;
            // record.value() can be null; message then stays null and the isEmpty check below
            // skips the record.
            Optional<?> kafkaMessage = Optional.ofNullable(record.value());
            if (kafkaMessage.isPresent()) {
                message = (String) kafkaMessage.get();
                log.info("消息：" + message);
            }
            if(!Util.isEmpty(message)) {
                // The anonymous TypeReference keeps the generic OpusDto type for fastjson; the
                // content is still passed through BeanTransferUtil to obtain an OpusDto instance.
                MessageDto<OpusDto> messageDto = JSON.parseObject(message, new TypeReference<MessageDto<OpusDto>>() {});
                OpusDto opusDto = BeanTransferUtil.toObject(messageDto.getContent(), OpusDto.class);

                //插入  学生活动统计表
                StuActivityStatisticsAddParam stuActivityStatisticsAddParam = new StuActivityStatisticsAddParam();
                stuActivityStatisticsAddParam.setActivityId(opusDto.getActivityId());
                stuActivityStatisticsAddParam.setUserId(opusDto.getStudentId());
                stuActivityStatisticsAddParam.setType(3);

                // This param serves twice: it is copied into a list param to query the existing
                // statistics row, and later, if none is found, filled in and inserted. The query
                // runs before the medal update, and its result is only used further down.
                List<StuActivityStatisticsDto> list = stuActivityStatisticsBaseService.list(BeanTransferUtil.toObject(stuActivityStatisticsAddParam, StuActivityStatisticsListParam.class));

                //插入  勋章表
                ActivityUserMedalListParam activityUserMedalListParam = new ActivityUserMedalListParam();
                activityUserMedalListParam.setActivityId(opusDto.getActivityId());
                activityUserMedalListParam.setCreaterId(opusDto.getStudentId());
                activityUserMedalListParam.setType(3);

                // Medal rows are looked up by activity, by creator id equal to the student, and by
                // type 3.
                List<ActivityUserMedalDto> andParams = activityUserMedalBaseService.findAndParams(activityUserMedalListParam);
                // May be empty; the new rows below are then stored without province, city, area
                // and school fields.
                SchoolInfoDto schoolInfo = userCacheService.getSchoolInfo(opusDto.getStudentId());

                if(Util.isEmpty(andParams)) {
                    ActivityUserMedalAddParam activityUserMedalAddParam = new ActivityUserMedalAddParam();
                    activityUserMedalAddParam.setActivityId(opusDto.getActivityId());
                    activityUserMedalAddParam.setUserId(opusDto.getStudentId());
                    activityUserMedalAddParam.setType(3);
                    // A new medal row starts by counting this one submitted opus.
                    activityUserMedalAddParam.setNumber(1);

                    if(!Util.isEmpty(schoolInfo)){
                        activityUserMedalAddParam.setProvinceCode(schoolInfo.getProvinceCode());
                        activityUserMedalAddParam.setCityCode(schoolInfo.getCityCode());
                        activityUserMedalAddParam.setAreaCode(schoolInfo.getAreaCode());
                        activityUserMedalAddParam.setSchoolId(schoolInfo.getId());
                    }

                    // The class id is set even without school information, unlike the statistics
                    // insert below.
                    activityUserMedalAddParam.setClassId(opusDto.getClassId());

                    activityUserMedalBaseService.addOne(activityUserMedalAddParam);
                }else {
                    ActivityUserMedalDto activityUserMedalDto = andParams.get(0);
                    // Read, increment, write on the first matching row only, e.g. number 4 is
                    // saved as 5; any other matching rows are left unchanged.
                    activityUserMedalDto.setNumber(activityUserMedalDto.getNumber()+1);

                    activityUserMedalBaseService.updateOne(BeanTransferUtil.toObject(activityUserMedalDto,ActivityUserMedalUpdateParam.class));
                }




                if(Util.isEmpty(list)) {
                    if(!Util.isEmpty(schoolInfo)){
                        stuActivityStatisticsAddParam.setProvinceCode(schoolInfo.getProvinceCode());
                        stuActivityStatisticsAddParam.setCityCode(schoolInfo.getCityCode());
                        stuActivityStatisticsAddParam.setAreaCode(schoolInfo.getAreaCode());
                        // Class id and enrollment year are set only inside the school check, so a
                        // new statistics row has neither when no school information is found.
                        stuActivityStatisticsAddParam.setClassId(opusDto.getClassId());
                        stuActivityStatisticsAddParam.setSchoolId(schoolInfo.getId());
                        stuActivityStatisticsAddParam.setEnrollmentYear(opusDto.getEnrollmentYear());
                    }

                    stuActivityStatisticsAddParam.setNumber(1);
                    stuActivityStatisticsBaseService.addOne(stuActivityStatisticsAddParam);
                }else {
                    // The first existing row is copied into an update param and its number raised
                    // by one before saving.
                    StuActivityStatisticsUpdateParam stuActivityStatisticsUpdateParam = BeanTransferUtil.toObject(list.get(0), StuActivityStatisticsUpdateParam.class);
                    stuActivityStatisticsUpdateParam.setNumber(stuActivityStatisticsUpdateParam.getNumber()+1);

                    stuActivityStatisticsBaseService.updateOne(stuActivityStatisticsUpdateParam);
                }
            }
        }
    }
}
