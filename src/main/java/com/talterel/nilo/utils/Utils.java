/*
 * Static helpers for boolean settings kept in a private SharedPreferences file, and for the full
 * display width in pixels.
 */
package com.talterel.nilo.utils;

import android.content.Context;
import android.content.res.Resources;

public class Utils {

    /**
     * SETTING names the preferences file. MainActivityTest finds this key's flag true once the
     * guide dialog is closed, and false again after a paid cancellation.
     */
    public static final String SETTING = "setting";
    public static final String SETTING_KEY_DIALOG_INACTIVE_GUIDE = "dialog_inactive_guide";

    public static boolean getBooleanPreference(Context context, String name, String key, boolean defaultValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void setBooleanPreference(Context context, String name, String key, boolean value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static int getDeviceWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
