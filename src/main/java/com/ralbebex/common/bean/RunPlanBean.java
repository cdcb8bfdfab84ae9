/*
 * Parcelable wrapper around the run plan fields of RunningPlanJson: start and stop dates with
 * their include flags, the stepRepeat rule, the powerOn, powerOff and delay strings, the
 * coordinates and time zone, and the owning scene. Instances come from the default constructor,
 * from a Parcel, or from a string-based constructor that parses the coordinates. update copies
 * another plan's fields in place. The Parcel constructor and writeToParcel must keep the same
 * field order and matching read and write calls.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralbebex.common.json.RunningPlanJson;

public class RunPlanBean extends RunningPlanJson implements Parcelable {

    /**
     * Copies the listed fields from the source, nulls included. A null source is ignored.
     */
    public void update(RunPlanBean source) {
        if (source == null) {
            return;
        }

        planId = source.planId;
        planName = source.planName;
        startDate = source.startDate;
        includeStart = source.includeStart;
        stopDate = source.stopDate;
        includeStop = source.includeStop;
        stepRepeat = source.stepRepeat;

        powerOn = source.powerOn;
        powerOff = source.powerOff;
        delayOn = source.delayOn;
        delayOff = source.delayOff;

        longitude = source.longitude;
        latitude = source.latitude;
        timeZone = source.timeZone;
        afterPowerOn = source.afterPowerOn;

        belongScene = source.belongScene;
        editable = source.editable;
        sceneName = source.sceneName;
    }

    /**
     * Returns the stored scene name, and def only when that name is null. An empty name is
     * returned as it is, not replaced by def.
     */
    @Override
    public String getSceneName_2String(String def) {
        if (sceneName != null) {
            return sceneName;
        }
        return def;
    }

    public static final Parcelable.Creator<RunPlanBean> CREATOR = new Creator<RunPlanBean>() {
        @Override
        public RunPlanBean createFromParcel(Parcel source) {
            return new RunPlanBean(source);
        }

        @Override
        public RunPlanBean[] newArray(int size) {
            return new RunPlanBean[size];
        }
    };

    public RunPlanBean() {
    }

    /**
     * Uses the same field order as writeToParcel. The boxed Boolean and Double fields go through
     * readValue, so a null written on one side reads back as null.
     */
    protected RunPlanBean(Parcel in) {
        this.planId = in.readString();
        this.planName = in.readString();
        this.startDate = in.readString();
        this.includeStart = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.stopDate = in.readString();
        this.includeStop = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.stepRepeat = in.readString();

        this.powerOn = in.readString();
        this.powerOff = in.readString();
        this.delayOn = in.readString();
        this.delayOff = in.readString();

        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.timeZone = in.readString();
        this.afterPowerOn = (Boolean) in.readValue(Boolean.class.getClassLoader());

        this.belongScene = in.readString();
        this.editable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sceneName = in.readString();
    }

    /**
     * Builds a plan from strings. The cronTab argument is stored in stepRepeat and stoDate in
     * stopDate. includeStart, includeStop and afterPowerOn are not assigned here.
     */
    public RunPlanBean(String planId, String planName, String startDate, String stoDate
            , String cronTab
            , String powerOn, String powerOff, String delayOn, String delayOff
            , String longitude, String latitude, String timeZone
            , String sceneId, String sceneName, boolean editable) {
        this.planId = planId;
        this.planName = planName;
        this.startDate = startDate;
        this.stopDate = stoDate;
        this.stepRepeat = cronTab;

        this.powerOn = powerOn;
        this.powerOff = powerOff;
        this.delayOn = delayOn;
        this.delayOff = delayOff;

        // Both coordinates are parsed inside one try block. For example, with longitude "120.5"
        // and latitude "abc", longitude is first set to 120.5, then latitude throws
        // NumberFormatException, and the catch resets both to null. A null argument also ends up
        // here, so this constructor never keeps only one coordinate.
        try {
            this.longitude = Double.valueOf(longitude);
            this.latitude = Double.valueOf(latitude);
        } catch (Exception e) {
            this.longitude = null;
            this.latitude = null;
        }
        this.timeZone = timeZone;
        this.belongScene = sceneId;
        this.sceneName = sceneName;
        this.editable = editable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.planId);
        dest.writeString(this.planName);
        dest.writeString(this.startDate);
        dest.writeValue(this.includeStart);
        dest.writeString(this.stopDate);
        dest.writeValue(this.includeStop);
        dest.writeString(this.stepRepeat);

        dest.writeString(this.powerOn);
        dest.writeString(this.powerOff);
        dest.writeString(this.delayOn);
        dest.writeString(this.delayOff);

        // writeValue keeps a null coordinate distinct from 0.0, which writeDouble could not do.
        dest.writeValue(this.longitude);
        dest.writeValue(this.latitude);
        dest.writeString(this.timeZone);
        dest.writeValue(this.afterPowerOn);

        dest.writeString(this.belongScene);
        dest.writeValue(this.editable);
        dest.writeString(this.sceneName);
    }
}
