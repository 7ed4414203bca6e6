/*
 * Holds the result of an app update check: an update indicator, a download link, release notes and
 * a version string. It can travel between Android components as a Parcelable. Some fields have two
 * accessor pairs: getNote and getUpdateAppContent share updateAppContent, getAppVersion and
 * getVersion share version, and getDownloadUrl and getDownloadAppLink share downloadAppLink.
 * writeToParcel, the Parcel constructor and readFromParcel must keep the same field order.
 */
package com.alronor.emotionvalue.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionBean implements Parcelable {

    /**
     * Stored as an int rather than a boolean; no value range is checked here.
     */
    private int isUpdateApp;
    private String downloadAppLink;
    private String updateAppContent;
    private String version;

    public int getIsUpdateApp() {
        return isUpdateApp;
    }

    public String getDownloadAppLink() {
        return downloadAppLink;
    }

    public String getAppVersion() {
        return version;
    }

    public String getNote() {
        return updateAppContent;
    }

    public String getUpdateAppContent() {
        return updateAppContent;
    }

    public void setIsUpdateApp(int isUpdateApp) {
        this.isUpdateApp = isUpdateApp;
    }

    public void setDownloadAppLink(String downloadAppLink) {
        this.downloadAppLink = downloadAppLink;
    }

    public void setAppVersion(String version) {
        this.version = version;
    }

    public void setNote(String updateAppContent) {
        this.updateAppContent = updateAppContent;
    }

    public void setUpdateAppContent(String updateAppContent) {
        this.updateAppContent = updateAppContent;
    }

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadAppLink;
    }

    public void setVersion(String version) {
        this.version = version;
    }
    public void setDownloadUrl(String downloadAppLink){
        this.downloadAppLink = downloadAppLink;
    }

    /**
     * Leaves every field null or 0 for the setters to fill.
     */
    public VersionBean(){ }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the int first, then content, link and version; reading in another order would put
        // the strings into the wrong fields.
        parcel.writeInt(isUpdateApp);
        parcel.writeString(updateAppContent);
        parcel.writeString(downloadAppLink);
        parcel.writeString(version);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; createFromParcel delegates
     * to the Parcel constructor.
     */
    public static final Creator<VersionBean> CREATOR = new Creator<VersionBean>() {
        @Override
        public VersionBean createFromParcel(Parcel in) {
            return new VersionBean(in);
        }

        @Override
        public VersionBean[] newArray(int size) {
            return new VersionBean[size];
        }
    };

    /**
     * Uses the same order as writeToParcel to refill an existing instance instead of creating a
     * new one.
     */
    public void readFromParcel(Parcel parcel ){
        isUpdateApp = parcel.readInt();
        updateAppContent = parcel.readString();
        downloadAppLink = parcel.readString();
        version = parcel.readString();
    }


    public VersionBean(Parcel parcel){
        isUpdateApp = parcel.readInt();
        updateAppContent = parcel.readString();
        downloadAppLink = parcel.readString();
        version = parcel.readString();
    }

}
