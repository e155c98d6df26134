/*
 * Thin wrapper over one private preferences file that stores strings, ints and booleans. Each set
 * writes one key with apply(), which saves in the background and returns at once. Getters without
 * a default return "", 0 or false for missing keys.
 */
package com.dravidor.dianrui.croe.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 */
public class ShardePrefersHelper {

    /**
     * Every instance uses this one file, so a key written through one instance can be read through
     * any other.
     */
    private static final String SP_NAME = "dianrui_sp";

    private SharedPreferences mSp;

    public ShardePrefersHelper(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void set(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public void set(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public void set(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return mSp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public int getInt(String key) {
        return mSp.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    public boolean getBoolean(String key) {
        return mSp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }
}
