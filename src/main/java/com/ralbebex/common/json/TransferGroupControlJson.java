/*
 * Carries a control record (ID, name, owning group, editable flag) as nullable fields for Gson
 * serialization; plain getters pass nulls through, while the _2String and _2boolean variants swap
 * null for the caller's fallback.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class TransferGroupControlJson {

	@Expose
	protected String controlId;
	@Expose
	protected String controlName;
	@Expose
	protected String belongGroup;
	/**
	 * Kept as a boxed Boolean so that a value missing from parsed JSON stays null instead of
	 * defaulting to false.
	 */
	@Expose
	protected Boolean editable;

	public String getBelongGroup() {
		return belongGroup;
	}

	public String getBelongGroup_2String(String ifNull){
		return belongGroup != null ? belongGroup : ifNull;
	}

	public String getControlId() {
		return controlId;
	}

	public String getControlId_2String(String ifNull){
		return controlId != null ? controlId : ifNull;
	}

	public String getControlName() {
		return controlName;
	}

	public String getControlName_2String(String ifNull){
		return controlName != null ? controlName : ifNull;
	}

	public Boolean getEditable() {
		return editable;
	}

	/**
	 * Yields "true" or "false" from Boolean.toString, or ifNull when the flag is unset.
	 */
	public String getEditable_2String(String ifNull){
		return editable != null ? editable.toString() : ifNull;
	}

	public boolean getEditable_2boolean(boolean ifNull){
		return editable != null ? editable : ifNull;
	}

	public void setBelongGroup(String belongGroup) {
		this.belongGroup = belongGroup;
	}

	public void setControlId(String controlId) {
		this.controlId = controlId;
	}

	public void setControlName(String controlName) {
		this.controlName = controlName;
	}

	public void setEditable(Boolean editable) {
		this.editable = editable;
	}
}
