/*
 * Pairs a roleId with a transferId as two Gson-exposed String fields; setters store values
 * unchecked, and each _2String getter returns the stored text or, only when it is null, the
 * caller's default.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

/**
 * 用户角色访问接口Json
 */

public class MemberRoleAccessTransferJson {

    @Expose
    protected String roleId;

    @Expose
    protected String transferId;

    public String getRoleId() { return this.roleId; }

    public String getRoleId_2String(String defaultString) { return this.roleId != null ? this.roleId : defaultString; }

    public String getTransferId() { return this.transferId;}

    public String getTransferId_2String(String defaultString) { return this.transferId != null ? this.transferId : defaultString;}

    public void setRoleId(String value) { this.roleId = value; }

    public void setTransferId(String value) { this.transferId = value; }
}
