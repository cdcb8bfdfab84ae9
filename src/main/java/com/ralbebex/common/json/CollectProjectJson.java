/*
 * Pairs one collector id with one project id as a Gson data object exposing both fields, with raw
 * getters that may return null and fallback getters that substitute a caller default for null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class CollectProjectJson {

    @Expose
    protected String collectId;
    @Expose
    protected  String projectId;

    public String getCollectId() {
        return collectId;
    }

    public String getCollectId_2String(String defaultVal) {
        if (collectId != null) {
            return collectId;
        }
        else {
            return defaultVal;
        }
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * An empty projectId is returned as is; only null falls back to defaultVal.
     */
    public String getProjectId_2String(String defaultVal) {
        if (projectId != null) {
            return projectId;
        }
        else {
            return defaultVal;
        }
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

}
