/*
 * Makes the manual record inherited from UserManualJson parcelable, so it can be passed between
 * Android components. Twelve fields are written and then read back in the same order, and the
 * wrapper-typed numbers and flags go through writeValue so that nulls are kept.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralbebex.common.json.UserManualJson;

public class UserManualBean extends UserManualJson implements Parcelable {

    /**
     * This class never reads these constants, and writeToParcel copies manualType as it is without
     * checking it against them.
     */
    public static final String MANUAL_TYPE_TEXT = "text";
    public static final String MANUAL_TYPE_HTML = "html";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here sets the read order the Parcel constructor must follow, so a field
        // added on one side must be added at the same position on the other.
        dest.writeString(this.manualId);
        dest.writeString(this.manualType);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.author);
        dest.writeValue(this.priority);
        dest.writeString(this.submitUser);
        dest.writeValue(this.submitTime);
        dest.writeString(this.auditUser);
        dest.writeValue(this.auditTime);
        dest.writeValue(this.auditResult);
        dest.writeString(this.auditOpinion);
    }

    public UserManualBean() {
    }

    /**
     * readValue returns Object, so each cast must match the wrapper type that writeToParcel wrote
     * for that field; for example, submitTime is read back as Long.
     */
    protected UserManualBean(Parcel in) {
        this.manualId = in.readString();
        this.manualType = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.author = in.readString();
        this.priority = (Integer) in.readValue(Integer.class.getClassLoader());
        this.submitUser = in.readString();
        this.submitTime = (Long) in.readValue(Long.class.getClassLoader());
        this.auditUser = in.readString();
        this.auditTime = (Long) in.readValue(Long.class.getClassLoader());
        this.auditResult = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.auditOpinion = in.readString();
    }

    /**
     * The platform calls createFromParcel with a Parcel positioned at this object's data.
     */
    public static final Parcelable.Creator<UserManualBean> CREATOR = new Parcelable.Creator<UserManualBean>() {
        @Override
        public UserManualBean createFromParcel(Parcel source) {
            return new UserManualBean(source);
        }

        @Override
        public UserManualBean[] newArray(int size) {
            return new UserManualBean[size];
        }
    };
}
