/*
 * Adds Android Parcel support and an in-place copy to the control fields inherited from
 * UserControlJson. A control can then be passed between components and refreshed without replacing
 * the object. writeToParcel and the Parcel constructor must handle the same nine fields in the
 * same order, and CREATOR is the hook the platform uses to call that constructor.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralbebex.common.json.UserControlJson;

public class UserControlBean extends UserControlJson implements Parcelable {

    public UserControlBean() {
    }

    /**
     * Copies the nine fields below from bean onto this instance and keeps this object's identity,
     * so references that are already held see the new values; a null bean leaves everything
     * unchanged.
     */
    public void update(UserControlBean bean) {
        if (bean == null) {
            return;
        }
        controlId = bean.controlId;
        controlName = bean.controlName;
        controlOrder = bean.controlOrder;
        belongUser = bean.belongUser;
        editable = bean.editable;
        lastScene = bean.lastScene;
        lastSceneName = bean.lastSceneName;
        runningAutoStatus = bean.runningAutoStatus;
        manualRemainTime = bean.manualRemainTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeString(this.controlName);
        // Wrapper values go through writeValue, which records a type tag so that a null survives
        // the round trip, while strings use writeString.
        dest.writeValue(this.controlOrder);
        dest.writeString(this.belongUser);
        dest.writeValue(this.editable);
        dest.writeString(this.lastScene);
        dest.writeString(this.lastSceneName);
        dest.writeValue(this.runningAutoStatus);
        dest.writeValue(this.manualRemainTime);
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every later
     * field and casts the wrong value, which can throw ClassCastException.
     */
    protected UserControlBean(Parcel in) {
        this.controlId = in.readString();
        this.controlName = in.readString();
        this.controlOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.belongUser = in.readString();
        this.editable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.lastScene = in.readString();
        this.lastSceneName = in.readString();
        this.runningAutoStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.manualRemainTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * The platform uses this to rebuild instances from a Parcel, and newArray gives it a typed
     * array of the requested size.
     */
    public static final Creator<UserControlBean> CREATOR = new Creator<UserControlBean>() {
        @Override
        public UserControlBean createFromParcel(Parcel source) {
            return new UserControlBean(source);
        }

        @Override
        public UserControlBean[] newArray(int size) {
            return new UserControlBean[size];
        }
    };
}
