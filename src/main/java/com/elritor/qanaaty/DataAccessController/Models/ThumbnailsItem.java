/*
 * Set of thumbnail variants for a video, filled from the database by field name and carried
 * between Android components as a Parcel.
 */
package com.elritor.qanaaty.DataAccessController.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class ThumbnailsItem implements Parcelable {
    public ThumbnailItem defaultt;
    public ThumbnailItem high;

    public ThumbnailItem maxres;
    public ThumbnailItem medium;
    public ThumbnailItem standardaddclose;

    public ThumbnailsItem() {
        // Default constructor required for calls to DataSnapshot.getValue(ThumbnailsItem.class)
    }

    /**
     * Reads must follow the exact order that writeToParcel uses; swapping two lines would put each
     * image in the other's field.
     */
    protected ThumbnailsItem(Parcel in) {
        defaultt = in.readParcelable(ThumbnailItem.class.getClassLoader());
        high = in.readParcelable(ThumbnailItem.class.getClassLoader());
        maxres = in.readParcelable(ThumbnailItem.class.getClassLoader());
        medium = in.readParcelable(ThumbnailItem.class.getClassLoader());
        standardaddclose = in.readParcelable(ThumbnailItem.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ThumbnailsItem> CREATOR = new Creator<ThumbnailsItem>() {
        @Override
        public ThumbnailsItem createFromParcel(Parcel in) {
            return new ThumbnailsItem(in);
        }

        @Override
        public ThumbnailsItem[] newArray(int size) {
            return new ThumbnailsItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null variant is written as null and read back as null, so missing sizes survive the
        // round trip.
        parcel.writeParcelable(defaultt, 0);
        parcel.writeParcelable(high, 0);
        parcel.writeParcelable(maxres, 0);
        parcel.writeParcelable(medium, 0);
        parcel.writeParcelable(standardaddclose, 0);
    }
}
