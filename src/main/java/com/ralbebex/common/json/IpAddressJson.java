/*
 * Describes one IP address as a Gson object of nullable, @Expose-marked values: the address text,
 * a numeric ipValue, location strings (country, region, city, county, area), isp and a createTime.
 * Each field has a plain getter and setter plus a _2String getter. The two Long fields also have a
 * _2long getter. These getters return the caller's default only when the field is null. createTime
 * is stored and returned as a raw Long, with no Timestamp conversion.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class IpAddressJson {

    @Expose
    protected String area;

    @Expose
    protected String city;

    @Expose
    protected String country;

    @Expose
    protected String county;

    @Expose
    protected Long createTime;

    @Expose
    protected String ipAddress;

    /**
     * Stored next to ipAddress, but nothing in this class derives either field from the other, so
     * setting one leaves the other unchanged.
     */
    @Expose
    protected Long ipValue;

    @Expose
    protected String isp;

    @Expose
    protected String region;

    public String getArea() {
        return area;
    }

    public String getArea_2String(String defaultValue) {
        return this.area != null ? this.area : defaultValue;
    }

    public String getCity() {
        return city;
    }

    public String getCity_2String(String defaultValue) {
        return this.city != null ? this.city : defaultValue;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_2String(String defaultValue) {
        return this.country != null ? this.country : defaultValue;
    }

    public String getCounty() {
        return county;
    }

    public String getCounty_2String(String defaultValue) {
        return this.county != null ? this.county : defaultValue;
    }

    public Long getCreateTime() {
        return createTime;
    }

    /**
     * Long.toString gives plain decimal digits rather than a formatted time, so 1500 becomes
     * "1500".
     */
    public String getCreateTime_2String(String defaultValue) {
        return this.createTime != null ? this.createTime.toString() : defaultValue;
    }

    public long getCreateTime_2long(long defaultValue) {
        return this.createTime != null ? this.createTime : defaultValue;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getIpAddress_2String(String defaultValue) {
        return this.ipAddress != null ? this.ipAddress : defaultValue;
    }

    public Long getIpValue() {
        return ipValue;
    }

    public String getIpValue_2String(String defaultValue) {
        return this.ipValue != null ? this.ipValue.toString() : defaultValue;
    }

    /**
     * Unboxes the stored Long; a stored 0 is returned as 0, because only null selects the default.
     */
    public long getIpValue_2long(long defaultValue) {
        return this.ipValue != null ? this.ipValue : defaultValue;
    }

    public String getIsp() {
        return isp;
    }

    public String getIsp_2String(String defaultValue) {
        return this.isp != null ? this.isp : defaultValue;
    }

    public String getRegion() {
        return region;
    }

    public String getRegion_2String(String defaultValue) {
        return this.region != null ? this.region : defaultValue;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIpValue(Long ipValue) {
        this.ipValue = ipValue;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
