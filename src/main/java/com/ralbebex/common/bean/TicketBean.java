/*
 * Plain holder for one ticket record. The only constructor takes all fourteen fields in the order
 * they are declared and stores each as given, with no validation or defaults. The fields stay
 * public and mutable after construction.
 */
package com.ralbebex.common.bean;

/**
 * 检修工单实体类
 */
public class TicketBean {

    public String ticketId;//工单id
    public String ticketName;//工单名称
    public String ticketSponsorId;//检修号
    public String ticketSponsorName;//发起人
    public String ticketPhoneNum;//联系电话
    public String ticketType;//工单类型
    public String ticketDeiveId;//工单设备ID
    public String ticketDeiveName;//工单设备名称
    public String ticketDes;//工单问题描述
    public String errorDate;//工单故障发生时间
    public String deviceLocation;//设备位置
    public long ticketSponsorTimeStamp;//发起时间
    public int ticketStatus;//工单状态
    public String ticketInfo;//审核备注

    /**
     * Twelve of the fourteen arguments are strings placed next to each other, so swapping two of
     * them, such as ticketDeiveId and ticketDeiveName, still compiles. Only the long and int
     * positions differ in type.
     */
    public TicketBean(String ticketId, String ticketName, String ticketSponsorId
            , String ticketSponsorName, String ticketPhoneNum, String ticketType
            , String ticketDeiveId, String ticketDeiveName, String ticketDes
            , String errorDate, String deviceLocation, long ticketSponsorTimeStamp
            , int ticketStatus, String ticketInfo) {
        this.ticketId = ticketId;
        this.ticketName = ticketName;
        this.ticketSponsorId = ticketSponsorId;
        this.ticketSponsorName = ticketSponsorName;
        this.ticketPhoneNum = ticketPhoneNum;
        this.ticketType = ticketType;
        this.ticketDeiveId = ticketDeiveId;
        this.ticketDeiveName = ticketDeiveName;
        this.ticketDes = ticketDes;
        this.errorDate = errorDate;
        this.deviceLocation = deviceLocation;
        this.ticketSponsorTimeStamp = ticketSponsorTimeStamp;
        this.ticketStatus = ticketStatus;
        this.ticketInfo = ticketInfo;
    }
}
