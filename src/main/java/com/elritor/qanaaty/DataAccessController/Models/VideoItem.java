/*
 * A single video's metadata, filled from the database by field name and passed between Android
 * components as a Parcel. writeToParcel and the Parcel constructor must list the fields in the
 * same order, since values are read back by position.
 */
package com.elritor.qanaaty.DataAccessController.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class VideoItem implements Parcelable {

    public Long commentCount;
    public String description;
    public Long dislikeCount;
    public String duration;
    public Long durationFormated;
    public Long favoriteCount;
    public String id;

    public Long likeCount;
    public String playlistId;
    public String publishedAt;
    public Object tags;
    public ThumbnailsItem thumbnails;
    public String title;
    public Long viewCount;

    public VideoItem() {
        // Default constructor required for calls to DataSnapshot.getValue(VideoItem.class)
    }

    protected VideoItem(Parcel in) {
        // Fields read with readLong and readString come back non-null even if they were null
        // before writing, because writeToParcel substitutes 0 or an empty string; a video with a
        // null likeCount and title returns with 0 and "".
        commentCount = in.readLong();
        description = in.readString();
        dislikeCount = in.readLong();
        duration = in.readString();
        durationFormated = in.readLong();
        favoriteCount = in.readLong();
        id = in.readString();
        likeCount = in.readLong();
        playlistId = in.readString();
        publishedAt = in.readString();
        // A null tags value is written as an empty string, so it is read back as "" rather than
        // null.
        tags = in.readValue(Object.class.getClassLoader());
        // Unlike the other fields, a null thumbnails value is kept as null.
        thumbnails = in.readParcelable(ThumbnailsItem.class.getClassLoader());
        title = in.readString();
        viewCount = in.readLong();
    }

    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed counts are unboxed here, so the null checks keep a missing count from throwing
        // a NullPointerException.
        dest.writeLong(commentCount != null ? commentCount : 0);
        dest.writeString(description != null ? description : "");
        dest.writeLong(dislikeCount != null ? dislikeCount : 0);
        dest.writeString(duration != null ? duration : "");
        dest.writeLong(durationFormated != null ? durationFormated : 0);
        dest.writeLong(favoriteCount != null ? favoriteCount : 0);
        dest.writeString(id != null ? id : "");
        dest.writeLong(likeCount != null ? likeCount : 0);
        dest.writeString(playlistId != null ? playlistId : "");
        dest.writeString(publishedAt != null ? publishedAt : "");
        dest.writeValue(tags != null ? tags : "");
        dest.writeParcelable(thumbnails, 0);
        dest.writeString(title != null ? title : "");
        dest.writeLong(viewCount != null ? viewCount : 0);
    }
}
