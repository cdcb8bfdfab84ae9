/*
 * Parcelable form of a predefined command inherited from CommandPredefineJson: an ID, name, order,
 * owning device, the open command text and an editable flag. Its one constructor is protected and
 * takes a Parcel; CREATOR uses it when unparceling.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralbebex.common.json.CommandPredefineJson;

public class CommandPredefineBean extends CommandPredefineJson implements Parcelable {

    protected CommandPredefineBean(Parcel in) {
        // Reads in the same order writeToParcel writes. defineOrder and editable use readValue so
        // that null is kept.
        defineId = in.readString();
        defineName = in.readString();
        defineOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        belongDevice = in.readString();
        openCommand = in.readString();
        editable = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A superclass field missing from this list and from the constructor is lost when the
        // object is parceled; any field added must go in both places at the same position.
        dest.writeString(defineId);
        dest.writeString(defineName);
        dest.writeValue(defineOrder);
        dest.writeString(belongDevice);
        dest.writeString(openCommand);
        dest.writeValue(editable);
    }

    public static final Creator<CommandPredefineBean> CREATOR = new Creator<CommandPredefineBean>() {
        @Override
        public CommandPredefineBean createFromParcel(Parcel in) {
            return new CommandPredefineBean(in);
        }

        @Override
        public CommandPredefineBean[] newArray(int size) {
            return new CommandPredefineBean[size];
        }
    };

}
