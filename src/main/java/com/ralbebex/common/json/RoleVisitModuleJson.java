/*
 * Gson-exposed pair of a module id and a role id; the _2String getters substitute def for a null
 * field, and the setters store values without checks.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class RoleVisitModuleJson {

	@Expose
	protected String moduleId;
	
	@Expose
	protected String roleId;

	public String getModuleId() {
		return moduleId;
	}
	
	public String getModuleId_2String(String def) {
		return moduleId != null ? moduleId : def;
	}
	
	public String getRoleId() {
		return roleId;
	}
	
	public String getRoleId_2String(String def) {
		return roleId != null ? roleId : def;
	}
	
	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}
	
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
}
