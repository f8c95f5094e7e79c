/*
 * Carries a flattened record linking an artefact to a user role and a project, with fecini and
 * fecfin as its dates. The full constructor copies ids and names out of a TOUserRol, a TOArtefact
 * and a TOProject, so later reassignments on those objects do not reach this record. Instances
 * sort by fecini through compareTo.
 */
package edu.garvenex.integra.business.objects.transfers;

import java.io.Serializable;
import java.util.Date;

public class TOArtefactU implements Serializable, Comparable<TOArtefactU> {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Neither constructor sets id, so it stays 0 until setId is called.
	 */
	protected int		id;
	protected Date		fecini;
	protected Date		fecfin;
	protected int 		iduserrol;
	protected int 		idartefact;
	protected String 	nameArtefact;
	protected String 	descShort;
	
	protected int		iduser;
	protected String	nameUser;
	protected int 		idrol;
	protected String 	nameRol;
	protected int 		idproject;
	protected String 	nameProject;
	
		
	public TOArtefactU() {}
	
	/**
	 * rol, artefact and project must all be non-null, as each is dereferenced; fecini and fecfin
	 * are stored as the same Date references passed in.
	 */
	public TOArtefactU(Date fecini, Date fecfin, TOUserRol rol, TOArtefact artefact, TOProject project){
		this.fecini=fecini; 
		this.setFecfin(fecfin);
		this.setIduserrol(rol.getId());
		this.setIdartefact(artefact.getId());
		this.setNameArtefact(artefact.getName());
		this.setDescShort(artefact.getDescShort());
		this.setIduser(rol.getIduser());
		this.setNameUser(rol.getNameUser());
		this.setIdrol(rol.getIdrol());
		this.setNameRol(rol.getNameRol());
		this.setIdproject(project.getId());
		this.setNameProject(project.getName());
		
	}
	

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Date getFecini() {
		return fecini;
	}

	public void setFecini(Date fecini) {
		this.fecini = fecini;
	}

	public Date getFecfin() {
		return fecfin;
	}

	public void setFecfin(Date fecfin) {
		this.fecfin = fecfin;
	}

	public int getIduserrol() {
		return iduserrol;
	}

	public void setIduserrol(int iduserrol) {
		this.iduserrol = iduserrol;
	}

	public int getIdartefact() {
		return idartefact;
	}

	public void setIdartefact(int idartefact) {
		this.idartefact = idartefact;
	}

	public String getNameArtefact() {
		return nameArtefact;
	}

	public void setNameArtefact(String nameArtefact) {
		this.nameArtefact = nameArtefact;
	}

	public String getDescShort() {
		return descShort;
	}

	public void setDescShort(String descShort) {
		this.descShort = descShort;
	}

	public int getIduser() {
		return iduser;
	}

	public void setIduser(int iduser) {
		this.iduser = iduser;
	}

	public String getNameUser() {
		return nameUser;
	}

	public void setNameUser(String nameUser) {
		this.nameUser = nameUser;
	}

	public int getIdrol() {
		return idrol;
	}

	public void setIdrol(int idrol) {
		this.idrol = idrol;
	}

	public String getNameRol() {
		return nameRol;
	}

	public void setNameRol(String nameRol) {
		this.nameRol = nameRol;
	}

	public int getIdproject() {
		return idproject;
	}

	public void setIdproject(int idproject) {
		this.idproject = idproject;
	}

	public String getNameProject() {
		return nameProject;
	}

	public void setNameProject(String nameProject) {
		this.nameProject = nameProject;
	}

	@Override
	public int compareTo(TOArtefactU other) {
		// A null other sorts this record after it, so nulls come first in ascending order.
		if(other==null)return 1;
			
		// Earlier fecini sorts first; for example a record starting on the 1st compares below one
		// starting on the 5th of the same month.
		return fecini.compareTo(other.getFecini());
		
	}
}
