/*
 * Carries a light show entry (ID, name, content, order, sent time, owning transfer, editable flag)
 * for Gson. The sent time is stored as epoch milliseconds in a Long, so the JSON holds a plain
 * number. The Timestamp getter and setter convert at that boundary, and the _2String, _2long,
 * _2int and _2boolean getters replace null with the caller's fallback.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class TransferLightShowJson {

	@Expose
	protected String showId;
	@Expose
	protected String showName;
	@Expose
	protected String showContent;
	@Expose
	protected Integer showOrder;
	/**
	 * Epoch milliseconds rather than a Timestamp, so the serialized value is a number.
	 */
	@Expose
	protected Long sentTime;
	@Expose
	protected String belongTransfer;
	@Expose
	protected Boolean editable;

	public String getBelongTransfer() {
		return belongTransfer;
	}

	public String getBelongTransfer_2String(String ifNull){
		return belongTransfer != null ? belongTransfer : ifNull;
	}

	public Boolean getEditable() {
		return editable;
	}

	public String getEditable_2String(String ifNull){
		return editable != null ? editable.toString() : ifNull;
	}

	public boolean getEditable_2boolean(boolean ifNull){
		return editable != null ? editable : ifNull;
	}

	/**
	 * Builds a fresh Timestamp on each call, so changing the returned object leaves the stored
	 * millis untouched.
	 */
	public Timestamp getSentTime() {
		return sentTime == null ? null : new Timestamp(sentTime);
	}

	/**
	 * Formats in the JVM's default time zone with a new SimpleDateFormat per call; for example, 0
	 * millis in a UTC zone gives "1970-01-01 00:00:00.000".
	 */
	public String getSentTime_2String(String ifNull){
		return sentTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(sentTime)) : ifNull;
	}

	public long getSentTime_2long(long ifNull){
		return sentTime != null ? sentTime : ifNull;
	}

	public String getShowContent() {
		return showContent;
	}

	public String getShowContent_2String(String ifNull){
		return showContent != null ? showContent : ifNull;
	}

	public String getShowId() {
		return showId;
	}

	public String getShowId_2String(String ifNull){
		return showId != null ? showId : ifNull;
	}

	public String getShowName() {
		return showName;
	}

	public String getShowName_2String(String ifNull){
		return showName != null ? showName : ifNull;
	}

	public Integer getShowOrder() {
		return showOrder;
	}

	public String getShowOrder_2String(String ifNull){
		return showOrder != null ? showOrder.toString() : ifNull;
	}

	public int getShowOrder_2int(int ifNull){
		return showOrder != null ? showOrder : ifNull;
	}

	public void setBelongTransfer(String belongTransfer) {
		this.belongTransfer = belongTransfer;
	}

	public void setEditable(Boolean editable) {
		this.editable = editable;
	}

	/**
	 * Keeps only getTime(), so nanoseconds below a millisecond are dropped; a null argument clears
	 * the field.
	 */
	public void setSentTime(Timestamp sentTime) {
		this.sentTime = sentTime == null ? null : sentTime.getTime();
	}

	public void setShowContent(String showContent) {
		this.showContent = showContent;
	}

	public void setShowId(String showId) {
		this.showId = showId;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public void setShowOrder(Integer showOrder) {
		this.showOrder = showOrder;
	}
}
