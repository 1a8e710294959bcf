package com.elritor.qanaaty.Utils;

import android.content.Context;
import android.graphics.Typeface;

public class ViewsUtils {

    /**
     * Tag background colours, dark enough for white tag text.
     */
    public static int[] tagsColors = {0xFF1565C0, 0xFF2E7D32, 0xFFC62828, 0xFF6A1B9A, 0xFFEF6C00, 0xFF00838F};

    private static Typeface appFont;

    /**
     * Loaded once from the assets and kept for every later call.
     */
    public static Typeface getAppFont(Context context) {
        if (appFont == null) {
            appFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/app_font.ttf");
        }
        return appFont;
    }
}
