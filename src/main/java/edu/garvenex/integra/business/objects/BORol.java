/*
 * Holds a named role that belongs to one project. getTORol flattens the role and its project into
 * a transfer object, and equality rests on the id.
 */
package edu.garvenex.integra.business.objects;

import edu.garvenex.integra.business.objects.transfers.TORol;

import java.io.Serializable;

public class BORol implements Serializable {

	private static final long serialVersionUID = 1L;
	
	protected int id;
	private BOProject idproject;
	protected String name;
	
	public BORol() {
	}
	
	public BORol(BOProject idproject, String name) {
		try {
			this.idproject=idproject;
			this.name=name;
		} catch (Exception exception) {
		}
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public BOProject getIdproject() {
		return idproject;
	}

	public void setIdproject(BOProject idproject) {
		this.idproject = idproject;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Copies the role id, the project's id, prefix code and name, and then the role name. A null
	 * project link makes the dereference throw, and the catch turns that into a null result.
	 */
	public TORol getTORol() {
		try {
			TORol torole = new TORol(this.id,
					this.idproject.getId(),
					this.idproject.getPrefix_code(),
					this.idproject.getName(),
					this.name);
			return torole;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Matches on id only, so roles with the same name in different projects stay distinct.
	 */
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof BORol){
			BORol rol = (BORol)obj;
			return (id == rol.getId());
		}
		return false;
	}
}
