package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

/**
 * 行政区域的JSON序列化模型
 */
public class DistrictStructJson {
	
	/**
	 * Fields use boxed types so that "not set" (null) stays distinct from 0 or false; the _2xxx
	 * getters are the only place a default replaces null.
	 */
	@Expose
	protected String districtCode;
	
	@Expose
	protected String districtId;
	
	@Expose
	protected Short districtLevel;
	
	@Expose
	protected String districtName;
	
	@Expose
	protected Integer districtOrder;
	
	@Expose
	protected String districtType;
	
	@Expose
	protected Boolean editable;
	
	/**
	 * Latitude and longitude are set and read independently, so either can be null while the other
	 * holds a value.
	 */
	@Expose
	protected Double latitude;
	
	@Expose
	protected Double longitude;
	
	@Expose
	protected String parentDistrict;

	/**
	 * districtCode字段的获取（行政区域代码字段）
	 * @return
	 */
	public String getDistrictCode() {
		return districtCode;
	}
	
	/**
	 * districtCode字段的获取（行政区域代码字段）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getDistrictCode_2String(String defaultValue) {
		// Only null falls back to defaultValue; an empty string is returned as it is, so callers
		// that treat "" as missing must check for it themselves.
		return null != districtCode ? districtCode : defaultValue;
	}

	/**
	 * districtId字段的获取（行政区域标识字段）
	 * @return
	 */
	public String getDistrictId() {
		return districtId;
	}
	
	/**
	 * districtId字段的获取（行政区域标识字段）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getDistrictId_2String(String defaultValue) {
		return null != districtId ? districtId : defaultValue;
	}

	/**
	 * districtLevel字段的获取（行政区域级别字段）
	 * @return
	 */
	public Short getDistrictLevel() {
		return districtLevel;
	}
	
	/**
	 * districtLevel字段的获取（行政区域级别字段）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getDistrictLevel_2String(String defaultValue) {
		// Short.toString is used, so a level of 2 gives "2"; a null level gives defaultValue,
		// which may itself be null.
		return null != districtLevel ? districtLevel.toString() : defaultValue;
	}
	
	/**
	 * districtLevel字段的获取（行政区域级别字段）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public short getDistrictLevel_2short(short defaultValue) {
		// Unboxing happens only after the null check, so an unset level yields defaultValue
		// instead of throwing NullPointerException.
		return null != districtLevel ? districtLevel : defaultValue;
	}

	/**
	 * districtName字段的获取（行政区域名称字段）
	 * @return
	 */
	public String getDistrictName() {
		return districtName;
	}
	
	/**
	 * districtName字段的获取（行政区域名称字段）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getDistrictName_2String(String defaultValue) {
		return null != districtName ? districtName : defaultValue;
	}

	/**
	 * districtOrder字段的获取（行政区域顺序字段）
	 * @return
	 */
	public Integer getDistrictOrder() {
		return districtOrder;
	}
	
	/**
	 * districtOrder字段的获取（行政区域顺序字段）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getDistrictOrder_2String(String defaultValue) {
		// Integer.toString is used, so an order of 10 gives "10"; null gives defaultValue.
		return null != districtOrder ? districtOrder.toString() : defaultValue;
	}
	
	/**
	 * districtOrder字段的获取（行政区域顺序字段）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public int getDistrictOrder_2int(int defaultValue) {
		// The null check comes first because unboxing a null Integer would throw; an unset order
		// yields defaultValue.
		return null != districtOrder ? districtOrder : defaultValue;
	}

	/**
	 * districtType字段的获取（行政区域类型字段）
	 * @return
	 */
	public String getDistrictType() {
		return districtType;
	}
	
	/**
	 * districtType字段的获取（行政区域类型字段）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getDistrictType_2String(String defaultValue) {
		return null != districtType ? districtType : defaultValue;
	}

	/**
	 * editable字段的获取（可编辑标识字段）
	 * @return
	 */
	public Boolean getEditable() {
		return editable;
	}
	
	/**
	 * editable字段的获取（可编辑标识字段）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getEditable_2String(String defaultValue) {
		// Boolean.toString gives exactly "true" or "false"; only a null flag gives defaultValue.
		return null != editable ? editable.toString() : defaultValue;
	}
	
	/**
	 * editable字段的获取（可编辑标识字段）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public boolean getEditable_2boolean(boolean defaultValue) {
		// Without the null check, unboxing an unset flag would throw NullPointerException.
		return null != editable ? editable : defaultValue;
	}

	/**
	 * latitude字段的获取（行政区域纬度字段）
	 * @return
	 */
	public Double getLatitude() {
		return latitude;
	}
	
	/**
	 * latitude字段的获取（行政区域纬度字段）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getLatitude_2String(String defaultValue) {
		// Double.toString is used, not a locale format: 30.25 gives "30.25" and 30 gives "30.0".
		return null != latitude ? latitude.toString() : defaultValue;
	}
	
	/**
	 * latitude字段的获取（行政区域纬度字段）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public double getLatitude_2double(double defaultValue) {
		// An unset latitude yields defaultValue; unboxing is guarded so it never throws here.
		return null != latitude ? latitude : defaultValue;
	}

	/**
	 * longitude字段的获取（行政区域经度字段）
	 * @return
	 */
	public Double getLongitude() {
		return longitude;
	}
	
	/**
	 * longitude字段的获取（行政区域经度字段）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getLongitude_2String(String defaultValue) {
		// Same Double.toString output as latitude: 120.5 gives "120.5" and 120 gives "120.0".
		return null != longitude ? longitude.toString() : defaultValue;
	}
	
	/**
	 * longitude字段的获取（行政区域经度字段）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public double getLongitude_2double(double defaultValue) {
		// An unset longitude yields defaultValue rather than throwing on unboxing.
		return null != longitude ? longitude : defaultValue;
	}

	/**
	 * parentDistrict字段的获取（父级行政区域字段）
	 * @return
	 */
	public String getParentDistrict() {
		return parentDistrict;
	}
	
	/**
	 * parentDistrict字段的获取（父级行政区域字段）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getParentDistrict_2String(String defaultValue) {
		return null != parentDistrict ? parentDistrict : defaultValue;
	}

	/**
	 * districtCode字段的设置（行政区域代码字段）
	 * @param districtCode
	 */
	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}

	/**
	 * districtId字段的设置（行政区域标识字段）
	 * @param districtId
	 */
	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}

	/**
	 * districtLevel字段的设置（行政区域级别字段）
	 * @param districtLevel
	 */
	public void setDistrictLevel(Short districtLevel) {
		this.districtLevel = districtLevel;
	}

	/**
	 * districtName字段的设置（行政区域名称字段）
	 * @param districtName
	 */
	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	/**
	 * districtOrder字段的设置（行政区域顺序字段）
	 * @param districtOrder
	 */
	public void setDistrictOrder(Integer districtOrder) {
		this.districtOrder = districtOrder;
	}

	/**
	 * districtType字段的设置（行政区域类型字段）
	 * @param districtType
	 */
	public void setDistrictType(String districtType) {
		this.districtType = districtType;
	}

	/**
	 * editable字段的设置（可编辑标识字段）
	 * @param editable
	 */
	public void setEditable(Boolean editable) {
		this.editable = editable;
	}

	/**
	 * latitude字段的设置（行政区域纬度字段）
	 * @param latitude
	 */
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	/**
	 * longitude字段的设置（行政区域经度字段）
	 * @param longitude
	 */
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	/**
	 * parentDistrict字段的设置（父级行政区域字段）
	 * @param parentDistrict
	 */
	public void setParentDistrict(String parentDistrict) {
		this.parentDistrict = parentDistrict;
	}

}
