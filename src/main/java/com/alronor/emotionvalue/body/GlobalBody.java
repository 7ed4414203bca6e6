/*
 * Pairs a string key with a string value and makes the pair Parcelable, so it can be passed
 * between Android components.
 */
package com.alronor.emotionvalue.body;

import android.os.Parcel;
import android.os.Parcelable;

public class GlobalBody implements Parcelable {
    private String key;
    private String value;

    public GlobalBody(String key, String value) {
        this.key = key;
        this.value = value;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The key is written before the value, and the Parcel constructor reads them in that
        // order; changing either side alone would swap the two fields.
        parcel.writeString(key);
        parcel.writeString(value);
    }

    public static final Creator<GlobalBody> CREATOR = new Creator<GlobalBody>() {
        @Override
        public GlobalBody createFromParcel(Parcel in) {
            return new GlobalBody(in);
        }

        @Override
        public GlobalBody[] newArray(int size) {
            return new GlobalBody[size];
        }
    };

    public GlobalBody(Parcel parcel){
        key = parcel.readString();
        value = parcel.readString();
    }

}
