package com.hx.lib_common.utils;

import com.tencent.mmkv.MMKV;

/**
 * Key-value storage over MMKV's default instance (MMKV.initialize runs in the Application).
 */
public class MMKVUtils {

    // looked up on each call, so a re-initialized MMKV is always the one used
    private static MMKV mmkv() {
        return MMKV.defaultMMKV();
    }

    /**
     * Stores Integer, Boolean, String or Long by its type.
     */
    public static void put(String key, Object value) {
        if (value instanceof Integer) {
            mmkv().encode(key, (int) (Integer) value);
        } else if (value instanceof Boolean) {
            mmkv().encode(key, (boolean) (Boolean) value);
        } else if (value instanceof String) {
            mmkv().encode(key, (String) value);
        } else if (value instanceof Long) {
            mmkv().encode(key, (long) (Long) value);
        }
    }

    public static int getInt(String key, int defaultValue) {
        return mmkv().decodeInt(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return mmkv().decodeString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return mmkv().decodeBool(key, defaultValue);
    }

    public static void remove(String key) {
        mmkv().removeValueForKey(key);
    }
}
