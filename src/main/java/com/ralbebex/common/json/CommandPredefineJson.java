/*
 * Describes one predefined command for a device (its id, name, owning device, command string,
 * order and editability) as a Gson data object serialized through its @Expose fields. Each field
 * has a raw getter that may return null, plus fallback getters that return a caller-supplied
 * default when the field is null. These fallbacks return a String or, for order and editability,
 * also an unboxed primitive.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class CommandPredefineJson {

    @Expose
    protected String defineId;
    @Expose
    protected String defineName;
    @Expose
    protected String belongDevice;
    /**
     * openCommand is stored and returned verbatim; nothing here validates or sends it.
     */
    @Expose
    protected String openCommand; //打开功能的指令
    @Expose
    protected Integer defineOrder;//排序
    @Expose
    protected Boolean editable;

    public String getBelongDevice() {
        return belongDevice;
    }

    public String getBelongDevice_2String(String defaultVal) {
        if (belongDevice != null) {
            return belongDevice;
        }
        else {
            return defaultVal;
        }
    }

    public String getDefineId() {
        return defineId;
    }

    public String getDefineId_2String(String defaultVal) {
        if (defineId != null) {
            return defineId;
        }
        else {
            return defaultVal;
        }
    }

    public String getDefineName() {
        return defineName;
    }

    public String getDefineName_2String(String defaultVal) {
        if (defineName != null) {
            return defineName;
        }
        else {
            return defaultVal;
        }
    }

    public Integer getDefineOrder() {
        return defineOrder;
    }

    /**
     * Integer.toString gives plain decimal digits; for example, 3 gives "3" and -1 gives "-1".
     */
    public String getDefineOrder_2String(String defaultVal) {
        if (defineOrder != null) {
            return defineOrder.toString();
        }
        else {
            return defaultVal;
        }
    }

    public int getDefineOrder_2int(int defaultVal) {
        if (defineOrder != null) {
            return defineOrder;
        }
        else {
            return defaultVal;
        }
    }

    public Boolean getEditable() {
        return editable;
    }

    public String getEditable_2String(String defaultVal) {
        if (editable != null) {
            return editable.toString();
        }
        else {
            return defaultVal;
        }
    }

    /**
     * Unboxes after the null check, so a missing editable flag yields defaultVal instead of a
     * NullPointerException.
     */
    public boolean getEditable_2boolean(boolean defaultVal) {
        if (editable != null) {
            return editable;
        }
        else {
            return defaultVal;
        }
    }

    public String getOpenCommand() {
        return openCommand;
    }

    /**
     * Only null falls back; an empty command string is returned as is.
     */
    public String getOpenCommand_2String(String defaultVal) {
        if (openCommand != null) {
            return openCommand;
        }
        else {
            return defaultVal;
        }
    }

    public void setBelongDevice(String belongDevice) {
        this.belongDevice = belongDevice;
    }

    public void setDefineId(String defineId) {
        this.defineId = defineId;
    }

    public void setDefineName(String defineName) {
        this.defineName = defineName;
    }

    public void setDefineOrder(Integer defineOrder) {
        this.defineOrder = defineOrder;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setOpenCommand(String openCommand) {
        this.openCommand = openCommand;
    }

}
