/*
 * Describes one RS485 device entry by an address string, a model string and three ints for bit
 * rate, communication mode and number.
 */
package com.ralbebex.common.bean;

public class RisecommRS485DeviceBean {
    /**
     * The String fields start as null.
     */
    private String address;
    /**
     * The int fields default to 0 until their setters run, and nothing here checks their ranges.
     */
    private int bitRate;
    private int communicateMode;
    private String model;
    private int number;

    public String getAddress() {
        return address;
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getCommunicateMode() {
        return communicateMode;
    }

    public String getModel() {
        return model;
    }

    public int getNumber() {
        return number;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setCommunicateMode(int communicateMode) {
        this.communicateMode = communicateMode;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
