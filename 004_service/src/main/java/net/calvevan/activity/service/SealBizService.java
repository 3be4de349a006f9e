/*
 * Manages seals. The list a user sees is the shared default seals followed by that user's own
 * seals. Each set is read through a Redis cache with a fixed expiry and is filled from the seal
 * base service on a miss. Add, delete and update go through the base service and, on success, drop
 * a user's cached list so the next read reloads it; the default list is never evicted here. New
 * seals take their creator from the session user and their region, school, class and enrollment
 * year from the user detail.
 */
package net.calvevan.activity.service;

import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.JsonUtil;
import com.we.core.common.util.Util;
import com.we.core.redis.IRedisDao;
import com.we.sso.client.util.SessionLocal;

import java.util.Collections;
import java.util.List;

import net.calvevan.activity.constant.OpusCacheConstant;
import net.calvevan.activity.dto.SealDto;
import net.calvevan.activity.entity.SealEntity;
import net.calvevan.activity.params.SealAddForm;
import net.calvevan.activity.params.SealUpdateForm;
import net.calvevan.activity.params.UserDetailForm;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SealBizService {

    @Autowired
    SealBaseService sealBaseService;

    @Autowired
    IRedisDao redisDao;

    @Autowired
    IActivityBizService activityBizService;

    public List<SealEntity> list(Long currentUserId){
       return queryDefaultAndUserList(currentUserId);
    }

    /**
     * Defaults come first, and user seals are appended to that same list object. A missing or
     * empty user list leaves just the defaults.
     */
    private List<SealEntity> queryDefaultAndUserList(Long currentUserId){
        List<SealEntity> defaultList = queryDefaultList();
        List<SealEntity> teacherList = queryUserList(currentUserId);
        if(!Util.isEmpty(teacherList)){
            defaultList.addAll(teacherList);
        }
        return defaultList;
    }
    private List<SealEntity> queryUserList(Long currentUserId){
        // A null or empty user id skips both cache and database and yields an immutable empty
        // list.
        if(Util.isEmpty(currentUserId)){
           return Collections.EMPTY_LIST;
        }
        List<SealEntity> userList = null;
        String key = OpusCacheConstant.CURRENTUSER_SEAL_LIST_PREFIX.concat(currentUserId.toString());
        String cacheStr=redisDao.get(key);
        if(!Util.isEmpty(cacheStr)){
            userList = JsonUtil.fromJsonAsList(SealEntity.class,cacheStr);
            return userList;
        }
        // An empty database result is returned without being cached, so a user with no seals
        // reaches the database on every call.
        userList = sealBaseService.list(currentUserId);
        if(Util.isEmpty(userList)){
          return Collections.EMPTY_LIST;
        }
        redisDao.set(key,JsonUtil.toJson(userList));
        redisDao.expire(key,OpusCacheConstant.DEFAULT_EXPIRE);
        return userList;
    }
    private void clearUserSealList(Long currentUserId){
        String key = OpusCacheConstant.CURRENTUSER_SEAL_LIST_PREFIX.concat(currentUserId.toString());
        if(redisDao.exists(key) ){
            redisDao.del(key);
        }
    }
    private List<SealEntity> queryDefaultList(){
        List<SealEntity> defaultList =  null;
        String key = OpusCacheConstant.DEFAULT_SEAL_LIST;
        String cacheStr=redisDao.get(key);
        if(!Util.isEmpty(cacheStr)){
           defaultList = JsonUtil.fromJsonAsList(SealEntity.class,cacheStr);
           return defaultList;
        }
        defaultList =sealBaseService.listDefault();
        // The default list is written to the cache without an emptiness check, unlike the user
        // list.
        redisDao.set(key,JsonUtil.toJson(defaultList));
        redisDao.expire(key,OpusCacheConstant.DEFAULT_EXPIRE);
        return defaultList;
    }

    public SealDto get(long id){
        return sealBaseService.get(id);
    }

    public boolean delete(long id) {
        SealDto dto=get(id);
        // Missing ids and system-provided (initial) seals are rejected with business exceptions
        // before any delete is attempted.
        if(Util.isEmpty(dto)){
            throw ExceptionUtil.bEx("不存在的印章id");
        }
        if(dto.isInitial()){
            throw ExceptionUtil.bEx("系统提供的印章不能删除");
        }
        boolean result =  sealBaseService.delete(id)>0;
        if(result){
            // Evicts the cache of the seal's creator, whose id was read before the delete because
            // the record is gone afterwards.
            clearUserSealList(dto.getCreaterId());
        }
        return result;
    }

    public SealDto add(SealAddForm sealAddForm){
        SealEntity entity = new SealEntity();
        entity.setName(sealAddForm.getName());
        // User-added seals are never marked initial, so delete will accept them.
        entity.setInitial(false);
        entity.setCreaterId(SessionLocal.getUser().getId());
        UserDetailForm userDetail =  activityBizService.getUserDetail();
        entity.setProvinceCode(userDetail.getProvinceCode());
        entity.setCityCode(userDetail.getCityCode());
        entity.setAreaCode(userDetail.getAreaCode());
        entity.setSchoolId(userDetail.getSchoolId());
        entity.setClassId(userDetail.getClassId());
        entity.setEnrollmentYear(userDetail.getEnrollmentYear());
        SealDto result = sealBaseService.add(entity);
        if(!Util.isEmpty(result)){
            clearUserSealList(entity.getCreaterId());
        }
        return result;
    }

    public boolean update (SealUpdateForm sealUpdateForm) {
        boolean result =  sealBaseService.update(sealUpdateForm) > 0;
        if(result){
            // Evicts the cached list of the form's current user id, not a creator id looked up
            // from the seal.
            clearUserSealList(sealUpdateForm.getCurrentUserId());
        }
        return result;
    }


}
