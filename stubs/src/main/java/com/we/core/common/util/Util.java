// Stand-in for the platform's common Util (com.we.core.common.util): emptiness test used across the project.
package com.we.core.common.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.Optional;

public class Util {

    /** null, "", empty collection/map/array/Optional and the number 0 count as empty. */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        if (o instanceof Optional) {
            return !((Optional<?>) o).isPresent();
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue() == 0;
        }
        return o.getClass().isArray() && Array.getLength(o) == 0;
    }
}
