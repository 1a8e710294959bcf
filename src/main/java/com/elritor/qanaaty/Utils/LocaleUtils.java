package com.elritor.qanaaty.Utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.elritor.qanaaty.DataAccessController.Models.ConfigurationItem;

import java.util.Locale;

public class LocaleUtils {

    /**
     * direction "1" (the default of ConfigurationItem) means right to left.
     */
    public static boolean isRTLEnabled(ConfigurationItem configuration) {
        return "1".equals(configuration.direction);
    }

    /**
     * Makes the language the locale of the given context and of the whole app, so the layout
     * direction follows it here and on every screen opened afterwards.
     */
    public static void onCreate(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        updateResources(context.getResources(), locale);
        updateResources(context.getApplicationContext().getResources(), locale);
    }

    private static void updateResources(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
