/*
 * Gson-exposed pair of a phone id and a role id; the getters that take def return it when their
 * field is null, and the setters store values unchanged.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class RolePhoneJson {

	@Expose
	protected String phoneId;
	
	@Expose
	protected String roleId;

	public String getPhoneId() {
		return phoneId;
	}
	
	public String getPhoneId_2String(String def) {
		return phoneId != null ? phoneId : def;
	}
	
	public String getRoleId() {
		return roleId;
	}
	
	public String getRoleId_2String(String def) {
		return roleId != null ? roleId : def;
	}
	
	public void setPhoneId(String phoneId) {
		this.phoneId = phoneId;
	}
	
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

}
