/*
 * Single access point to the Firebase Realtime Database for configuration, playlists and
 * per-device favorites. Each getter attaches a listener that stays registered, rebuilds its public
 * field from every snapshot and passes the result to the given callback, so callers receive the
 * first value and each later update. Favorites are written under Favorites/<device id>/<video id>,
 * which is the node getFavorites reads.
 */
package com.elritor.qanaaty.DataAccessController;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.elritor.qanaaty.Controllers.FavoritesController;
import com.elritor.qanaaty.DataAccessController.Interfaces.OnDataLoadingFinished;
import com.elritor.qanaaty.DataAccessController.Models.ConfigurationItem;
import com.elritor.qanaaty.DataAccessController.Models.PlayListItem;
import com.elritor.qanaaty.DataAccessController.Models.VideoItem;
import com.elritor.qanaaty.Utils.Logger;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.Collections;

public class DataAccessController {
    private static DataAccessController sharedInstance;
    /**
     * Null until the first playlist snapshot arrives; replaced, not edited, on each update.
     */
    public ArrayList<PlayListItem> playListItems;
    public ArrayList<VideoItem> favoriteVideos = new ArrayList<>();
    public ConfigurationItem configuration = new ConfigurationItem();
    FirebaseDatabase mDatabase;
    DatabaseReference mPlayListsRef;
    DatabaseReference mConfigurationRef;


    private DataAccessController(Context context) {
        mDatabase = FirebaseDatabase.getInstance();
        // Enables the on-disk cache; Firebase requires this before any other use of the database
        // instance, and the private constructor behind getInstance runs it at most once.
        mDatabase.setPersistenceEnabled(true);
        mPlayListsRef = mDatabase.getReference("playLists");
        // Keeps both nodes mirrored in the local cache even while no listener is attached.
        mPlayListsRef.keepSynced(true);
        mConfigurationRef = mDatabase.getReference("configuration");
        mConfigurationRef.keepSynced(true);
    }

    /**
     * Later calls return the same instance and ignore their context.
     */
    public static DataAccessController getInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new DataAccessController(context.getApplicationContext());
        }
        return sharedInstance;
    }

    public void getConfiguration(final OnDataLoadingFinished onDataLoadingFinished) {
        // Holds the defaults until the snapshot replaces the field; getValue returns null when the
        // node has no data, and that null is what the callback then receives.
        configuration = new ConfigurationItem();
        mConfigurationRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                configuration = dataSnapshot.getValue(ConfigurationItem.class);

                onDataLoadingFinished.onObjectLoaded(configuration);
                Logger.LOG("ContentValues", "Value is: 16842788");
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w("ContentValues", "Failed to read value.", error.toException());
            }
        });
    }

    public void getPlayLists(final OnDataLoadingFinished onDataLoadingFinished) {
        // Children arrive in ascending publishedAt order, which the reversal below turns into
        // newest first, so for dates A < B < C the list ends as C, B, A.
        mPlayListsRef.orderByChild("publishedAt").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                playListItems = new ArrayList<>();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    PlayListItem playListItem = postSnapshot.getValue(PlayListItem.class);
                    // Playlists with no videos are dropped, and each kept playlist has its videos
                    // reversed from their stored order.
                    if (playListItem.videos != null && playListItem.videos.size() > 0) {
                        ArrayList<VideoItem> tempElements = new ArrayList<>(playListItem.videos);
                        Collections.reverse(tempElements);
                        playListItem.videos = tempElements;
                        playListItems.add(playListItem);
                    }
                }
                ArrayList<PlayListItem> tempElements = new ArrayList<>(playListItems);
                Collections.reverse(tempElements);
                playListItems = tempElements;

                onDataLoadingFinished.onListLoaded(playListItems);
                Logger.LOG("ContentValues", "Value is: 16842788");
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w("ContentValues", "Failed to read value.", error.toException());
            }
        });
    }

    public void getFavorites(final OnDataLoadingFinished onDataLoadingFinished) {

        DatabaseReference mFavoritesRef = mDatabase.getReference("Favorites");
        // Listens on the node of the currently stored device id; every child there is read as a
        // VideoItem.
        mFavoritesRef.child(Prefs.getString(FavoritesController.PREFS_DEVICE_FAVORITE_UUID, "")).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                favoriteVideos = new ArrayList<>();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    VideoItem videoItem = postSnapshot.getValue(VideoItem.class);
                    favoriteVideos.add(videoItem);
                }

                // Children come in key order, so the reversal yields descending key order.
                ArrayList<VideoItem> tempElements = new ArrayList<>(favoriteVideos);
                Collections.reverse(tempElements);
                favoriteVideos = tempElements;

                // The Handler binds to the calling thread's looper and delivers the list after
                // this callback returns; the runnable reads the field when it runs, so a newer
                // snapshot may already have replaced it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (onDataLoadingFinished != null && favoriteVideos != null) {
                            onDataLoadingFinished.onListLoaded(favoriteVideos);
                        }
                    }
                });

                Logger.LOG("ContentValues", "Value is: 16842788");
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w("ContentValues", "Failed to read value.", error.toException());
            }
        });
    }

    public void registerDeviceForFavorites(String id) {
        DatabaseReference mFavoritesRef = mDatabase.getReference("Favorites");
        // push stores the id under a newly generated key, so each call adds another entry instead
        // of replacing one.
        mFavoritesRef.push().setValue(id);
    }

    public void removeFromFavorites(String videoId, String deviceID) {
        DatabaseReference mFavoritesRef = mDatabase.getReference("Favorites");
        // Deletes only that video's node under the device; the device's other favorites stay.
        mFavoritesRef.child(deviceID).child(videoId).removeValue();
    }

    public void addToFavorites(VideoItem video, String deviceID) {
        DatabaseReference mFavoritesRef = mDatabase.getReference("Favorites");
        // Writes the whole video object at Favorites/<device id>/<video id>, replacing any earlier
        // copy of that video.
        mFavoritesRef.child(deviceID).child(video.id).setValue(video);
    }
}
