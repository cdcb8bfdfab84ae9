/*
 * Carries six string fields that tie a scene and a device to open and close commands and their
 * confirmations, and passes them through an Android Parcel. The fields are public and unchecked.
 * The Parcel constructor reads them back in exactly the order writeToParcel writes them, and
 * writeString and readString keep null values as null.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SceneCommandBean implements Parcelable {
    public String sceneId;
    public String deviceId;
    public String openCommand;
    public String closeCommand;
    public String openConfirm;
    public String closeConfirm;

    public static final Parcelable.Creator<SceneCommandBean> CREATOR = new Creator<SceneCommandBean>() {
        @Override
        public SceneCommandBean createFromParcel(Parcel source) {
            return new SceneCommandBean(source);
        }

        @Override
        public SceneCommandBean[] newArray(int size) {
            return new SceneCommandBean[size];
        }
    };

    public SceneCommandBean() {
    }

    /**
     * A new field must be added at the same position here and in writeToParcel. Otherwise every
     * later string is read into the wrong field.
     */
    protected SceneCommandBean(Parcel in) {
        this.sceneId = in.readString();
        this.deviceId = in.readString();
        this.openCommand = in.readString();
        this.closeCommand = in.readString();
        this.openConfirm = in.readString();
        this.closeConfirm = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sceneId);
        dest.writeString(this.deviceId);
        dest.writeString(this.openCommand);
        dest.writeString(this.closeCommand);
        dest.writeString(this.openConfirm);
        dest.writeString(this.closeConfirm);
    }
}
