/*
 * Holds one device icon of a topology view, with its position and firmware text. Unlike
 * TreeNodeForm, its numbers are primitives, so an icon whose reply omits id, xPos or yPos reads
 * back 0, which the digester test asserts for its second icon.
 */
package com.telvetor.vantage.communicator;

/**
 * One device icon of a topology view, as read from a TopoIconInfo/TopoDeviceIcon element.
 */
public class TopoDeviceIcon {

	/**
	 * A long, so ids beyond the int range fit, such as 9000000000 in the test.
	 */
	private long id;

	private String name;

	private String status;

	/**
	 * Paired with yPos; a value of 0 cannot be told apart from one that was never set.
	 */
	private int xPos;

	private int yPos;

	private String fwVersion;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getXPos() {
		return xPos;
	}

	public void setXPos(int xPos) {
		this.xPos = xPos;
	}

	public int getYPos() {
		return yPos;
	}

	public void setYPos(int yPos) {
		this.yPos = yPos;
	}

	public String getFwVersion() {
		return fwVersion;
	}

	public void setFwVersion(String fwVersion) {
		this.fwVersion = fwVersion;
	}
}
