/*
 * Carries a report's id, name and description, created by BOInform.getTOInform. It has no setters,
 * so the values stay as constructed.
 */
package edu.garvenex.integra.business.objects.transfers;

import java.io.Serializable;

/**
 * Transfer record for a report, ordered by its name.
 */
public class TOInform implements Serializable, Comparable<TOInform> {
	private static final long serialVersionUID = 1L;
	
	protected int		id;
	protected String 	name;
	protected String 	descript;
	
	public TOInform(int id, String name, String descript) {
		this.id = id;
		this.name = name;
		this.descript = descript;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescript() {
		return descript;
	}

	@Override
	public int compareTo(TOInform other) {
		// A null other yields 1. The names compare case-sensitively, so "INFPROJ01" sorts before
		// "INFPROJ03".
		if(other==null)return 1;
		return name.compareTo(other.getName());
	}
}
