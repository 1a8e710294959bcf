/*
 * Replacement for EasyPrefs, which is not served: static calls that hand on to Android's
 * SharedPreferences, set up once by the Builder.
 */
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Backs every static call with the one SharedPreferences that the Builder set up.
 */
public final class Prefs {
    private static SharedPreferences preferences;

    public static String getString(String key, String defValue) {
        // Before build() runs this throws NullPointerException. EasyPrefs instead throws an
        // exception that asks for the Builder to be called.
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static Set<String> getStringSet(String key, Set<String> defValue) {
        return preferences.getStringSet(key, defValue);
    }

    public static void putStringSet(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
    }

    public static class Builder {
        private Context context;
        private int mode;
        private String prefsName;
        private boolean useDefaultSharedPreference;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setPrefsName(String prefsName) {
            this.prefsName = prefsName;
            return this;
        }

        /**
         * The default preferences are the ones named after the package with "_preferences".
         */
        public Builder setUseDefaultSharedPreference(boolean useDefaultSharedPreference) {
            this.useDefaultSharedPreference = useDefaultSharedPreference;
            return this;
        }

        public void build() {
            // EasyPrefs uses the package name when no name is set. This stub passes prefsName as
            // given, which may be null.
            String name = useDefaultSharedPreference ? context.getPackageName() + "_preferences" : prefsName;
            preferences = context.getSharedPreferences(name, mode);
        }
    }
}
