/*
 * Serializable bag of an artefact's values: id and sequence, texts, priority, start and end dates,
 * effort, and an id with a display name for its state, two users and its project. It is filled
 * only through setters. Only id, name and short description can be read back.
 */
package edu.garvenex.integra.business.objects.transfers;

import java.io.Serializable;
import java.util.Date;

/**
 * Transfer record for a project artefact, flattened by BOArtefact.getTOArtefact. The artefact
 * module has no caller yet, so only the members that code uses are here.
 */
public class TOArtefact implements Serializable {
	private static final long serialVersionUID = 1L;
	
	protected int		id;
	protected int		sec;
	protected String 	name;
	protected String 	descShort;
	protected String 	descript;
	protected String 	priory;
	/**
	 * The setters store the given Date references without copying them, so a later change to the
	 * caller's Date shows here too.
	 */
	protected Date		fecini;
	protected Date		fecfin;
	/**
	 * Effort is a float, so a value such as 2.5 is kept, but long decimal sums may round.
	 */
	protected float		effort;
	/**
	 * Each related record is stored as an id plus a name: state, user, second user (idUserA) and
	 * project. A caller that changes one side of a pair has to set the other as well, or the two
	 * disagree.
	 */
	protected int		idState;
	protected String 	nameState;
	protected int		idUser;
	protected String 	nameUser;
	protected int		idUserA;
	protected String 	nameUserA;
	protected int		idProject;
	protected String 	nameProject;
	/**
	 * Like the dates, this timestamp is stored by reference.
	 */
	protected Date		timestampA;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSec(int sec) {
		this.sec = sec;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescShort() {
		return descShort;
	}

	public void setDescShort(String descShort) {
		this.descShort = descShort;
	}

	public void setDescript(String descript) {
		this.descript = descript;
	}

	public void setPriory(String priory) {
		this.priory = priory;
	}

	public void setFecini(Date fecini) {
		this.fecini = fecini;
	}

	public void setFecfin(Date fecfin) {
		this.fecfin = fecfin;
	}

	public void setEffort(float effort) {
		this.effort = effort;
	}

	public void setIdState(int idState) {
		this.idState = idState;
	}

	public void setNameState(String nameState) {
		this.nameState = nameState;
	}

	public void setIdUser(int idUser) {
		this.idUser = idUser;
	}

	public void setNameUser(String nameUser) {
		this.nameUser = nameUser;
	}

	public void setIdUserA(int idUserA) {
		this.idUserA = idUserA;
	}

	public void setNameUserA(String nameUserA) {
		this.nameUserA = nameUserA;
	}

	public void setIdProject(int idProject) {
		this.idProject = idProject;
	}

	public void setNameProject(String nameProject) {
		this.nameProject = nameProject;
	}

	public void setTimestampA(Date timestampA) {
		this.timestampA = timestampA;
	}
}
