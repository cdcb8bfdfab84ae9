/*
 * Carries a transfer record for Gson: its ID, serial and name, the submitter's username, real name
 * and submit time, a gaodeLongitude and gaodeLatitude pair with its update time, and the name and
 * projectBelong value of its project. The two times are stored as epoch-millisecond Longs, so the
 * JSON carries numbers while the accessors expose Timestamp. Every field is nullable and has a
 * fallback getter (_2String, plus _2long or _2double for numbers) that returns the caller's
 * default in place of null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class UnauditSmartTransferJson {

	@Expose
	protected String transferId;
	@Expose
	protected String transferSerial;
	@Expose
	protected String transferName;
	@Expose
	protected String submitUsername;
	@Expose
	protected String submitRealname;
	/**
	 * Epoch milliseconds; the Timestamp accessors do the conversion.
	 */
	@Expose
	protected Long submitTime;
	/**
	 * Boxed so that an unset value stays null in memory and the fallback getters can detect it.
	 */
	@Expose
	protected Double gaodeLongitude;
	@Expose
	protected Double gaodeLatitude;
	/**
	 * A second epoch-millisecond time, independent of submitTime; nothing here keeps it in step
	 * with the two Doubles.
	 */
	@Expose
	protected Long gaodeLocationUpdateTime;
	@Expose
	protected String projectName;
	@Expose
	protected String projectBelong;

	public Double getGaodeLatitude() {
		return gaodeLatitude;
	}

	public String getGaodeLatitude_2String(String ifNull){
		return gaodeLatitude != null ? gaodeLatitude.toString() : ifNull;
	}

	public double getGaodeLatitude_2double(double ifNull){
		return gaodeLatitude != null ? gaodeLatitude : ifNull;
	}

	public Timestamp getGaodeLocationUpdateTime() {
		return gaodeLocationUpdateTime == null ? null : new Timestamp(gaodeLocationUpdateTime);
	}

	/**
	 * Formats in the default time zone with a new formatter per call; 86400000 millis under UTC
	 * gives "1970-01-02 00:00:00.000".
	 */
	public String getGaodeLocationUpdateTime_2String(String ifNull){
		return gaodeLocationUpdateTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(gaodeLocationUpdateTime)) : ifNull;
	}

	/**
	 * Returns ifNull only when the field is null; a stored 0 is returned as 0.
	 */
	public long getGaodeLocationUpdateTime_2long(long ifNull){
		return gaodeLocationUpdateTime != null ? gaodeLocationUpdateTime : ifNull;
	}

	public Double getGaodeLongitude() {
		return gaodeLongitude;
	}

	/**
	 * Returns Double.toString output, such as "121.47" for 121.47, or ifNull when unset.
	 */
	public String getGaodeLongitude_2String(String ifNull){
		return gaodeLongitude != null ? gaodeLongitude.toString() : ifNull;
	}

	/**
	 * Unboxes the stored value; the fallback applies only to null, not to NaN.
	 */
	public double getGaodeLongitude_2double(double ifNull){
		return gaodeLongitude != null ? gaodeLongitude : ifNull;
	}

	public String getProjectBelong() {
		return projectBelong;
	}

	public String getProjectBelong_2String(String ifNull){
		return projectBelong != null ? projectBelong : ifNull;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getProjectName_2String(String ifNull){
		return projectName != null ? projectName : ifNull;
	}

	public String getSubmitRealname() {
		return submitRealname;
	}

	public String getSubmitRealname_2String(String ifNull){
		return submitRealname != null ? submitRealname : ifNull;
	}

	/**
	 * Returns a new Timestamp per call, so the stored millis cannot be changed through the result.
	 */
	public Timestamp getSubmitTime() {
		return submitTime == null ? null : new Timestamp(submitTime);
	}

	public String getSubmitTime_2String(String ifNull){
		return submitTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(submitTime)) : ifNull;
	}

	public long getSubmitTime_2long(long ifNull){
		return submitTime != null ? submitTime : ifNull;
	}

	public String getSubmitUsername() {
		return submitUsername;
	}

	public String getSubmitUsername_2String(String ifNull){
		return submitUsername != null ? submitUsername : ifNull;
	}

	public String getTransferId() {
		return transferId;
	}

	public String getTransferId_2String(String ifNull){
		return transferId != null ? transferId : ifNull;
	}

	public String getTransferName() {
		return transferName;
	}

	public String getTransferName_2String(String ifNull){
		return transferName != null ? transferName : ifNull;
	}

	public String getTransferSerial() {
		return transferSerial;
	}

	public String getTransferSerial_2String(String ifNull){
		return transferSerial != null ? transferSerial : ifNull;
	}

	public void setGaodeLatitude(Double gaodeLatitude) {
		this.gaodeLatitude = gaodeLatitude;
	}

	/**
	 * Stores getTime(), so sub-millisecond nanos are lost; a null argument clears the field.
	 */
	public void setGaodeLocationUpdateTime(Timestamp gaodeLocationUpdateTime) {
		this.gaodeLocationUpdateTime = gaodeLocationUpdateTime == null ? null : gaodeLocationUpdateTime.getTime();
	}

	public void setGaodeLongitude(Double gaodeLongitude) {
		this.gaodeLongitude = gaodeLongitude;
	}

	public void setProjectBelong(String projectBelong) {
		this.projectBelong = projectBelong;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setSubmitRealname(String submitRealname) {
		this.submitRealname = submitRealname;
	}

	/**
	 * Same conversion as the location time: it keeps millis only, and null clears the field.
	 */
	public void setSubmitTime(Timestamp submitTime) {
		this.submitTime = submitTime == null ? null : submitTime.getTime();
	}

	public void setSubmitUsername(String submitUsername) {
		this.submitUsername = submitUsername;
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
}
