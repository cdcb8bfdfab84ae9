/*
 * Links one project identifier to one group identifier as a Gson-serializable pair; each exposed
 * string has a plain getter, a setter and a _2String getter that substitutes a default for null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class ProjectLinkGroupJson {
    @Expose
    protected String groupId;
    @Expose
    protected String projectId;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupId_2String(String defaultValue) {
        return groupId != null ? groupId : defaultValue;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectId_2String(String defaultValue) {
        return projectId != null ? projectId : defaultValue;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
