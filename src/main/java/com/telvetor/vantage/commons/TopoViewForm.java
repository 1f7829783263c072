/*
 * Holds the three text values of one topology view; each field starts null and its getter returns
 * exactly what was last set, with no checking or conversion.
 */
package com.telvetor.vantage.commons;

/**
 * One topology view, as read from a TopoViewInfo/TopoView element.
 */
public class TopoViewForm {

	private String topoViewID;

	private String name;

	private String note;

	public String getTopoViewID() {
		return topoViewID;
	}

	public void setTopoViewID(String topoViewID) {
		this.topoViewID = topoViewID;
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
}
