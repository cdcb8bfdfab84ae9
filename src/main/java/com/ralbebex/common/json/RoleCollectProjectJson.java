/*
 * Pairs a collect identifier with a project identifier as a Gson-serializable record; both fields
 * are exposed strings with plain getters, setters and _2String getters that return a caller
 * default when the field is null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class RoleCollectProjectJson {
    @Expose
    protected String collectId;
    @Expose
    protected String projectId;

    public String getCollectId() {
        return collectId;
    }

    public String getCollectId_2String(String defaultValue) {
        return collectId != null ? collectId : defaultValue;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectId_2String(String defaultValue) {
        return projectId != null ? projectId : defaultValue;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
