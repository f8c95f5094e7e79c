/*
 * Carries one assignment of a user to a role within a project: the assignment id, then project,
 * user and role, each as id plus display text. All values are fixed in the constructor. The
 * ordering uses only the two names.
 */
package edu.garvenex.integra.business.objects.transfers;

import java.io.Serializable;

/**
 * Transfer record for the assignment of a user to a role in a project, ordered by role name and
 * then by user name, regardless of case.
 */
public class TOUserRol implements Serializable, Comparable<TOUserRol> {
	private static final long serialVersionUID = 1L;
	
	protected int		id;

	protected int 		idproject;
	protected String 	codeProject;	
	protected String 	nameProject;
	
	protected int 		iduser;
	protected String 	nameUser;

	protected int 		idrol;
	protected String 	nameRol;
	
	public TOUserRol(int id, int idproject, String codeProject, String nameProject, int iduser, String nameUser, int idrol, String nameRol)
	{
		this.id = id;
		this.idproject = idproject;
		this.codeProject = codeProject;
		this.nameProject = nameProject;
		this.iduser = iduser;
		this.nameUser = nameUser;
		this.idrol = idrol;
		this.nameRol = nameRol;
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

	public int getIduser() {
		return iduser;
	}

	public String getNameUser() {
		return nameUser;
	}

	public int getIdrol() {
		return idrol;
	}

	public String getNameRol() {
		return nameRol;
	}

	@Override
	public int compareTo(TOUserRol other) {
		if(other==null)return 1;
		// Role names are compared first, ignoring case. For ("analista", "Zoe") against
		// ("Analista", "ana"), this step gives 0.
		int result = nameRol.toLowerCase().compareTo(other.getNameRol().toLowerCase());
		if(result!=0)return result;
		// User names break ties, also ignoring case. In the same example "zoe" against "ana" is
		// positive, so Zoe sorts after Ana within Analista.
		return nameUser.toLowerCase().compareTo(other.getNameUser().toLowerCase());
	}
}
