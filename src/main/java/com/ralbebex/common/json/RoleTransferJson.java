/*
 * Gson-exposed, Java-serializable pair of a role id and a transfer id; the _2String getters return
 * def for a null field.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class RoleTransferJson implements Serializable {

	/**
	 * Java serialization checks this fixed id when reading a stored instance; changing it makes
	 * objects serialized earlier fail to load.
	 */
	private static final long serialVersionUID = -8887766734770904713L;
	
	@Expose
	protected String roleId;
	
	@Expose
	protected String transferId;

	public String getRoleId() {
		return roleId;
	}
	
	public String getRoleId_2String(String def) {
		return roleId != null ? roleId : def;
	}
	
	public String getTransferId() {
		return transferId;
	}
	
	public String getTransferId_2String(String def) {
		return transferId != null ? transferId : def;
	}
	
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	
	public void setTransferId(String transferId) {
		this.transferId = transferId;
	}
}
