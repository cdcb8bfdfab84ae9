/*
 * Pairs a group ID with a transfer ID as two nullable strings that Gson reads and writes; each
 * _2String getter returns the caller's fallback wherever its field is null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class TransferGroupAccessTransferJson {

	@Expose
	protected String groupId;
	@Expose
	protected String transferId;

	public String getGroupId() {
		return groupId;
	}

	public String getGroupId_2String(String ifNull){
		return groupId != null ? groupId : ifNull;
	}

	public String getTransferId() {
		return transferId;
	}

	public String getTransferId_2String(String ifNull){
		return transferId != null ? transferId : ifNull;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setTransferId(String transferId) {
		this.transferId = transferId;
	}
}
