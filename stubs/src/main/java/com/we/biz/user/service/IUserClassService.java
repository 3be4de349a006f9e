// Stand-in for the user service's IUserClassService (com.we.biz.user.service): users and their classes.
package com.we.biz.user.service;

import java.util.List;

public interface IUserClassService {

    /** Ids of the user's classes. */
    long[] getClassId(long userId);

    /** User ids of the class's students, never null. */
    List<Long> list4Student(long classId);
}
