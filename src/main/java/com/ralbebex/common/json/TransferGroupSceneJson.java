/*
 * Carries a scene record with its ID, name, owning control and editable flag for Gson; the
 * _2String and _2boolean getters substitute the caller's fallback for null fields, and plain
 * getters return them unchanged.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class TransferGroupSceneJson {

	@Expose
	protected String sceneId;
	@Expose
	protected String sceneName;
	@Expose
	protected String belongControl;
	/**
	 * Null when the flag was never set or was absent from parsed JSON, which is why the boolean
	 * getter needs a fallback.
	 */
	@Expose
	protected Boolean editable;

	public String getBelongControl() {
		return belongControl;
	}

	public String getBelongControl_2String(String ifNull){
		return belongControl != null ? belongControl : ifNull;
	}

	public Boolean getEditable() {
		return editable;
	}

	/**
	 * Returns Boolean.toString of the flag, so "true" or "false", or ifNull when unset.
	 */
	public String getEditable_2String(String ifNull){
		return editable != null ? editable.toString() : ifNull;
	}

	public boolean getEditable_2boolean(boolean ifNull){
		return editable != null ? editable : ifNull;
	}

	public String getSceneId() {
		return sceneId;
	}

	public String getSceneId_2String(String ifNull){
		return sceneId != null ? sceneId : ifNull;
	}

	public String getSceneName() {
		return sceneName;
	}

	public String getSceneName_2String(String ifNull){
		return sceneName != null ? sceneName : ifNull;
	}

	public void setBelongControl(String belongControl) {
		this.belongControl = belongControl;
	}

	public void setEditable(Boolean editable) {
		this.editable = editable;
	}

	public void setSceneId(String sceneId) {
		this.sceneId = sceneId;
	}

	public void setSceneName(String sceneName) {
		this.sceneName = sceneName;
	}
}
