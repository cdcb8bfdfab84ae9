/*
 * Pairs a scene id with a status id for Gson, with getters that return a caller default when
 * either is null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class StatusSceneJson {
	@Expose
	protected String sceneId, statusId;

	public String getSceneId() {
		return sceneId;
	}

	public String getSceneId_2String(String defaultStr) {
		return sceneId != null ? sceneId : defaultStr;
	}

	public String getStatusId() {
		return statusId;
	}

	public String getStatusId_2String(String defaultStr) {
		return statusId != null ? statusId : defaultStr;
	}

	public void setSceneId(String sceneId) {
		this.sceneId = sceneId;
	}

	public void setStatusId(String statusId) {
		this.statusId = statusId;
	}
}
