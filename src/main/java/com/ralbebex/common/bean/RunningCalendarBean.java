/*
 * Parcelable calendar entry built on RunningCalendarJson, compared by value. update copies another
 * entry in place, and setCalendarDate replaces only the date. The Parcel constructor and
 * writeToParcel move the eight fields in the same order. equals and hashCode check the same eight
 * fields, so instances work in hash-based collections as long as they are not changed while
 * stored.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralbebex.common.json.RunningCalendarJson;

public class RunningCalendarBean extends RunningCalendarJson implements Parcelable {

    /**
     * Overwrites all eight fields with the source's values, nulls included. A null source changes
     * nothing. When both objects are exactly this class, this bean compares equal to the source
     * afterwards, because equals reads the same fields.
     */
    public void update(RunningCalendarBean source) {
        if (source == null) {
            return;
        }
        calendarId = source.calendarId;
        calendarName = source.calendarName;
        calendarDate = source.calendarDate;
        startTime = source.startTime;
        stopTime = source.stopTime;
        belongScene = source.belongScene;
        sceneName = source.sceneName;
        editable = source.editable;
    }

    /**
     * This changes a field that equals and hashCode read. Calling it on a bean already held in a
     * HashSet, or used as a HashMap key, leaves the bean filed under its old hash.
     */
    public void setCalendarDate(String calendarDate) {
        this.calendarDate = calendarDate;
    }

    public static final Parcelable.Creator<RunningCalendarBean> CREATOR = new Creator<RunningCalendarBean>() {
        @Override
        public RunningCalendarBean createFromParcel(Parcel source) {
            return new RunningCalendarBean(source);
        }

        @Override
        public RunningCalendarBean[] newArray(int size) {
            return new RunningCalendarBean[size];
        }
    };

    public RunningCalendarBean() {
    }

    protected RunningCalendarBean(Parcel in) {
        this.calendarId = in.readString();
        this.calendarName = in.readString();
        this.calendarDate = in.readString();
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.stopTime = (Long) in.readValue(Long.class.getClassLoader());
        this.belongScene = in.readString();
        this.editable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sceneName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.calendarId);
        dest.writeString(this.calendarName);
        dest.writeString(this.calendarDate);
        dest.writeValue(this.startTime);
        dest.writeValue(this.stopTime);
        dest.writeString(this.belongScene);
        dest.writeValue(this.editable);
        dest.writeString(this.sceneName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class comparison, rather than instanceof, means a subclass instance never
        // equals a plain RunningCalendarBean, even when every field matches.
        if (o == null || RunningCalendarBean.class != o.getClass()) return false;

        RunningCalendarBean that = (RunningCalendarBean) o;

        // Each field check treats two nulls as equal and a null against a non-null as unequal.
        if (calendarId != null ? !calendarId.equals(that.calendarId) : that.calendarId != null)
            return false;
        if (calendarName != null ? !calendarName.equals(that.calendarName) : that.calendarName != null)
            return false;
        if (calendarDate != null ? !calendarDate.equals(that.calendarDate) : that.calendarDate != null)
            return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null)
            return false;
        if (stopTime != null ? !stopTime.equals(that.stopTime) : that.stopTime != null)
            return false;
        if (belongScene != null ? !belongScene.equals(that.belongScene) : that.belongScene != null)
            return false;
        if (editable != null ? !editable.equals(that.editable) : that.editable != null)
            return false;
        return sceneName != null ? sceneName.equals(that.sceneName) : that.sceneName == null;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, in the same order, so equal beans give equal hashes.
        // Each step multiplies the running value by 31 before adding the next field's hash. A null
        // field adds 0, so a bean with every field null hashes to 0.
        int result = calendarId != null ? calendarId.hashCode() : 0;
        result = 31 * result + (calendarName != null ? calendarName.hashCode() : 0);
        result = 31 * result + (calendarDate != null ? calendarDate.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (stopTime != null ? stopTime.hashCode() : 0);
        result = 31 * result + (belongScene != null ? belongScene.hashCode() : 0);
        result = 31 * result + (editable != null ? editable.hashCode() : 0);
        result = 31 * result + (sceneName != null ? sceneName.hashCode() : 0);
        return result;
    }
}
