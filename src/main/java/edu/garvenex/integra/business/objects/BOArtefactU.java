/*
 * Holds one record that ties an artefact to a user-role assignment over a start and end date. It
 * also keeps direct links to the user, the role and the project. getTOArtefact flattens these into
 * ids and names for a transfer object. Equality rests on the id.
 */
package edu.garvenex.integra.business.objects;

import edu.garvenex.integra.business.objects.transfers.TOArtefactU;

import java.io.Serializable;
import java.util.Date;

public class BOArtefactU implements Serializable {

	private static final long serialVersionUID = 1L;
	
	protected int id;
	protected Date fecini;
	protected Date fecfin;
	
	protected BOUserRol iduserrol;
	protected BOArtefact idartefact;
	protected BOUser iduser;
	protected BORol idrol;
	protected BOProject idproject;
	
	public BOArtefactU() {
	}
	
	/**
	 * The constructor sets id only through the id-only constructor or setId, so instances built
	 * here start with id 0.
	 */
	public BOArtefactU(
		Date fecini,
		Date fecfin,
		BOUserRol iduserrol,
		BOArtefact idartefact,
		BOUser iduser,
		BORol idrol,
		BOProject idproject) {
		try {
			this.fecini=fecini;
			this.fecfin=fecfin;
			this.setIduserrol(iduserrol);
			this.setIdartefact(idartefact);
			this.setIduser(iduser);
			this.setIdrol(idrol);
			this.setIdproject(idproject);
			
			// These prints dereference every link. Because all fields are assigned before this
			// point, a null link only stops the printing; the catch leaves the object fully
			// populated.
			System.out.println("fecini:"+this.fecini);
			System.out.println("fecfin:"+this.fecfin);
			System.out.println("userrol:"+this.iduserrol.getId());
			System.out.println("user:"+this.iduser.getId());
			System.out.println("rol:"+this.idrol.getId());
			System.out.println("project:"+this.idproject.getId());
			System.out.println("artefact:"+this.idartefact.getId());
			
		} catch (Exception exception) {
		}
	}
	
	public BOArtefactU(int id) {
		this.id=id;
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
	
	public BOUserRol getIduserrol() {
		return iduserrol;
	}

	public void setIduserrol(BOUserRol iduserrol) {
		this.iduserrol = iduserrol;
	}

	public BOArtefact getIdartefact() {
		return idartefact;
	}

	public void setIdartefact(BOArtefact idartefact) {
		this.idartefact = idartefact;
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
	 * Any null link makes a dereference throw. The catch then returns null, so callers must handle
	 * a null result. The artefact's name and short description are copied alongside its id.
	 */
	public TOArtefactU getTOArtefact() {
		try {
			TOArtefactU toartefactu = new TOArtefactU();
			toartefactu.setId(this.id);
			toartefactu.setFecini(this.fecini);
			toartefactu.setFecfin(this.fecfin);
			toartefactu.setIduserrol(this.iduserrol.getId());
			toartefactu.setIdartefact(this.idartefact.getId());
			toartefactu.setNameArtefact(this.idartefact.getName());
			toartefactu.setDescShort(this.idartefact.getDescShort());
			// The user id here comes from the direct user link, which is kept separately from the
			// user-role link set above.
			toartefactu.setIduser(this.iduser.getId());
			toartefactu.setNameUser(this.iduser.getName());
			toartefactu.setIdrol(this.idrol.getId());
			toartefactu.setNameRol(this.idrol.getName());
			toartefactu.setIdproject(this.idproject.getId());
			toartefactu.setNameProject(this.idproject.getName());
			return toartefactu;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Matches on id alone, ignoring the dates and every link.
	 */
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof BOArtefactU){
			BOArtefactU artefactu = (BOArtefactU)obj;
			return (id == artefactu.getId());
		}
		return false;
	}
}
