/*
 * Carries a project role: its own id, its project as id, code and name, and the role name. All
 * values are fixed in the constructor, and the only behaviour is ordering by role name.
 */
package edu.garvenex.integra.business.objects.transfers;

import java.io.Serializable;

/**
 * Transfer record for a role of a project, ordered by its name regardless of case.
 */
public class TORol implements Serializable, Comparable<TORol> {
	private static final long serialVersionUID = 1L;
	
	protected int		id;

	protected int 		idproject;
	protected String 	codeProject;	
	protected String 	nameProject;
	
	protected String 	name;
	
	public TORol(int id, int idproject, String codeProject, String nameProject, String name)
	{
		this.id = id;
		this.idproject = idproject;
		this.codeProject = codeProject;
		this.nameProject = nameProject;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public int getIdproject() {
		return idproject;
	}

	public String getCodeProject() {
		return codeProject;
	}

	public String getNameProject() {
		return nameProject;
	}

	public String getName() {
		return name;
	}

	@Override
	public int compareTo(TORol other) {
		// A null other gives 1, so null sorts first. A null own name gives -1, placing this role
		// first. Otherwise both names are lowercased before comparing: "Analista" and "analista"
		// give 0, and "analista" against "programador" is negative because 'a' is less than 'p'.
		if(other==null)return 1;
		if(name==null)return -1;
		else return name.toLowerCase().compareTo(other.getName().toLowerCase());
	}
}
