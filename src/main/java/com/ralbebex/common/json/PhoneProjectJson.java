/*
 * Pairs one phone identifier with one project identifier as a Gson-serializable record; each
 * exposed string is read as-is or through a _2String getter that returns a default when the field
 * is null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class PhoneProjectJson {
    @Expose
    protected String phoneId;
    @Expose
    protected String projectId;

    public String getPhoneId() {
        return phoneId;
    }

    public String getPhoneId_2String(String defaultValue) {
        return phoneId != null ? phoneId : defaultValue;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectId_2String(String defaultValue) {
        return projectId != null ? projectId : defaultValue;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
