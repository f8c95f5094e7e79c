/*
 * Holds a named state that belongs to one project. getTOState flattens the state and its project
 * into a transfer object, and equality rests on the id.
 */
package edu.garvenex.integra.business.objects;

import edu.garvenex.integra.business.objects.transfers.TOState;

import java.io.Serializable;

public class BOState implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	protected int id;
	private BOProject idproject;
	protected String name;
	
	public BOState() {
	}
	
	public BOState(BOProject idproject,String name) {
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
	 * Passes the state id, the project's id, prefix code and name, and the state name. A null
	 * project makes the dereference throw, and the catch turns that into a null result.
	 */
	public TOState getTOState() {
		try {
			TOState toState = new TOState(this.id,
					this.idproject.getId(),
					this.idproject.getPrefix_code(),
					this.idproject.getName(),
					this.name);
			return toState;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Matches on id only, ignoring the name and the project.
	 */
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof BOState){
			BOState state = (BOState)obj;
			return (id == state.getId());
		}
		return false;
	}
}
