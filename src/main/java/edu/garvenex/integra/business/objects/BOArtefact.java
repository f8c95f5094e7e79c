/*
 * Holds one artefact record: its sequence number, texts, priority, dates and effort, plus links to
 * a state, a user-role assignment, a second user and a project. The full constructor sets
 * everything except id, which stays 0 until setId is called or the id-only constructor is used.
 * getTOArtefact flattens each link into an id and a name for the transfer object. Equality rests
 * on id alone.
 */
package edu.garvenex.integra.business.objects;

import edu.garvenex.integra.business.objects.transfers.TOArtefact;

import java.io.Serializable;
import java.util.Date;

public class BOArtefact implements Serializable {

	private static final long serialVersionUID = 1L;
	
	protected int id;
	protected int sec;
	protected String name;
	protected String descShort;
	protected String descript;
	protected String priory;
	protected Date fecini;
	protected Date fecfin;
	protected float effort;

	protected BOState idState;
	protected BOUserRol idUser;
	protected BOUser idUserA;
	protected BOProject idProject;
	protected Date timestampA;

	
	public BOArtefact() {
	}
	
	/**
	 * Sets every field except id, so an artefact built here keeps id 0 until setId is called.
	 */
	public BOArtefact(
		int sec,
		String name,
		String descShort,
		String descript,
		String priory,
		Date fecini,
		Date fecfin,
		BOState idState,
		float effort,
		BOUserRol idUser,
		BOUser idUserA,
		Date timestampA,
		BOProject idProject) {
		try {
			this.sec=sec;
			this.name=name;
			this.descShort=descShort;
			this.descript=descript;
			this.priory=priory;
			this.fecini=fecini;
			this.fecfin=fecfin;
			this.idState=idState;
			this.effort=effort;
			this.idUser=idUser;
			this.idUserA=idUserA;
			this.timestampA=timestampA;
			this.idProject = idProject;
		} catch (Exception exception) {
		}
	}
	
	/**
	 * Sets only the id and leaves every other field null or zero, so getTOArtefact on such an
	 * instance returns null.
	 */
	public BOArtefact(int id) {
		this.id=id;
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getSec() {
		return sec;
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

	public String getDescript() {
		return descript;
	}

	public void setDescript(String descript) {
		this.descript = descript;
	}

	public String getPriory() {
		return priory;
	}

	public void setPriory(String priory) {
		this.priory = priory;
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

	public BOState getIdState() {
		return idState;
	}

	public void setIdState(BOState idState) {
		this.idState = idState;
	}
	
	public float getEffort() {
		return effort;
	}

	public void setEffort(float effort) {
		this.effort = effort;
	}

	public BOUserRol getIdUser() {
		return idUser;
	}

	public void setIdUser(BOUserRol idUser) {
		this.idUser = idUser;
	}

	public Date getTimestampA() {
		return timestampA;
	}

	public void setTimestampA(Date timestampA) {
		this.timestampA = timestampA;
	}

	public BOUser getIdUserA() {
		return idUserA;
	}

	public void setIdUserA(BOUser idUserA) {
		this.idUserA = idUserA;
	}

	public BOProject getIdProject() {
		return idProject;
	}

	public void setIdProject(BOProject idProject) {
		this.idProject = idProject;
	}

	/**
	 * Builds the transfer object field by field. If any of the four links (state, user-role, its
	 * user, second user or project) is null, the dereference throws, the catch swallows it and the
	 * caller gets null rather than a partly filled object.
	 */
	public TOArtefact getTOArtefact() {
		try {
			TOArtefact toArtefact = new TOArtefact();
			toArtefact.setId(this.id);
			toArtefact.setSec(this.sec);
			toArtefact.setName(this.name);
			toArtefact.setDescShort(this.descShort);
			toArtefact.setDescript(this.descript);
			toArtefact.setPriory(this.priory);
			toArtefact.setFecini(this.fecini);
			toArtefact.setFecfin(this.fecfin);
			toArtefact.setEffort(this.effort);
			toArtefact.setIdState(this.idState.getId());
			toArtefact.setNameState(this.idState.getName());
			// The user id and name come from the user behind the user-role link, not from the
			// user-role record itself.
			toArtefact.setIdUser(this.idUser.getIduser().getId());
			toArtefact.setNameUser(this.idUser.getIduser().getName());
			toArtefact.setIdUserA(this.idUserA.getId());
			toArtefact.setNameUserA(this.idUserA.getName());
			toArtefact.setIdProject(this.idProject.getId());
			toArtefact.setNameProject(this.idProject.getName());
			toArtefact.setTimestampA(this.timestampA);
			return toArtefact;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Compares ids only, so two instances whose id is still 0 count as equal. The other fields and
	 * links are ignored.
	 */
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof BOArtefact){
			BOArtefact artefact = (BOArtefact)obj;
			return (id == artefact.getId());
		}
		return false;
	}
}
