/*
 * Holds one module's settings as a Gson data object: each field carries @Expose, so a Gson
 * instance built to honor that annotation reads and writes every field, keyed by field name under
 * default naming. Every field is a nullable wrapper, so a key missing from the JSON leaves null.
 * Each plain getter passes that null on, while its _2 companion swaps in the caller's default.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class ModuleConfigJson {
    @Expose
    protected Boolean enabled;
    @Expose
    protected String moduleId;
    @Expose
    protected String moduleName;
    @Expose
    protected String moduleUrl;
    @Expose
    protected String permissionExpression;

    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * Converts through Boolean.toString, giving "true" or "false"; null yields defaultValue
     * untouched, which may itself be null.
     */
    public String getEnabled_2String(String defaultValue) {
        return enabled !=null?enabled.toString():defaultValue;
    }

    /**
     * Unboxes only on the non-null branch, so a missing value never throws; e.g. enabled null with
     * default true returns true.
     */
    public boolean getEnabled_2boolean(boolean defaultValue) {
        return enabled !=null? enabled :defaultValue;
    }


    public String getModuleId() {
        return moduleId;
    }

    public String getModuleId_2String(String defaultValue) {
        return moduleId !=null?moduleId:defaultValue;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleName_2String(String defaultValue) {
        return moduleName !=null?moduleName:defaultValue;
    }

    public String getModuleUrl() {
        return moduleUrl;
    }

    public String getModuleUrl_2String(String defaultValue) {
        return moduleUrl !=null?moduleUrl:defaultValue;
    }

    public String getPermissionExpression() {
        return permissionExpression;
    }

    public String getPermissionExpression_2String(String defaultValue) {
        return permissionExpression !=null?permissionExpression:defaultValue;
    }


    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleUrl(String moduleUrl) {
        this.moduleUrl = moduleUrl;
    }

    public void setPermissionExpression(String permissionExpression) {
        this.permissionExpression = permissionExpression;
    }

}
