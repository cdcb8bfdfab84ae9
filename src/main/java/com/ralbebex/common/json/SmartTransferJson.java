/*
 * Holds one transfer device record for Gson: its id, name, serial, version and an editable flag.
 * Each field has a plain getter, a setter and a variant that returns the caller's default when the
 * field is null. The editable flag also has a primitive boolean variant.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class SmartTransferJson {
	@Expose
	protected String transferId, transferName, transferSerial, transferVersion;
	@Expose
	protected Boolean editable;

	public Boolean getEditable() {
		return editable;
	}

	/**
	 * Boolean.toString yields "true" or "false". Only a null field falls back to defaultStr.
	 */
	public String getEditable_2String(String defaultStr) {
		return editable != null ? editable.toString() : defaultStr;
	}

	/**
	 * Unboxes only when editable is set, so a missing flag returns defaultVal instead of throwing
	 * NullPointerException.
	 */
	public boolean getEditable_2boolean(boolean defaultVal) {
		return editable != null ? editable.booleanValue() : defaultVal;
	}

	public String getTransferId() {
		return transferId;
	}

	public String getTransferId_2String(String defaultStr) {
		return transferId != null ? transferId : defaultStr;
	}

	public String getTransferName() {
		return transferName;
	}

	public String getTransferName_2String(String defaultStr) {
		return transferName != null ? transferName : defaultStr;
	}

	public String getTransferSerial() {
		return transferSerial;
	}

	public String getTransferSerial_2String(String defaultStr) {
		return transferSerial != null ? transferSerial : defaultStr;
	}

	public String getTransferVersion() {
		return transferVersion;
	}

	public String getTransferVersion_2String(String defaultStr) {
		return transferVersion != null ? transferVersion : defaultStr;
	}

	public void setEditable(Boolean editable) {
		this.editable = editable;
	}

	public void setTransferId(String transferId) {
		this.transferId = transferId;
	}

	public void setTransferName(String transferName) {
		this.transferName = transferName;
	}

	public void setTransferSerial(String transferSerial) {
		this.transferSerial = transferSerial;
	}

	public void setTransferVersion(String transferVersion) {
		this.transferVersion = transferVersion;
	}
}
