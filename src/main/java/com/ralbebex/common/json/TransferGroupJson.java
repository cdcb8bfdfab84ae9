/*
 * Carries a group record (ID, name, owning user, editable flag) for Gson serialization, with
 * nullable fields and fallback getters that return the caller's default wherever a value is null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class TransferGroupJson {

	@Expose
	protected String groupId;
	@Expose
	protected String groupName;
	@Expose
	protected String belongUser;
	/**
	 * Boxed so that an absent value reads as null and the fallback getters can tell it apart from
	 * false.
	 */
	@Expose
	protected Boolean editable;

	public String getBelongUser() {
		return belongUser;
	}

	public String getBelongUser_2String(String ifNull){
		return belongUser != null ? belongUser : ifNull;
	}

	public Boolean getEditable() {
		return editable;
	}

	public String getEditable_2String(String ifNull){
		return editable != null ? editable.toString() : ifNull;
	}

	/**
	 * Unboxes the flag when it is set; for example, a null flag with ifNull true returns true.
	 */
	public boolean getEditable_2boolean(boolean ifNull){
		return editable != null ? editable : ifNull;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupId_2String(String ifNull){
		return groupId != null ? groupId : ifNull;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getGroupName_2String(String ifNull){
		return groupName != null ? groupName : ifNull;
	}

	public void setBelongUser(String belongUser) {
		this.belongUser = belongUser;
	}

	public void setEditable(Boolean editable) {
		this.editable = editable;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
