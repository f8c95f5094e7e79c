/*
 * Holds a project's id, prefix_code, name, descript and the fecopen and fecclose dates. Instances
 * sort by prefix_code, ignoring case, and TOInformC and TOInformR rely on this when they compare
 * by project.
 */
package edu.garvenex.integra.business.objects.transfers;

import java.io.Serializable;
import java.util.Date;

public class TOProject implements Serializable, Comparable<TOProject> {
	private static final long serialVersionUID = 1L;
	
	protected int		id;
	protected String 	prefix_code;
	protected String 	name;
	protected String 	descript;
	protected Date 		fecopen;
	protected Date 		fecclose;
	
	public TOProject() {}

	/**
	 * This constructor leaves id at 0 until setId is called.
	 */
	public TOProject(String prefix_code,String name,String descript,Date fecopen,
			Date fecclose) {
		this.prefix_code = prefix_code;
		this.name = name;
		this.descript = descript;
		this.fecopen = fecopen;
		this.fecclose = fecclose;
		
	}
	

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPrefix_code() {
		return prefix_code;
	}

	public void setPrefix_code(String prefix_code) {
		this.prefix_code = prefix_code;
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

	public Date getFecopen() {
		return fecopen;
	}

	public void setFecopen(Date fecopen) {
		this.fecopen = fecopen;
	}

	public Date getFecclose() {
		return fecclose;
	}

	public void setFecclose(Date fecclose) {
		this.fecclose = fecclose;
	}
	

	@Override
	public int compareTo(TOProject other) {
		// A null other sorts this project after it. A null prefix sorts first.
		if(other==null)return 1;
		// Two null prefixes compare equal and return 0.
		if(prefix_code==null)return other.getPrefix_code()==null ? 0 : -1;
		// A null other prefix sorts after this one; otherwise both are lowercased before
		// comparing, so "ABC" and "abc" give 0 and "ABC" sorts before "abd".
		if(other.getPrefix_code()==null)return 1;
		else return prefix_code.toLowerCase().compareTo(other.getPrefix_code().toLowerCase());
		
	}
}
