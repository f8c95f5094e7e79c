/*
 * Links one user to one role within one project. It can produce a single combined transfer object,
 * or the separate user, role and project transfer objects of its links. Equality rests on the id.
 */
package edu.garvenex.integra.business.objects;

import edu.garvenex.integra.business.objects.transfers.TOProject;
import edu.garvenex.integra.business.objects.transfers.TORol;
import edu.garvenex.integra.business.objects.transfers.TOUser;
import edu.garvenex.integra.business.objects.transfers.TOUserRol;

import java.io.Serializable;

public class BOUserRol implements Serializable {

	private static final long serialVersionUID = 1L;
	
	protected int id;
	
	private BOUser iduser;
	protected BORol idrol;
	protected BOProject idproject;
	
	public BOUserRol() {
	}
	
	public BOUserRol(
			BOUser iduser,
			BORol idrol,
			BOProject idproject) {
		try {
			this.iduser=iduser;
			this.idrol=idrol;
			this.idproject=idproject;
		} catch (Exception exception) {
		}
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public BOUser getIduser() {
		return iduser;
	}

	public void setIduser(BOUser iduser) {
		this.iduser = iduser;
	}

	public BORol getIdrol() {
		return idrol;
	}

	public void setIdrol(BORol idrol) {
		this.idrol = idrol;
	}

	public BOProject getIdproject() {
		return idproject;
	}

	public void setIdproject(BOProject idproject) {
		this.idproject = idproject;
	}

	/**
	 * Combines the project's id, prefix code and name with the user's id and name and the role's
	 * id and name. Any null link is caught and gives null.
	 */
	public TOUserRol getTOUserRol() {
		try {
			TOUserRol userrol = new TOUserRol(this.id,
					this.idproject.getId(),		
					this.idproject.getPrefix_code(),		
					this.idproject.getName(),		
					this.iduser.getId(),	
					this.iduser.getName(),	
					this.idrol.getId(),				
					this.idrol.getName());		
			return userrol;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Unlike getTOUserRol, this method and the next two have no catch. A null link throws a
	 * NullPointerException straight to the caller.
	 */
	public TOUser getTOUser() {
		return this.iduser.getTOUser();
	}
	
	public TORol getTORol() {
		return this.idrol.getTORol();
	}
	
	public TOProject getTOproject() {
		return this.idproject.getTOProject();
	}
	
	/**
	 * Matches on id only.
	 */
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof BOUserRol){
			BOUserRol userrol = (BOUserRol)obj;
			return (id == userrol.getId());
		}
		return false;
	}
}
