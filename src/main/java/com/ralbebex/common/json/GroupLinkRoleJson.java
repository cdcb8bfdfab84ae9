package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

/**
 * 用户组与角色关联的JSON序列化模型
 */
public class GroupLinkRoleJson {
	
	/**
	 * One instance pairs one group with one role; either id may be null, and the setters store any
	 * value given.
	 */
	@Expose
	protected String groupId;
	
	@Expose
	protected String roleId;

	/**
	 * groupId字段的获取（roleId代表的角色所在的用户组）
	 * @return
	 */
	public String getGroupId() {
		return groupId;
	}
	
	/**
	 * groupId字段的获取（roleId代表的角色所在的用户组）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getGroupId_2String(String defaultValue) {
		return null != groupId ? groupId : defaultValue;
	}

	/**
	 * roleId字段的获取（groupId代表的用户组所拥有的角色）
	 * @return
	 */
	public String getRoleId() {
		return roleId;
	}
	
	/**
	 * roleId字段的获取（groupId代表的用户组所拥有的角色）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getRoleId_2String(String defaultValue) {
		return null != roleId ? roleId : defaultValue;
	}

	/**
	 * groupId字段的设置（roleId代表的角色所在的用户组）
	 * @param groupId
	 */
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * roleId字段的设置（groupId代表的用户组所拥有的角色）
	 * @param roleId
	 */
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

}
