/*
 * Holds the six text values of one administrator; every field is a String that starts null and is
 * returned exactly as last set, and no value, including state or group, is checked or converted
 * here.
 */
package com.telvetor.vantage.communicator;

/**
 * One administrator, as read from an AdminInfo/Admin element.
 */
public class Admin {

	private String uid;

	private String name;

	private String note;

	private String state;

	/**
	 * Free text; the tests use values such as ops and noc.
	 */
	private String group;

	private String passport;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getPassport() {
		return passport;
	}

	public void setPassport(String passport) {
		this.passport = passport;
	}
}
