// Stand-in for the platform's BeanTransferUtil (com.we.core.db.util): copies the properties of one bean into a new bean.
package com.we.core.db.util;

import com.we.core.common.util.DateUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.util.ClassUtils;

public class BeanTransferUtil {

    /** A new T holding src's properties of the same name; a property of another type is converted or left out. */
    public static <T> T toObject(Object src, Class<T> type) {
        if (src == null) {
            return null;
        }
        try {
            T target = type.getDeclaredConstructor().newInstance();
            for (Method setter : type.getMethods()) {
                if (setter.getName().startsWith("set") && setter.getParameterCount() == 1) {
                    copy(src, target, setter);
                }
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> List<T> toList(List<?> src, Class<T> type) {
        if (src == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        src.forEach(o -> list.add(toObject(o, type)));
        return list;
    }

    private static void copy(Object src, Object target, Method setter) throws ReflectiveOperationException {
        String name = setter.getName().substring(3);
        Method getter = getter(src.getClass(), name);
        if (getter == null) {
            return;
        }
        Class<?> to = setter.getParameterTypes()[0];
        Object value = getter.invoke(src);
        if (value instanceof Date && to == String.class) {
            value = DateUtil.Date2String((Date) value);
        } else if (value instanceof String && to == Date.class) {
            value = DateUtil.string2Date((String) value);
        } else if (value instanceof Number && ClassUtils.resolvePrimitiveIfNecessary(to) == Long.class) {
            value = ((Number) value).longValue();
        } else if (value instanceof Number && ClassUtils.resolvePrimitiveIfNecessary(to) == Integer.class) {
            value = ((Number) value).intValue();
        }
        if (value == null ? !to.isPrimitive() : ClassUtils.isAssignableValue(to, value)) {
            setter.invoke(target, value);
        }
    }

    private static Method getter(Class<?> type, String name) {
        for (String prefix : new String[]{"get", "is"}) {
            try {
                Method m = type.getMethod(prefix + name);
                if (m.getReturnType() != void.class) {
                    return m;
                }
            } catch (NoSuchMethodException e) {
                // try the next prefix
            }
        }
        return null;
    }
}
