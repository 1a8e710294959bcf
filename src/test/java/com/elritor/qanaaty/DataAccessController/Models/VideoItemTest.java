/*
 * Checks that a VideoItem written to a Parcel and read back through its CREATOR keeps the values
 * that were set, nested thumbnails included, and that fields left unset come back as defaults.
 */
package com.elritor.qanaaty.DataAccessController.Models;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class VideoItemTest {

    @Test
    public void parcelRoundTripKeepsValuesAndTurnsNullsIntoDefaults() {
        VideoItem video = new VideoItem();
        video.id = "v1";
        video.viewCount = 7L;
        video.tags = new ArrayList<>(Collections.singletonList("Faith"));
        video.thumbnails = new ThumbnailsItem();
        video.thumbnails.high = new ThumbnailItem();
        video.thumbnails.high.url = "http://localhost/v1.jpg";

        // Set fields survive. Unset ones come back as 0 for counts, an empty string for text, and
        // null for a medium thumbnail that was never set.
        VideoItem copy = roundTrip(video);
        assertEquals("v1", copy.id);
        assertEquals(Long.valueOf(7), copy.viewCount);
        assertEquals(video.tags, copy.tags);
        assertEquals("http://localhost/v1.jpg", copy.thumbnails.high.url);
        assertNull(copy.thumbnails.medium);
        assertEquals(Long.valueOf(0), copy.likeCount);
        assertEquals("", copy.title);

        video.tags = null;
        video.thumbnails = null;
        copy = roundTrip(video);
        assertEquals("", copy.tags);
        assertNull(copy.thumbnails);
    }

    private static VideoItem roundTrip(VideoItem video) {
        Parcel parcel = Parcel.obtain();
        video.writeToParcel(parcel, 0);
        // Rewinds to the start so reading begins at the first written value; otherwise the read
        // would start past the end.
        parcel.setDataPosition(0);
        return VideoItem.CREATOR.createFromParcel(parcel);
    }
}
