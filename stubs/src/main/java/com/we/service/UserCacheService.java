// Stand-in for the platform's UserCacheService (com.we.service): users, their schools and classes, from the stub_ tables.
package com.we.service;

import com.we.base.classes.dto.ClassDto;
import com.we.base.common.enums.RoleTypeEnum;
import com.we.base.organization.dto.OrganizationDto;
import com.we.base.organization.param.OrganizationListAreaCodeParam;
import com.we.base.organization.service.IOrganizationBaseService;
import com.we.base.user.dto.UserDetailDto;
import com.we.biz.user.dto.SchoolInfoDto;
import com.we.biz.user.dto.UserInfoDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import stubs.StubTables;

@Service
public class UserCacheService extends StubTables {

    /** The role of teachers in stub_user.role_id (students and parents are in RoleTypeEnum). */
    private static final int TEACHER_ROLE = 2;

    @Autowired
    private IOrganizationBaseService organizationBaseService;

    /** Null when the user has no school. */
    public SchoolInfoDto getSchoolInfo(long userId) {
        return one(SchoolInfoDto.class, "SELECT s.id, s.name, s.province_code, s.city_code, s.area_code,"
                + " p.name province_name, c.name city_name, a.name area_name FROM stub_user u"
                + " JOIN stub_school s ON s.id = u.school_id LEFT JOIN stub_area p ON p.code = s.province_code"
                + " LEFT JOIN stub_area c ON c.code = s.city_code LEFT JOIN stub_area a ON a.code = s.area_code"
                + " WHERE u.id = :userId", "userId", userId);
    }

    /** Null for an unknown user. */
    public UserDetailDto getUserDetailDto(long userId) {
        return one(UserDetailDto.class, "SELECT id user_id, full_name, avatar FROM stub_user WHERE id = :userId",
                "userId", userId);
    }

    /** Null for an unknown user. */
    public UserInfoDto getUserInfo(long userId) {
        UserInfoDto info = one(UserInfoDto.class, "SELECT name, full_name FROM stub_user WHERE id = :userId",
                "userId", userId);
        if (info != null) {
            info.setSchoolInfo(getSchoolInfo(userId));
            info.setClassDtoList(list4Class(userId));
        }
        return info;
    }

    /** The user's classes, the first one being the main class. */
    public List<ClassDto> list4Class(long userId) {
        return list(ClassDto.class, "SELECT c.id, c.name, c.grades, c.product_type FROM stub_user_class uc"
                + " JOIN stub_class c ON c.id = uc.class_id WHERE uc.user_id = :userId ORDER BY c.id", "userId", userId);
    }

    public List<Long> list4ClassStudent(long classId) {
        return list4ClassRole(classId, RoleTypeEnum.STUDENT.intKey());
    }

    public List<Long> list4ClassTeacher(long classId) {
        return list4ClassRole(classId, TEACHER_ROLE);
    }

    /** The schools under a province, city or district code. */
    public List<OrganizationDto> listSchoolByAreaCode(String areaCode) {
        OrganizationListAreaCodeParam param = new OrganizationListAreaCodeParam();
        param.setAreaCode(areaCode);
        return organizationBaseService.findLikeAreaCode(param);
    }

    private List<Long> list4ClassRole(long classId, int roleId) {
        return ids("SELECT uc.user_id FROM stub_user_class uc JOIN stub_user u ON u.id = uc.user_id"
                + " WHERE uc.class_id = :classId AND u.role_id = :roleId ORDER BY uc.user_id",
                "classId", classId, "roleId", roleId);
    }
}
