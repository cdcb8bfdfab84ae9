/*
 * Parcelable form of a control scene built on RoleSceneJson. It holds the names and order, the
 * last operation time and status, the owning control, an editable flag, the after-action and
 * script, and the submit and audit details. The Parcel constructor and writeToParcel list sixteen
 * fields in one fixed order. update copies the same sixteen fields from another instance, so an
 * object already held elsewhere can be refreshed in place.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralbebex.common.json.RoleSceneJson;

public class ControlSceneBean extends RoleSceneJson implements Parcelable {


    public ControlSceneBean() {
    }

    protected ControlSceneBean(Parcel in) {
        sceneId = in.readString();
        sceneName = in.readString();
        showName = in.readString();
        // Boxed Integer, Long and Boolean fields use readValue, so nulls written by writeValue
        // come back as null rather than zero or false.
        sceneOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        operateTime = (Long) in.readValue(Long.class.getClassLoader());
        operateStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
        belongControl = in.readString();
        editable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        afterAction = in.readString();
        actionScript = in.readString();
        submitUser = in.readString();
        submitTime = (Long) in.readValue(Long.class.getClassLoader());
        auditUser = in.readString();
        auditTime = (Long) in.readValue(Long.class.getClassLoader());
        auditResult = (Boolean) in.readValue(Boolean.class.getClassLoader());
        auditOpinion = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * newItem must not be null, because it is read without a check.
     */
    public void update(ControlSceneBean newItem) {
        // Every field is overwritten, including with nulls from newItem. A field added to the
        // superclass must also be added here, in writeToParcel and in the Parcel constructor.
        this.sceneId = newItem.sceneId;
        this.sceneName = newItem.sceneName;
        this.showName = newItem.showName;
        this.sceneOrder = newItem.sceneOrder;
        this.operateTime = newItem.operateTime;
        this.operateStatus = newItem.operateStatus;
        this.belongControl = newItem.belongControl;
        this.editable = newItem.editable;
        this.afterAction = newItem.afterAction;
        this.actionScript = newItem.actionScript;
        this.submitUser = newItem.submitUser;
        this.submitTime = newItem.submitTime;
        this.auditUser = newItem.auditUser;
        this.auditTime = newItem.auditTime;
        this.auditResult = newItem.auditResult;
        this.auditOpinion = newItem.auditOpinion;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings use writeString and boxed values use writeValue; the sequence must stay
        // identical to the Parcel constructor's.
        dest.writeString(sceneId);
        dest.writeString(sceneName);
        dest.writeString(showName);
        dest.writeValue(sceneOrder);
        dest.writeValue(operateTime);
        dest.writeValue(operateStatus);
        dest.writeString(belongControl);
        dest.writeValue(editable);
        dest.writeString(afterAction);
        dest.writeString(actionScript);
        dest.writeString(submitUser);
        dest.writeValue(submitTime);
        dest.writeString(auditUser);
        dest.writeValue(auditTime);
        dest.writeValue(auditResult);
        dest.writeString(auditOpinion);
    }

    public static final Creator<ControlSceneBean> CREATOR = new Creator<ControlSceneBean>() {
        @Override
        public ControlSceneBean createFromParcel(Parcel in) {
            return new ControlSceneBean(in);
        }

        @Override
        public ControlSceneBean[] newArray(int size) {
            return new ControlSceneBean[size];
        }
    };

}
