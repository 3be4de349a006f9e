/*
 * Rebuilds the class medal summary table from user medal data. It first clears the table if it has
 * rows. Then, for each activity id from findAndActivityId, it reads the grouped class medal totals
 * and computes each class's per-student average as a two-decimal string. It adds class and school
 * names and batch-inserts the rows. Finally it sorts the inserted rows by average and writes back
 * a rank for each one.
 */
package net.calvevan.activity.service;

import com.we.base.classes.dto.ClassDto;
import com.we.base.classes.service.IClassBaseService;
import com.we.base.organization.dto.OrganizationDto;
import com.we.base.organization.service.IOrganizationBaseService;
import com.we.biz.user.service.IUserClassService;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.util.BeanTransferUtil;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import net.calvevan.activity.dto.ActivityClassMedalDto;
import net.calvevan.activity.dto.ActivityUserMedalDto;
import net.calvevan.activity.params.ActivityClassMedalAddParam;
import net.calvevan.activity.params.ActivityClassMedalListParam;
import net.calvevan.activity.params.ActivityClassMedalUpdateParam;
import net.calvevan.activity.params.ActivityUserMedalListParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateClassMedalService {
    @Autowired
    private IActivityUserMedalBaseService activityUserMedalBaseService;

    @Autowired
    private IActivityClassMedalBaseService activityClassMedalBaseService;

    @Autowired
    private IUserClassService userClassService;

    @Autowired
    private IClassBaseService classBaseService;

    @Autowired
    private IOrganizationBaseService organizationBaseService;

    @Autowired
    ActivityBizService activityBizService;

    public void updateClassMedal() {
        //先查询班级奖牌汇总表是否为空，非空则删除该表
        List<ActivityClassMedalDto> list = activityClassMedalBaseService.list(new ActivityClassMedalListParam());
        if (!Util.isEmpty(list)) {
            activityClassMedalBaseService.physicallyDelete();
        }
        //找到所有有班级汇总奖牌的活动id
        List<Long> activityIds = activityUserMedalBaseService.findAndActivityId();
        //先根据活动id分组
        activityIds.stream().forEach(a -> {
            ActivityUserMedalListParam activityUserMedalListParam = new ActivityUserMedalListParam();
            activityUserMedalListParam.setActivityId(a);
            //根据活动id分组查询该活动下班级的奖牌总数
            List<ActivityUserMedalDto> andParams = activityUserMedalBaseService.findAndParamsGroup(activityUserMedalListParam);
            List<ActivityClassMedalAddParam> activityClassMedalAddParams = CollectionUtil.list();
            for (ActivityUserMedalDto e : andParams) {
                // Each grouped row is copied into an add param, and its sum becomes the medal
                // number.
                ActivityClassMedalAddParam addParam = BeanTransferUtil.toObject(e, ActivityClassMedalAddParam.class);
                Integer sum = e.getSum();
                addParam.setNumber(sum);
                // A missing or zero classId gets an average of "0" and no class name.
                if (!Util.isEmpty(e.getClassId()) && e.getClassId() != 0L) {
                    //查询该班级的学生数
                    List<Long> users = userClassService.list4Student(e.getClassId());
                    // An empty student list gives "0" instead of dividing by zero. A double
                    // division by zero would yield Infinity or NaN.
                    if (Util.isEmpty(users) && users.size() == 0) {
                        addParam.setAverage("0");
                    } else {
                        //计算平均值
                        double average = (double) sum / users.size();
                        addParam.setAverage(String.format("%.2f", average));
                    }
                    //查询班级名称
                    ClassDto classDto = classBaseService.get(e.getClassId());
                    if (!Util.isEmpty(classDto)) {
                        addParam.setClassName(classDto.getName());
                    }
                } else {
                    addParam.setAverage("0");
                }
                // The school name is looked up only for a non-zero schoolId.
                if (!Util.isEmpty(e.getSchoolId()) && e.getSchoolId() != 0L) {
                    OrganizationDto organizationDto = organizationBaseService.get(e.getSchoolId());
                    if (!Util.isEmpty(organizationDto)) {
                        addParam.setSchoolName(organizationDto.getName());
                    }
                }
                activityClassMedalAddParams.add(addParam);
            }
            //对班级奖牌排序范围
            AtomicInteger i = new AtomicInteger(0);
            Double sums = null;
            // The inserted rows come back as DTOs and are ranked afterwards. Ranking runs
            // separately for each activity.
            List<ActivityClassMedalDto> lists = activityClassMedalBaseService.addBatch(activityClassMedalAddParams);
            // The comparator sorts by parsed average, highest first, and equal averages compare as
            // 0.
            Collections.sort(lists, (o1, o2) -> {
                if (Double.valueOf(o1.getAverage()) < Double.valueOf(o2.getAverage())) {
                    return 1;
                }
                if (Objects.equals(Double.valueOf(o1.getAverage()), Double.valueOf(o2.getAverage()))) {
                    return 0;
                }
                return -1;
            });
            for (ActivityClassMedalDto e : lists){
                ActivityClassMedalUpdateParam updateParam = BeanTransferUtil.toObject(e, ActivityClassMedalUpdateParam.class);
                // Equal averages share a rank and the next distinct average gets the next number.
                // For example, 5.00, 5.00 and 3.50 receive ranks 1, 1 and 2. Because sums starts
                // as null, the first row always moves the rank from 0 to 1.
                if (!Double.valueOf(e.getAverage()).equals(sums)) {
                    i.set(i.get() + 1);
                }
                updateParam.setOrderNumber(i.get());
                sums = Double.valueOf(e.getAverage());
                // Each row is written back with its own update call.
                activityClassMedalBaseService.updateOne(updateParam);
            }
        });
    }
}
