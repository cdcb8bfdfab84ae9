/*
 * Android Parcelable form of the role control fields declared in RoleControlJson, so instances can
 * be passed through a Parcel. update copies the listed fields from another instance in place. The
 * Parcel constructor and writeToParcel move the same fields in one fixed order. A Parcel holds
 * values by position, not by name, so these two lists must stay aligned.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralbebex.common.json.RoleControlJson;

public class RoleControlBean extends RoleControlJson implements Parcelable {

    /**
     * Overwrites each listed field with the source's value, nulls included, so a value missing in
     * the source clears the one held here. A null source leaves this object unchanged. The fields
     * assigned here are the same set the parcel methods below read and write.
     */
    public void update(RoleControlBean source) {
        if (source == null) {
            return;
        }

        controlId = source.controlId;
        controlName = source.controlName;
        controlOrder = source.controlOrder;
        belongRole = source.belongRole;
        editable = source.editable;

        lastScene = source.lastScene;
        lastSceneName = source.lastSceneName;

        runningAutoStatus = source.runningAutoStatus;

        operatorUser = source.operatorUser;
        operatorTime = source.operatorTime;

        submitUser = source.submitUser;
        submitTime = source.submitTime;

        auditUser = source.auditUser;
        auditTime = source.auditTime;
        auditResult = source.auditResult;
        auditOpinion = source.auditOpinion;

        manualRemainTime = source.manualRemainTime;
    }

    /**
     * The Android framework calls this to rebuild instances from a Parcel. newArray only allocates
     * an array of the requested size with every slot null.
     */
    public static final Creator<RoleControlBean> CREATOR = new Creator<RoleControlBean>() {
        @Override
        public RoleControlBean createFromParcel(Parcel source) {
            return new RoleControlBean(source);
        }

        @Override
        public RoleControlBean[] newArray(int size) {
            return new RoleControlBean[size];
        }
    };

    public RoleControlBean() {
    }

    /**
     * Reads must follow writeToParcel exactly, with the fields in the same order. Strings use
     * readString, and the boxed Integer, Boolean and Long fields use readValue, so a null written
     * there reads back as null instead of failing on unboxing. A field added to one method but not
     * the other shifts every later read onto the wrong field.
     */
    protected RoleControlBean(Parcel in) {
        this.controlId = in.readString();
        this.controlName = in.readString();
        this.controlOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.belongRole = in.readString();
        this.editable = (Boolean) in.readValue(Boolean.class.getClassLoader());

        this.lastScene = in.readString();
        this.lastSceneName = in.readString();

        this.runningAutoStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());

        this.operatorUser = in.readString();
        this.operatorTime = (Long) in.readValue(Long.class.getClassLoader());

        this.submitUser = in.readString();
        this.submitTime = (Long) in.readValue(Long.class.getClassLoader());

        this.auditUser = in.readString();
        this.auditTime = (Long) in.readValue(Long.class.getClassLoader());
        this.auditResult = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.auditOpinion = in.readString();

        this.manualRemainTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeString(this.controlName);
        dest.writeValue(this.controlOrder);
        dest.writeString(this.belongRole);
        dest.writeValue(this.editable);

        dest.writeString(this.lastScene);
        dest.writeString(this.lastSceneName);

        dest.writeValue(this.runningAutoStatus);

        dest.writeString(this.operatorUser);
        dest.writeValue(this.operatorTime);

        dest.writeString(this.submitUser);
        dest.writeValue(this.submitTime);

        dest.writeString(this.auditUser);
        dest.writeValue(this.auditTime);
        dest.writeValue(this.auditResult);
        dest.writeString(this.auditOpinion);

        dest.writeValue(this.manualRemainTime);
    }
}
