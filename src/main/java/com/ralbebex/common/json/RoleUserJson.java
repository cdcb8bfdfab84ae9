/*
 * Gson-exposed link between a role id and a user id; each _2String getter returns the caller's def
 * in place of a null field, and the setters assign directly.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class RoleUserJson {

	@Expose
	protected String roleId;
	
	@Expose
	protected String userId;

	public String getRoleId() {
		return roleId;
	}
	
	public String getRoleId_2String(String def) {
		return roleId != null ? roleId : def;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public String getUserId_2String(String def) {
		return userId != null ? userId : def;
	}
	
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
