/*
 * Holds a project's prefix code, name, description, and open and close dates. It can be built from
 * a transfer object and converted back into one, and equality rests on the id.
 */
package edu.garvenex.integra.business.objects;

import edu.garvenex.integra.business.objects.transfers.TOProject;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.beanutils.BeanUtils;

public class BOProject implements Serializable {

	private static final long serialVersionUID = 1L;
	
	protected int id;
	protected String prefix_code;
	protected String name;
	protected String descript;
	protected Date fecopen;
	protected Date fecclose;
	
	public BOProject() {
	}
	
	/**
	 * Copies every field except id from the transfer object. A null argument leaves all fields
	 * unset, and id stays 0 in either case.
	 */
	public BOProject(TOProject project) {
		try {
			if(project!=null){
				this.prefix_code=project.getPrefix_code();
				this.name=project.getName();
				this.descript=project.getDescript();
				this.fecopen=project.getFecopen();
				this.fecclose=project.getFecclose();
			}
		} catch (Exception exception) {
		}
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

	public void setPrefix_code(String codpro) {
		this.prefix_code = codpro;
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

	public void setDescript(String desc) {
		this.descript = desc;
	}

	public Date getFecopen() {
		return fecopen;
	}

	public void setFecopen(Date fecini) {
		this.fecopen = fecini;
	}

	public Date getFecclose() {
		return fecclose;
	}

	public void setFecclose(Date fecfin) {
		this.fecclose = fecfin;
	}
	
	/**
	 * BeanUtils.copyProperties copies each readable property of this object onto a matching
	 * writable property of the new transfer object by name. The names come from the getter and
	 * setter names, not from parameter names such as codpro. Any failure during the copy yields
	 * null.
	 */
	public TOProject getTOProject() {
		try {
			TOProject project = new TOProject();
			BeanUtils.copyProperties(project,this);
			return project;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Matches on id only.
	 */
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof BOProject){
			BOProject project = (BOProject)obj;
			return (id == project.getId());
		}
		return false;
	}
}
