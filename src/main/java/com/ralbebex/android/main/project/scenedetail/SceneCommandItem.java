/*
 * Pairs a device with its predefined command, which may be null, and a selection flag, forming one
 * row of the scene command list. Setters return the item itself so that calls can be chained when
 * building rows.
 */
package com.ralbebex.android.main.project.scenedetail;

import com.ralbebex.common.bean.CommandPredefineBean;
import com.ralbebex.common.bean.UnderDevicBean;

/**
 * 列表项，保存设备及其指令和选中状态
 */
class SceneCommandItem {
    private UnderDevicBean device;
    private CommandPredefineBean command;
    /**
     * New items start selected, matching the select-all box that the screen checks at start.
     */
    private boolean checked = true;

    public SceneCommandItem setCommand(CommandPredefineBean command) {
        this.command = command;
        return this;
    }

    public SceneCommandItem setDevice(UnderDevicBean device) {
        this.device = device;
        return this;
    }

    public SceneCommandItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public UnderDevicBean getDevice() {
        return device;
    }

    public CommandPredefineBean getCommand() {
        return command;
    }

    public boolean isChecked() {
        return checked;
    }
}
