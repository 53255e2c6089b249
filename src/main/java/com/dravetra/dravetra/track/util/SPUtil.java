/*
 * Wraps one SharedPreferences file with an in-memory map that is checked before disk on reads and
 * updated together with disk on writes. The preferences, editor and map are static, so every
 * instance from getInstance shares them, and they are built only once.
 */
package com.dravetra.dravetra.track.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;

import java.util.Map;

public class SPUtil {

    /**
     * 本地sp存储对象
     */
    private static volatile SharedPreferences prefs;
    /**
     * One editor serves all writes, and each put applies its change asynchronously.
     */
    private static volatile SharedPreferences.Editor editor;

    /**
     * 本地缓存
     */
    private static volatile Map cache;

    /**
     * 获取该工具类
     * @param context 上下文对象
     */
    public static SPUtil getInstance(Context context) {
        return new SPUtil(context);
    }

    /**
     * 根据key拿到对应的值
     * @param key          键值
     * @return key对应的值, 没有返回默认值
     */
    public long getLong(String key, long defaultValue) {
        long value = -1;
        try {
            Object o = cache.get(key);
            // On a miss the stored value, or defaultValue when the key is absent, is cached, so a
            // later call with another default still gets the first result.
            if (o == null) {
                value = prefs.getLong(key, defaultValue);
                cache.put(key, value);
            } else {
                value = Long.parseLong(o.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a cached value that is not a number, yields defaultValue.
            value = defaultValue;
        }
        return value;
    }

    /**
     * 根据key拿到对应的值
     * @param defaultValue 默认值
     * @return key对应的值, 没有返回默认值
     */
    public String getString(String key, String defaultValue) {
        String value;
        try {
            Object o = cache.get(key);
            if (o == null) {
                value = prefs.getString(key, defaultValue);
                cache.put(key, value);
            } else {
                value = o.toString();
            }
        } catch (Exception e) {
            // Unlike getLong, a failure here returns an empty string rather than defaultValue.
            value = "";
        }
        return value;
    }


    /**
     * 存放key和值
     */
    public void putLong(String key, long value) {
        cache.put(key, value);
        editor.putLong(key, value).apply();
    }

    /**
     * 存放key和值
     */
    public void putString(String key, String value) {
        try {
            cache.put(key, value);
            editor.putString(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 构造器, 用于生成本地存储对象
     * @param context 上下文对象
     */
    private SPUtil(Context context) {
        // Double-checked locking on the class means only the first construction creates the shared
        // file, map and editor.
        if (prefs == null) {
            synchronized (SPUtil.class) {
                if (prefs == null) {
                    prefs = context.getSharedPreferences("track_event_local_data", Context.MODE_PRIVATE);
                    cache = new ArrayMap();
                    editor = prefs.edit();
                    editor.apply();
                }
            }
        }
    }

}
