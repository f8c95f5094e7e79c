/*
 * Describes one workflow entry, pairing a project and a role with a state, plus idstate_next
 * holding a list of TOState. Project, role and state each carry an id together with display
 * strings. Entries sort by idproject, then idrol, then idstate, so a sorted list groups a
 * project's entries by role and then by state.
 */
package edu.garvenex.integra.business.objects.transfers;

import java.io.Serializable;
import java.util.List;

public class TOWorkFlow implements Serializable, Comparable<TOWorkFlow> {
	private static final long serialVersionUID = 1L;
	
	protected int		id;

	protected int 		idproject;
	protected String 	codeProject;	
	protected String 	nameProject;
	
	protected int 		idrol;
	protected String 	nameRol;
	
	protected int 		idstate;
	protected String 	nameState;
	
	/**
	 * The eight-argument constructor does not set this, so it stays null there; the nine-argument
	 * one stores the list reference it is given.
	 */
	private List<TOState> idstate_next;
	
	/**
	 * There is no no-argument constructor, so every instance is built with all ids and names
	 * supplied.
	 */
	public TOWorkFlow(int id, int idproject,  String codeProject, String nameProject, int idrol, String nameRol, int idstate, String nameState)
	{
		this.id = id;
		this.idproject = idproject;
		this.codeProject = codeProject;
		this.nameProject = nameProject;
		this.idrol = idrol;
		this.nameRol = nameRol;
		this.idstate = idstate;
		this.nameState = nameState;
	}
	
	public TOWorkFlow(int id, int idproject, String codeProject, String nameProject, int idrol, String nameRol, int idstate, String nameState, List<TOState> idstate_next)
	{
		this.id = id;
		this.idproject = idproject;
		this.codeProject = codeProject;
		this.nameProject = nameProject;
		this.idrol = idrol;
		this.nameRol = nameRol;
		this.idstate = idstate;
		this.nameState = nameState;
		this.idstate_next = idstate_next;
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIdproject() {
		return idproject;
	}

	public void setIdproject(int idproject) {
		this.idproject = idproject;
	}

	public String getCodeProject() {
		return codeProject;
	}

	public void setCodeProject(String codeProject) {
		this.codeProject = codeProject;
	}

	public String getNameProject() {
		return nameProject;
	}

	public void setNameProject(String nameProject) {
		this.nameProject = nameProject;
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

	public int getIdstate() {
		return idstate;
	}

	public void setIdstate(int idstate) {
		this.idstate = idstate;
	}

	public String getNameState() {
		return nameState;
	}

	public void setNameState(String nameState) {
		this.nameState = nameState;
	}

	public List<TOState> getIdstate_next() {
		return idstate_next;
	}

	public void setIdstate_next(List<TOState> idstate_next) {
		this.idstate_next = idstate_next;
	}

	@Override
	public int compareTo(TOWorkFlow other) {
		if(other==null)return 1;
		// Explicit < and > keep the sign correct for any int values, where subtracting ids could
		// overflow.
		if(idproject< other.getIdproject())return -1;
		if(idproject> other.getIdproject())return 1;
		if(idrol< other.getIdrol())return -1;
		if(idrol> other.getIdrol())return 1;
		if(idstate< other.getIdstate())return -1;
		if(idstate> other.getIdstate())return 1;
		// id, the names and idstate_next play no part, so two entries with equal idproject, idrol
		// and idstate, such as (1,2,3) and (1,2,3), compare as 0.
		return 0;
		
	}
}
