/*
 * Caches ActivityDto objects in Redis as hashes keyed by ACTIVITY_REDIS_KEY_INFOR plus the
 * activity id. Writing turns each declared field with a non-empty getter value into a string entry
 * via reflection; reading walks the public setters, looks up the matching hash field and converts
 * the string to the setter's parameter type. Dates are stored in Date.toString text, which
 * zoneToLocalTime parses back. Conversion failures are swallowed, so an unreadable field is simply
 * left unset.
 */
package net.calvevan.activity.service.util;

import com.we.core.common.util.DateTimeUtil;
import com.we.core.common.util.DateUtil;
import com.we.core.common.util.Util;
import com.we.core.redis.IRedisDao;
import com.we.core.redis.RedisDao;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.calvevan.activity.dto.ActivityDto;
import net.calvevan.activity.service.ActivityBaseService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 活动表redis工具类
 */
public   class ActivityInforRedisUtil {

    @Autowired
    ActivityBaseService activityBaseService;

    /**
     * 活动信息的redis键
     */
    public static final String ACTIVITY_REDIS_KEY_INFOR = "activity_key_current";

    /**
     * 获取redis的Hash中的管理键
     */
    public static String getHashKey(long activityId) {
        // The id is appended with no separator: id 42 gives "activity_key_current42".
        return ACTIVITY_REDIS_KEY_INFOR.concat(String.valueOf(activityId));
    }

    /**
     * 将活动信息写入redis
     *
     * @param redisDao
     * @param activityDtos
     */
    public static void initRedisActivity(IRedisDao redisDao,
                                         List<ActivityDto> activityDtos) {
        activityDtos.stream().forEach(e -> {
            // Builds the same key as getHashKey.
            String hashKey = ACTIVITY_REDIS_KEY_INFOR.concat(String.valueOf(e.id));
            //获取除去属性为null的信息
            Map map= getMap(e);
            //将活动的基本信息保存到redis
            if(redisDao.exists(hashKey)){
                redisDao.del(hashKey);
            }
            redisDao.hmset(hashKey,map);
        });
    }

    /**
     * 将单个活动信息写入redis
     *
     * @param redisDao
     * @param activityDto
     */
    public static void setActivity(IRedisDao redisDao,
                                   ActivityDto activityDto) {
        String hashKey = getHashKey(activityDto.getId());
        //获取除去属性为null的信息
        Map map= getMap(activityDto);
        //已存在则先删除再写入
        if(redisDao.exists(hashKey)){
            redisDao.del(hashKey);
        }
        redisDao.hmset(hashKey,map);
    }

    /**
     * 根据redis的hash键反算出活动id
     */
    public  Long getActivityIdByHashKey(String hashKey) {
        if (Util.isEmpty(hashKey)) {
            return null;
        }
        if (hashKey.startsWith(ACTIVITY_REDIS_KEY_INFOR)) {
            // Inverse of getHashKey: "activity_key_current42" yields 42, while a non-numeric
            // suffix throws NumberFormatException.
            return Long.parseLong(hashKey.substring(ACTIVITY_REDIS_KEY_INFOR.length()));
        }
        return null;
    }

    /**
     * 从redis获取活动信息
     *
     * @param redisDao
     * @param activityId
     * @return ActivityDto
     */
    public static ActivityDto hget(IRedisDao redisDao, long activityId) {
        ActivityDto activityDto = new ActivityDto();
        String key = getHashKey(activityId);
        // A missing key gives null rather than an empty ActivityDto.
        if (!redisDao.exists(key)) {
            return null;
        }
        Map map = redisDao.hgetAll(key);
        fillEntity(map,activityDto);
        return activityDto;
    }

    public void  delActivityInforHash(RedisDao redisDao, long activityId) {
        String key = getHashKey(activityId);
        redisDao.del(key);
    }


    /**
     * 将Entity转换为Map(忽略值为空的属性)
     * @param entity
     * @return
     */
    private static Map getMap(Object entity){
        Map<String ,Object> map=new HashMap<>();
        String[] fields = getFiledName(entity);
        for (String field : fields) {
            Object v = getFieldValueByName(field, entity);
            if(!Util.isEmpty(v)){
                // Values are stored as String.valueOf text, the form that the setter conversion
                // below parses back.
                map.put(field,String.valueOf(v));
            }
        }
        return map;
    }

    /**
     * 获取属性名数组
     */
    private static String[] getFiledName(Object o) {
        // Only fields declared on the object's own class are listed, so fields of superclasses are
        // not cached.
        Field[] fields = o.getClass().getDeclaredFields();
        String[] fieldNames = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            fieldNames[i] = fields[i].getName();
        }
        return fieldNames;
    }

    /**
     * 获取属性值
     * @param fieldName 属性名
     * @param o 对象
     */
    private static Object getFieldValueByName(String fieldName, Object o) {
        try {
            String firstLetter = fieldName.substring(0, 1).toUpperCase();
            // The getter name is get plus the capitalised field name, e.g. activityName gives
            // getActivityName; a field with no such public getter makes getMethod throw and is
            // skipped as null.
            String getter = "get" + firstLetter +
                    fieldName.substring(1);
            Method method = o.getClass().getMethod(getter, new Class[] {});
            return method.invoke(o);
        } catch (Exception e) {
            return null;
        }
    }

    //将Map集合中的值填充到空的对象中(例如，实体类，实例化了的)
    private static void fillEntity(Map map,Object obj){
        // getMethods returns public methods including inherited ones, so setters from superclasses
        // are filled as well.
        Method[] methods = obj.getClass().getMethods();
        for(Method method:methods){
            if(method.getName().substring(0,3).toUpperCase().equals("SET")){
                //获取get和set方法中相同截取部分拼接而成的属性名
                String propertyName = method.getName();
                //获取属性名
                propertyName=propertyName.substring(3);
                // Strips "set" and lower-cases the first letter: setActivityName gives
                // activityName, the key getMap wrote.
                propertyName=propertyName.substring(0,1).toLowerCase()
                        .concat(propertyName.substring(1));
                Object rawValue = map.get(propertyName);
                String itemValue = rawValue == null ? null : String.valueOf(rawValue);
                // Absent or empty hash values leave the property at its default.
                if(!Util.isEmpty(itemValue)){
                    setFieldValueByName(propertyName,obj,itemValue ,method);
                }
            }
        }
    }

    /**
     * 设置属性值
     * @param fieldName 属性名
     * @param o 对象，即将这个属性注入的对象
     * @param fieldValue 属性值
     */
    private static Object setFieldValueByName(String fieldName,
     Object o, String fieldValue ,Method method) {
        try {
            Class[]   parameterTypes = method.getParameterTypes();
            if(parameterTypes.length<=0){
                return null;
            }
            // The first parameter's type name selects the string conversion.
            String   parameterType = parameterTypes[0].getName();
            Object value=null;
            switch (parameterType){
                case "java.lang.Short":
                    // Short.decode also accepts 0x and # hex and leading-zero octal forms, unlike
                    // the valueOf calls used for the other types.
                    value=Short.decode(fieldValue);
                    break;
                case "short":
                    value=Short.decode(fieldValue);
                    break;
                case "java.lang.Integer":
                    value=Integer.valueOf(fieldValue);
                    break;
                case "int":
                    value=Integer.valueOf(fieldValue);
                    break;
                case "long":
                    value=Long.valueOf(fieldValue);
                    break;
                case "java.lang.Long":
                    value=Long.valueOf(fieldValue);
                    break;
                case "java.lang.Double":
                    value=Double.valueOf(fieldValue);
                    break;
                case "double":
                    value=Double.valueOf(fieldValue);
                    break;
                case "java.lang.Boolean":
                    value=Boolean.valueOf(fieldValue);
                    break;
                case "boolean":
                    value=Boolean.valueOf(fieldValue);
                    break;
                case "java.lang.Number":
                    // A Number parameter receives an Integer.
                    value=Integer.valueOf(fieldValue);
                    break;
                case "java.util.Date":
                    value=zoneToLocalTime(fieldValue);
                    break;
                case "java.sql.Date":
                    value=DateTimeUtil.string2Date(fieldValue,"");
                    break;
                default:
                    // Other types get the raw string, which only suits String setters; for any
                    // other type invoke fails and the catch leaves the property unset.
                    value=fieldValue;
                    break;
            }
            method.invoke(o, new Object[] { value });
            return o;
        } catch (Exception e) {
            // Any parse or invoke failure returns null, and fillEntity carries on with the next
            // setter.
            return null;
        }
    }

    /**
     * Parses text in Date.toString layout (day name, month name, time, zone, year) with the US
     * locale, reformats it as yyyy-MM-dd HH:mm:ss and converts that with DateUtil.string2Date;
     * text in another layout throws ParseException to the caller.
     */
    public static Date zoneToLocalTime(String dateString) throws Exception {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        Date date = simpleDateFormat.parse(dateString);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDt = df.format(date);
        return DateUtil.string2Date(strDt);
    }

}
