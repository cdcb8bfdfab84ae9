/*
 * Describes one show client for Gson: its serial, name, connection id, private and public IP,
 * light and audio software with their MIDI ports and enable flags, and the full list of MIDI
 * ports. Unlike the sibling data classes, it has no default-substituting getters, so every getter
 * can return null. Only setClientName returns the object, which lets a caller chain it after
 * construction.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ShowClientJson {
	@Expose
	protected String clientSerial, clientName, connectId, privateIpAddress, publicIpAddress, lightSoftware,
			lightMidiPort, audioSoftware, audioMidiPort;
	@Expose
	protected Boolean lightEnable, audioEnable;
	/**
	 * Stored and returned by reference. Changes the caller makes to the list after
	 * setAllMidiPorts, or to the list from getAllMidiPorts, show up in this object.
	 */
	@Expose
	protected List<String> allMidiPorts;

	public List<String> getAllMidiPorts() {
		return allMidiPorts;
	}

	public Boolean getAudioEnable() {
		return audioEnable;
	}

	public String getAudioMidiPort() {
		return audioMidiPort;
	}

	public String getAudioSoftware() {
		return audioSoftware;
	}

	public String getClientName() {
		return clientName;
	}

	public String getClientSerial() {
		return clientSerial;
	}

	public String getConnectId() {
		return connectId;
	}

	public Boolean getLightEnable() {
		return lightEnable;
	}

	public String getLightMidiPort() {
		return lightMidiPort;
	}

	public String getLightSoftware() {
		return lightSoftware;
	}

	public String getPrivateIpAddress() {
		return privateIpAddress;
	}

	public String getPublicIpAddress() {
		return publicIpAddress;
	}

	public void setAllMidiPorts(List<String> allMidiPorts) {
		this.allMidiPorts = allMidiPorts;
	}

	public void setAudioEnable(Boolean audioEnable) {
		this.audioEnable = audioEnable;
	}

	public void setAudioMidiPort(String audioMidiPort) {
		this.audioMidiPort = audioMidiPort;
	}

	public void setAudioSoftware(String audioSoftware) {
		this.audioSoftware = audioSoftware;
	}

	/**
	 * Returns this so it can be chained, for example new ShowClientJson().setClientName(name). All
	 * other setters return void.
	 */
	public ShowClientJson setClientName(String clientName) {
		this.clientName = clientName;
		return this;
	}

	public void setClientSerial(String clientSerial) {
		this.clientSerial = clientSerial;
	}

	public void setConnectId(String connectId) {
		this.connectId = connectId;
	}

	public void setLightEnable(Boolean lightEnable) {
		this.lightEnable = lightEnable;
	}

	public void setLightMidiPort(String lightMidiPort) {
		this.lightMidiPort = lightMidiPort;
	}

	public void setLightSoftware(String lightSoftware) {
		this.lightSoftware = lightSoftware;
	}

	public void setPrivateIpAddress(String privateIpAddress) {
		this.privateIpAddress = privateIpAddress;
	}

	public void setPublicIpAddress(String publicIpAddress) {
		this.publicIpAddress = publicIpAddress;
	}
}
