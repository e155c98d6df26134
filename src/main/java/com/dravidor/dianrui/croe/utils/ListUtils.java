/*
 * True for a null or empty collection.
 */
package com.dravidor.dianrui.croe.utils;

import java.util.Collection;

/**
 * 集合工具
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.size() == 0;
    }
}
