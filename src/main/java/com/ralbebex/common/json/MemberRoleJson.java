/*
 * Holds one role record in eight Gson-exposed fields, three Boolean and five String, which Gson
 * reads and writes directly rather than through the accessors. Setters store values unchecked.
 * Plain getters return the field or null, _2String getters give its text or the caller's default,
 * and each Boolean field also has a primitive getter that unboxes only when a value is present.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

/**
 * 用户角色Json
 */

public class MemberRoleJson {

    @Expose
    protected Boolean canBeControl;

    /**
     * Stored as free text; nothing here limits its values or orders one level against another.
     */
    @Expose
    protected String controlLevel;

    @Expose
    protected Boolean editable;

    @Expose
    protected Boolean enabled;

    @Expose
    protected String roleDescription;

    /**
     * Kept as raw text; this class neither parses nor validates it.
     */
    @Expose
    protected String roleExpression;

    @Expose
    protected String roleId;

    @Expose
    protected String roleName;

    public Boolean getCanBeControl() { return this.canBeControl; }

    public String getCanBeControl_2String(String defaultString) { return this.canBeControl != null ? this.canBeControl.toString() : defaultString; }

    /**
     * A null canBeControl with defaultBoolean false returns false, the same as a stored false; use
     * getCanBeControl to tell the two apart.
     */
    public boolean getCanBeControl_2boolean(boolean defaultBoolean) { return this.canBeControl != null ? this.canBeControl : defaultBoolean; }

    public String getControlLevel() { return this.controlLevel; }

    public String getControlLevel_2String(String defaultString) { return this.controlLevel != null ? this.controlLevel : defaultString; }

    public Boolean getEditable() { return this.editable; }

    /**
     * Gives "true" or "false" for a set flag and defaultString only when it is null.
     */
    public String getEditable_2String(String defaultString) { return this.editable != null ? this.editable.toString() : defaultString; }

    public boolean getEditable_2boolean(boolean defaultBoolean) { return this.editable != null ? this.editable : defaultBoolean; }

    public Boolean getEnabled() { return this.enabled; }

    public String getEnabled_2String(String defaultString) { return this.enabled != null ? this.enabled.toString() : defaultString; }

    /**
     * Unboxes only after the null check, so an unset flag never throws NullPointerException.
     */
    public boolean getEnabled_2boolean(boolean defaultBoolean) { return this.enabled != null ? this.enabled : defaultBoolean; }

    public String getRoleDescription() { return this.roleDescription; }

    public String getRoleDescription_2String(String defaultString) { return this.roleDescription != null ? this.roleDescription : defaultString; }

    public String getRoleExpression() { return this.roleExpression; }

    public String getRoleExpression_2String(String defaultString) { return this.roleExpression != null ? this.roleExpression : defaultString; }

    public String getRoleId() { return this.roleId; }

    public String getRoleId_2String(String defaultString) { return this.roleId != null ? this.roleId : defaultString; }

    public String getRoleName() { return this.roleName; }

    public String getRoleName_2String(String defaultString) { return this.roleName != null ? this.roleName : defaultString; }

    public void setCanBeControl(Boolean value) { this.canBeControl = value; }

    public void setControlLevel(String value) { this.controlLevel = value; }

    public void setEditable(Boolean value) { this.editable = value; }

    public void setEnabled(Boolean value) { this.enabled = value; }

    public void setRoleDescription(String value) { this.roleDescription = value; }

    public void setRoleExpression(String value) { this.roleExpression = value; }

    /**
     * Accepts null, after which getRoleId_2String returns whatever default the caller passes.
     */
    public void setRoleId(String value) { this.roleId = value; }

    public void setRoleName(String value) { this.roleName = value; }

}
