/*
 * Process-wide registry of shared objects in one static concurrent map, keyed by ModuleCacheKey
 * names; SchemeService reads the scheme module from it.
 */
package com.dorbetor.coinpay.utils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ModuleUtils {

    private static ConcurrentMap<String, Object> map = new ConcurrentHashMap<>();

    /**
     * 获取
     */
    public static Object getObj(String key){
        return map.get(key);
    }


    /**
     * 添加
     */
    public static void putObj(String key, Object value){
        map.put(key, value);
    }


    /**
     * 移除
     */
    public static void removeObj(String key, Object value){
        // Removes the entry only while the key still maps to this exact value, so a newer
        // registration survives.
        map.remove(key, value);
    }

    public enum ModuleCacheKey{
        scheme_module_object
    }
}
