// Stand-in for the platform's LambdaUtil (com.we.base.utils.stream).
package com.we.base.utils.stream;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class LambdaUtil {

    public static <T> List<T> filterList(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }
}
