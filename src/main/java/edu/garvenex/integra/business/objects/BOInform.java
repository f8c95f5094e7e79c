/*
 * Keeps a report's id, name and description in a mutable serializable bean. getTOInform copies
 * them into a TOInform that has no setters.
 */
package edu.garvenex.integra.business.objects;

import edu.garvenex.integra.business.objects.transfers.TOInform;

import java.io.Serializable;

/**
 * Report that can be generated for a project, such as INFPROJ01.
 */
public class BOInform implements Serializable {

	private static final long serialVersionUID = 1L;
	
	protected int id;
	protected String name;
	protected String descript;
	
	public BOInform() {
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescript() {
		return descript;
	}

	public void setDescript(String descript) {
		this.descript = descript;
	}

	public TOInform getTOInform() {
		// Arguments are positional (id, name, descript), and the last two are both strings, so
		// swapping them would not be caught.
		return new TOInform(this.id, this.name, this.descript);
	}

	/**
	 * Compares id only.
	 */
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof BOInform){
			BOInform inform = (BOInform)obj;
			return (id == inform.getId());
		}
		return false;
	}
}
