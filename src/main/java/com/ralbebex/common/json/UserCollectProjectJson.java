package com.ralbebex.common.json;

import c.k.a.v.a_2;

/**
 * Both fields may be null. The _2String getters then return the given fallback, which may itself
 * be null.
 */
public class UserCollectProjectJson {
    @a_2
    protected String collectId;
    @a_2
    protected String projectId;

    public String getCollectId() {
        return collectId;
    }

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
