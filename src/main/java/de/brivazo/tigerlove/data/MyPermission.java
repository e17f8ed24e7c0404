/*
 * Gives each permission check a Bukkit permission node string, which get returns for hasPermission
 * calls.
 */
package de.brivazo.tigerlove.data;

public enum MyPermission {
	
	P_ADMIN("tigerlove.admin"),
	P_ABORTLOVE_OTHER("tigerlove.abortlove.other"),
	P_CHINESEDRAGON("tigerlove.chinesedragon"),
	P_LOVE_EVERY("tigerlove.love.every"),
	P_LOVE("tigerlove.love"),
	P_INFO("tigerlove.info"),
	P_RELOAD("tigerlove.reload"),
	P_PARAMETER("tigerlove.parameter");
	
	private String permission;
	
	private MyPermission(String permission) {
		this.permission = permission;
	}
	
	public String get() {
		return permission;
	}
	
}
