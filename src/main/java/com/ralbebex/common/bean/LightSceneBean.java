/*
 * Wraps the lighting scene fields from LightSceneJson so they can be parcelled between Android
 * components and refreshed in place. writeToParcel and the Parcel constructor handle fourteen
 * fields in one shared order, and update copies those same fourteen from another instance.
 * toString gives the scene name text so the object can be shown directly wherever a string is
 * needed.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralbebex.common.json.LightSceneJson;

/**
 * 灯光场景数据对象
 * @ClassName LightSceneBean
 */
public class LightSceneBean extends LightSceneJson implements Parcelable, Cloneable {

    public LightSceneBean() {
    }

    /**
     * Sets only the name; the remaining fields keep their LightSceneJson defaults.
     */
    public LightSceneBean(String sceneName) {
        this.sceneName = sceneName;
    }

    @Override
    public String toString() {
        // Delegates to the inherited getSceneName_2String with an empty-string default instead of
        // Object's class-and-hash text.
        return getSceneName_2String("");
    }

    public void update(LightSceneBean bean) {
        // A null source copies nothing.
        if (bean == null) {
            return;
        }
        // Copies every parcelled field by reference, nulls included.
        sceneId = bean.sceneId;
        sceneName = bean.sceneName;
        showName = bean.showName;
        sceneOrder = bean.sceneOrder;
        runningLevel = bean.runningLevel;
        manualStatus = bean.manualStatus;
        autoStatus = bean.autoStatus;
        projectBelong = bean.projectBelong;
        longitude = bean.longitude;
        latitude = bean.latitude;
        timeZone = bean.timeZone;
        editable = bean.editable;
        afterAction = bean.afterAction;
        actionScript = bean.actionScript;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields use writeValue so that null stays null; this order must mirror the Parcel
        // constructor below.
        dest.writeString(this.sceneId);
        dest.writeString(this.sceneName);
        dest.writeString(this.showName);
        dest.writeValue(this.sceneOrder);
        dest.writeValue(this.runningLevel);
        dest.writeValue(this.manualStatus);
        dest.writeValue(this.autoStatus);
        dest.writeString(this.projectBelong);
        dest.writeValue(this.longitude);
        dest.writeValue(this.latitude);
        dest.writeString(this.timeZone);
        dest.writeValue(this.editable);
        dest.writeString(this.afterAction);
        dest.writeString(this.actionScript);
    }

    protected LightSceneBean(Parcel in) {
        // Reads back in writeToParcel's order, casting each readValue result to its boxed type.
        this.sceneId = in.readString();
        this.sceneName = in.readString();
        this.showName = in.readString();
        this.sceneOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.runningLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.manualStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.autoStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.projectBelong = in.readString();
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.timeZone = in.readString();
        this.editable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.afterAction = in.readString();
        this.actionScript = in.readString();
    }

    /**
     * Required by Parcelable for unmarshalling; builds beans through the protected constructor.
     */
    public static final Creator<LightSceneBean> CREATOR = new Creator<LightSceneBean>() {
        @Override
        public LightSceneBean createFromParcel(Parcel source) {
            return new LightSceneBean(source);
        }

        @Override
        public LightSceneBean[] newArray(int size) {
            return new LightSceneBean[size];
        }
    };
}
