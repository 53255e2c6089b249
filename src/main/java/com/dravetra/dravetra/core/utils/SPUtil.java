package com.dravetra.dravetra.core.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's key-value store: one SharedPreferences file, written with apply(). The app component
 * builds the one instance from the Application (SPUtil_Factory, a singleton); code without
 * injection reaches that same instance through getInstance(), so it must have been built
 * (injected) before the first such call.
 */
@Singleton
public class SPUtil {

    private static final String SP_NAME = "dravetra_sp";

    private static volatile SPUtil instance;

    private final SharedPreferences sp;

    @Inject
    public SPUtil(Application application) {
        sp = application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        instance = this;
    }

    public static SPUtil getInstance() {
        return instance;
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getStringValue(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    /**
     * Stores the value under the type it has: String, Boolean, Integer, Long and Float keep their
     * type; anything else (or null) is kept as its text.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
