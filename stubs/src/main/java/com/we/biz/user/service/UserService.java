// Stand-in for the user service's IUserClassService and IUserDetailService (com.we.biz.user.service), over UserCacheService.
package com.we.biz.user.service;

import com.we.base.classes.dto.ClassDto;
import com.we.service.UserCacheService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserService implements IUserClassService, IUserDetailService {

    @Autowired
    private UserCacheService userCacheService;

    @Override
    public long[] getClassId(long userId) {
        return userCacheService.list4Class(userId).stream().mapToLong(ClassDto::getId).toArray();
    }

    @Override
    public List<Long> list4Student(long classId) {
        return userCacheService.list4ClassStudent(classId);
    }
}
