/*
 * Copies a map into a TreeMap so its keys iterate in natural order; the input map is left
 * unchanged.
 */
package com.brareto.channel_base.utils;

import java.util.Map;
import java.util.TreeMap;

public class MapUtil {

    /**
     * 按key排序后的副本
     */
    public static Map<String, Object> sortMapByKey(Map<String, Object> map) {
        return new TreeMap<>(map);
    }
}
