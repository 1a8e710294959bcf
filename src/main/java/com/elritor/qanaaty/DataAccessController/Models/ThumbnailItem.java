/*
 * Holds one image url, filled from the database through the no-argument constructor and carried
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must stay
 * in step: url is the only value, written and read as one string.
 */
package com.elritor.qanaaty.DataAccessController.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class ThumbnailItem implements Parcelable {
    public String url;

    public ThumbnailItem() {
        // Default constructor required for calls to DataSnapshot.getValue(ThumbnailItem.class)
    }

    protected ThumbnailItem(Parcel in) {
        url = in.readString();
    }

    public static final Creator<ThumbnailItem> CREATOR = new Creator<ThumbnailItem>() {
        @Override
        public ThumbnailItem createFromParcel(Parcel in) {
            return new ThumbnailItem(in);
        }

        @Override
        public ThumbnailItem[] newArray(int size) {
            return new ThumbnailItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
    }
}
