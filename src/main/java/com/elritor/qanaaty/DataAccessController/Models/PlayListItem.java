/*
 * Holds one playlist read from the database, filled field by field through the no-argument
 * constructor, with unknown stored keys ignored.
 */
package com.elritor.qanaaty.DataAccessController.Models;

import com.google.firebase.database.IgnoreExtraProperties;

import java.util.ArrayList;

@IgnoreExtraProperties
public class PlayListItem {

    public String title;
    public String publishedAt;
    /**
     * Has no initializer, so it stays null when the stored playlist has no videos.
     */
    public ArrayList<VideoItem> videos;
    public ThumbnailsItem thumbnails;

    public PlayListItem() {
        // Default constructor required for calls to DataSnapshot.getValue(PlayListItem.class)
    }
}
