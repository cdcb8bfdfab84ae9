/*
 * Describes a collaborator role whose fields come from MemberRoleJson, and can stand in as a null
 * object, so callers test isNullObject instead of holding null. Outside unparcelling,
 * createNullObject is the only shown way to set that flag. The flag travels as the first byte of
 * the parcel, ahead of the eight role fields.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralbebex.common.json.MemberRoleJson;

/**
 * 协作方角色
 */

public class MemberRoleBean extends MemberRoleJson implements Parcelable {

    /**
     * True only for instances made by createNullObject or unparcelled with a nonzero first byte.
     */
    private boolean isNullObject;

    public MemberRoleBean() {
    }

    public boolean isNullObject() {
        return isNullObject;
    }

    /**
     * Returns a new blank bean on each call, so test it with isNullObject, not by reference.
     */
    public static MemberRoleBean createNullObject() {
        MemberRoleBean bean = new MemberRoleBean();
        bean.isNullObject = true;
        return bean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte, 1 or 0, and is read first in the Parcel constructor;
        // keep both orders in step.
        dest.writeByte(this.isNullObject ? (byte) 1 : (byte) 0);
        dest.writeString(this.roleId);
        dest.writeString(this.roleName);
        dest.writeString(this.roleDescription);
        dest.writeString(this.roleExpression);
        dest.writeValue(this.enabled);
        dest.writeValue(this.editable);
        dest.writeString(this.controlLevel);
        dest.writeValue(this.canBeControl);
    }

    protected MemberRoleBean(Parcel in) {
        this.isNullObject = in.readByte() != 0;
        this.roleId = in.readString();
        this.roleName = in.readString();
        this.roleDescription = in.readString();
        this.roleExpression = in.readString();
        this.enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.editable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.controlLevel = in.readString();
        this.canBeControl = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<MemberRoleBean> CREATOR = new Creator<MemberRoleBean>() {
        @Override
        public MemberRoleBean createFromParcel(Parcel source) {
            return new MemberRoleBean(source);
        }

        @Override
        public MemberRoleBean[] newArray(int size) {
            return new MemberRoleBean[size];
        }
    };
}
