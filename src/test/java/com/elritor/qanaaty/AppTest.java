/*
 * Checks what starting the app leaves behind: a device id stored in preferences, a logged push
 * token, Arabic as the default language with right-to-left layout, and a device id that a second
 * onCreate keeps.
 */
package com.elritor.qanaaty;

import android.view.View;

import com.elritor.qanaaty.Controllers.FavoritesController;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AppTest extends AppTestCase {

    @Test
    public void startUpKeepsTheDeviceIdLogsTheTokenAndPicksTheDirection() {
        App app = (App) RuntimeEnvironment.getApplication();
        String id = Prefs.getString(FavoritesController.PREFS_DEVICE_FAVORITE_UUID, "");
        // Parsing and reprinting through UUID shows the stored text is a well-formed UUID.
        assertEquals(id, UUID.fromString(id).toString());
        assertFalse(ShadowLog.getLogsForTag("initPushNotification : deviceToken").isEmpty());

        idle();
        assertEquals("ar", Locale.getDefault().getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, app.getResources().getConfiguration().getLayoutDirection());

        app.onCreate();
        assertEquals(id, Prefs.getString(FavoritesController.PREFS_DEVICE_FAVORITE_UUID, ""));
    }
}
