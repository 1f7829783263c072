/*
 * Holds one tunnel's name, id, status and the identifiers of its two end IPSec records, all as
 * unchecked Strings that start null.
 */
package com.telvetor.vantage.communicator;

/**
 * One tunnel, as read from a TunnelInfo/TelveTorTunnel element.
 */
public class TelveTorTunnel {

	private String name;

	/**
	 * Kept as text even though replies carry digits; the digester test expects the String 1 here,
	 * not a number.
	 */
	private String id;

	private String status;

	private String aEndIPSecID;

	private String zEndIPSecID;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAEndIPSecID() {
		return aEndIPSecID;
	}

	public void setAEndIPSecID(String aEndIPSecID) {
		this.aEndIPSecID = aEndIPSecID;
	}

	public String getZEndIPSecID() {
		return zEndIPSecID;
	}

	public void setZEndIPSecID(String zEndIPSecID) {
		this.zEndIPSecID = zEndIPSecID;
	}
}
