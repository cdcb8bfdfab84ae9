/*
 * Holds an order's ID, order time and orderer name for Gson. The time is stored as epoch
 * milliseconds, and each accessor variant returns a caller-supplied fallback in place of null, in
 * the same way as the other work JSON classes here.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class WorkOrderJson {
	/**
	 * 订单ID
	 */
	@Expose
	protected String orderId;	
	/**
	 * 下单时间
	 */
	@Expose
	protected Long orderTime;
	/**
	 * 下单人姓名
	 */
	@Expose
	protected String workerName;
	
	public String getOrderId() {
		return orderId;
	}
	
	public String getOrderId_2String(String returnIfNull) {
		return orderId != null ? orderId : returnIfNull;
	}
	
	public Timestamp getOrderTime() {
		return (orderTime == null ? null : new Timestamp(orderTime));
	}
	
	public String getOrderTime_2String(String returnIfNull) {
		// Formats with a new SimpleDateFormat on each call, in the default time zone, keeping
		// millisecond precision.
		return orderTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(
				new Timestamp(orderTime)) : returnIfNull;
	}
	
	public long getOrderTime_2long(long returnIfNull) {
		return orderTime != null ? orderTime.longValue() : returnIfNull;
	}
	
	public String getWorkerName() {
		return workerName;
	}
	
	public String getWorkerName_2String(String returnIfNull) {
		return workerName != null ? workerName : returnIfNull;
	}
	
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
	public void setOrderTime(Timestamp orderTime) {
		// Stores the getTime() milliseconds; passing null resets the order time to unset.
		this.orderTime = (orderTime == null ? null : orderTime.getTime());
	}

	public void setWorkerName(String workerName) {
		this.workerName = workerName;
	}
}
