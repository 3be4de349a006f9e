// Stand-in for the platform's EnumUtil (com.we.core.common.util): enums looked up and listed by their int key.
package com.we.core.common.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class EnumUtil {

    /** The constant whose int key is key, or null. */
    public static <E extends Enum<E>> E get(Class<E> type, int key) {
        for (E e : type.getEnumConstants()) {
            if (key(e) == key) {
                return e;
            }
        }
        return null;
    }

    public static <E extends Enum<E>> List<Map<String, Object>> enumToList(Class<E> type) {
        return enumToList(type, e -> true);
    }

    /** One map a constant: key (the int key), name (the constant) and value (its text). */
    public static <E extends Enum<E>> List<Map<String, Object>> enumToList(Class<E> type, Predicate<E> filter) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (E e : type.getEnumConstants()) {
            if (filter.test(e)) {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("key", key(e));
                map.put("name", e.name());
                map.put("value", e.toString());
                list.add(map);
            }
        }
        return list;
    }

    private static int key(Enum<?> e) {
        for (Method m : e.getClass().getMethods()) {
            if (m.getParameterCount() == 0 && (m.getName().equals("intKey") || m.getName().equalsIgnoreCase("getIntKey"))) {
                try {
                    return (int) m.invoke(e);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
        return e.ordinal();
    }
}
