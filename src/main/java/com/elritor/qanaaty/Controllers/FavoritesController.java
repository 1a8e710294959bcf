/*
 * Keeps the user's favorite video ids as a string set in shared preferences and mirrors each
 * change to the remote favorites store under the device id. processFavorite toggles one video:
 * whether the id is already in the stored set decides between removal and addition. Either path
 * reads a fresh copy of the set, edits it, sends the remote change when a device id is stored,
 * then writes the set back.
 */
package com.elritor.qanaaty.Controllers;

import android.content.Context;

import com.elritor.qanaaty.DataAccessController.DataAccessController;
import com.elritor.qanaaty.DataAccessController.Models.VideoItem;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashSet;
import java.util.Set;

public class FavoritesController {
    public static String PREFS_DEVICE_FAVORITE_UUID = "PREFS_DEVICE_FAVORITE_UUID";
    public static String FAVORITES_LIST = "FAVORITES_LIST";

    public enum FavoriteStatus {
        FavoriteStatusAdded,
        FavoriteStatusDeleted
    }

    /**
     * Returns the state after the toggle: an id already stored is removed and yields
     * FavoriteStatusDeleted, and any other id is added and yields FavoriteStatusAdded.
     */
    public static FavoriteStatus processFavorite(VideoItem videoItem, Context ctx) {
        FavoriteStatus status;

        if (checkFavorites(videoItem.id)) {
            removeFavorites(videoItem, ctx);
            status = FavoriteStatus.FavoriteStatusDeleted;
        } else {
            addFavorites(videoItem, ctx);
            status = FavoriteStatus.FavoriteStatusAdded;
        }

        return status;
    }

    public static boolean checkFavorites(String videoID) {
        Set<String> favoriteVideos = getFavorites();
        // When nothing has been stored the set is empty, so every id returns false.
        if (favoriteVideos.size() > 0 && favoriteVideos.contains(videoID)) {
            return true;
        }

        return false;
    }

    private static void removeFavorites(VideoItem videoItem, Context ctx) {
        Set<String> favoriteVideos = getFavorites();

        if (favoriteVideos.size() > 0 && favoriteVideos.contains(videoItem.id)) {
            favoriteVideos.remove(videoItem.id);
        }

        // An empty device id skips only the remote delete; the local set is still saved below.
        if (getDeviceID().length() != 0) {
            DataAccessController.getInstance(ctx).removeFromFavorites(videoItem.id, getDeviceID());
        }

        Prefs.putStringSet(FAVORITES_LIST, favoriteVideos);
    }

    private static void addFavorites(VideoItem videoItem, Context ctx) {
        Set<String> favoriteVideos = getFavorites();

        // Adding an id that is already present leaves the set unchanged.
        favoriteVideos.add(videoItem.id);

        if (getDeviceID().length() != 0) {
            DataAccessController.getInstance(ctx).addToFavorites(videoItem, getDeviceID());
        }

        Prefs.putStringSet(FAVORITES_LIST, favoriteVideos);
    }

    public static Set<String> getFavorites() {
        // A copy: the set that the preferences hand out is their own, and putting it back changed
        // in place would store nothing.
        return new HashSet<>(Prefs.getStringSet(FAVORITES_LIST, new HashSet<String>()));
    }

    public static String getDeviceID() {
        return Prefs.getString(PREFS_DEVICE_FAVORITE_UUID, "");
    }
}
