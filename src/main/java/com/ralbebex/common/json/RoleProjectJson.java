/*
 * Gson-exposed pair of a project id and a role id; each _2String getter falls back to the caller's
 * def when its field is null, and the setters assign directly.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class RoleProjectJson {

	@Expose
	protected String projectId;
	
	@Expose
	protected String roleId;

	public String getProjectId() {
		return projectId;
	}
	
	public String getProjectId_2String(String def) {
		return projectId != null ? projectId : def;
	}
	
	public String getRoleId() {
		return roleId;
	}
	
	public String getRoleId_2String(String def) {
		return roleId != null ? roleId : def;
	}
	
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
}
