/*
 * Gson-exposed pair of string identifiers with plain getters and setters, plus _2String getters
 * that return a caller default when the value is null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class UserCollectProjectJson {
    @Expose
    protected String collectId;
    @Expose
    protected String projectId;

    public String getCollectId() {
        return collectId;
    }

    /**
     * A null value yields nullValue; any non-null string, including an empty one, is returned
     * unchanged.
     */
    public String getCollectId_2String(String nullValue) {
        return collectId != null ? collectId : nullValue;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectId_2String(String nullValue) {
        return projectId != null ? projectId : nullValue;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
