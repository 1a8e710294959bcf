/*
 * Checks that with an empty device id a favourite toggles only in local preferences. The add and
 * delete statuses come back, the database Favorites node stays empty, and once pending writes
 * reach disk the stored preferences file no longer holds the id.
 */
package com.elritor.qanaaty.Controllers;

import android.app.QueuedWork;
import android.content.Context;

import com.elritor.qanaaty.AppTestCase;
import com.elritor.qanaaty.DataAccessController.Models.VideoItem;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FavoritesControllerTest extends AppTestCase {

    @Test
    public void withoutADeviceIdOnlyTheLocalSetChanges() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Prefs.putString(FavoritesController.PREFS_DEVICE_FAVORITE_UUID, "");
        VideoItem video = new VideoItem();
        video.id = "v1";

        assertEquals(FavoritesController.FavoriteStatus.FavoriteStatusAdded, FavoritesController.processFavorite(video, context));
        assertTrue(FavoritesController.checkFavorites("v1"));
        assertEquals(0, read("Favorites", JsonObject.class).size());
        assertEquals(FavoritesController.FavoriteStatus.FavoriteStatusDeleted, FavoritesController.processFavorite(video, context));
        assertTrue(FavoritesController.getFavorites().isEmpty());

        // Waits for queued apply() writes, so the file read below sees the final state.
        QueuedWork.waitToFinish();
        // The default preferences file is named after the package with a _preferences suffix.
        File stored = new File(context.getDataDir(), "shared_prefs/" + context.getPackageName() + "_preferences.xml");
        assertFalse(new String(Files.readAllBytes(stored.toPath()), "UTF-8").contains("v1"));
    }
}
