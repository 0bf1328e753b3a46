/*
 * Stand-in for the 3K common SDK's role data: keeps what the game sets, shown in toString().
 */
package cn.kkk.commonsdk.entry;

public class CommonSdkExtendData {
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String servceId;
	private String servceName;
	private String vipLevel;
	private String userMoney;
	private String roleCTime;

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setServceId(String servceId) {
		this.servceId = servceId;
	}

	public void setServceName(String servceName) {
		this.servceName = servceName;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setUserMoney(String userMoney) {
		this.userMoney = userMoney;
	}

	public void setRoleCTime(String roleCTime) {
		this.roleCTime = roleCTime;
	}

	@Override
	public String toString() {
		return "CommonSdkExtendData{roleId=" + roleId + ", roleName=" + roleName
				+ ", roleLevel=" + roleLevel + ", servceId=" + servceId + ", servceName="
				+ servceName + ", vipLevel=" + vipLevel + ", userMoney=" + userMoney
				+ ", roleCTime=" + roleCTime + "}";
	}
}
