// Stand-in for the user service's IUserDetailService (com.we.biz.user.service): injected only, nothing called.
package com.we.biz.user.service;

public interface IUserDetailService {
}
