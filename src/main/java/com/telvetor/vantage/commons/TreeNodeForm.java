/*
 * Holds the fifteen values of one topology tree node, mostly text plus a few boxed numbers. Every
 * field starts null, so a value that is never set stays null rather than becoming zero. toString
 * prints every field in declaration order as name=value pairs inside TreeNodeForm[...], and the
 * digester test matches that printed form.
 */
package com.telvetor.vantage.commons;

/**
 * One node of the topology tree, as read from a TreeNodeInfo/TreeNode element.
 */
public class TreeNodeForm {

	private String topoNodeID;

	private String label;

	/**
	 * Boxed byte, so only -128 to 127 fit; the digester test expects a reply with a nodeType of
	 * 300 to give a null result for the whole list, not just for this node.
	 */
	private Byte nodeType;

	private String viewType;

	private String wanIP;

	private String accountID;

	/**
	 * Long rather than Integer so identifiers beyond the int range fit, such as 9000000000 in the
	 * digester test.
	 */
	private Long deviceID;

	private String name;

	private String path;

	private String deviceType;

	private String deviceStatus;

	/**
	 * Boxed byte like nodeType; the test replies carry 1 here, and null means it was never set.
	 */
	private Byte isDeleted;

	private Integer alarmNum;

	private String accountName;

	private String accountNote;

	public String getTopoNodeID() {
		return topoNodeID;
	}

	public void setTopoNodeID(String topoNodeID) {
		this.topoNodeID = topoNodeID;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Byte getNodeType() {
		return nodeType;
	}

	public void setNodeType(Byte nodeType) {
		this.nodeType = nodeType;
	}

	public String getViewType() {
		return viewType;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	public String getWanIP() {
		return wanIP;
	}

	public void setWanIP(String wanIP) {
		this.wanIP = wanIP;
	}

	public String getAccountID() {
		return accountID;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public Long getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(Long deviceID) {
		this.deviceID = deviceID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getDeviceStatus() {
		return deviceStatus;
	}

	public void setDeviceStatus(String deviceStatus) {
		this.deviceStatus = deviceStatus;
	}

	public Byte getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Byte isDeleted) {
		this.isDeleted = isDeleted;
	}

	public Integer getAlarmNum() {
		return alarmNum;
	}

	public void setAlarmNum(Integer alarmNum) {
		this.alarmNum = alarmNum;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountNote() {
		return accountNote;
	}

	public void setAccountNote(String accountNote) {
		this.accountNote = accountNote;
	}

	/**
	 * Built by plain concatenation, so unset fields print as the word null; the digester test
	 * looks for the exact prefix TreeNodeForm[topoNodeID= and for pairs such as deviceID=77 in
	 * printed output.
	 */
	public String toString() {
		return "TreeNodeForm["
			+ "topoNodeID=" + topoNodeID
			+ ", label=" + label
			+ ", nodeType=" + nodeType
			+ ", viewType=" + viewType
			+ ", wanIP=" + wanIP
			+ ", accountID=" + accountID
			+ ", deviceID=" + deviceID
			+ ", name=" + name
			+ ", path=" + path
			+ ", deviceType=" + deviceType
			+ ", deviceStatus=" + deviceStatus
			+ ", isDeleted=" + isDeleted
			+ ", alarmNum=" + alarmNum
			+ ", accountName=" + accountName
			+ ", accountNote=" + accountNote
			+ "]";
	}
}
