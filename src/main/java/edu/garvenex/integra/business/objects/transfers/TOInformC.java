/*
 * Bundles one project with the lists of roles, states, workflows and user roles tied to it. Each
 * list field starts null and is filled only through its setter, and each getter returns the stored
 * list itself. Sorting goes through the project by delegating to TOProject.compareTo.
 */
package edu.garvenex.integra.business.objects.transfers;

import java.io.Serializable;
import java.util.List;

public class TOInformC implements Serializable, Comparable<TOInformC> {
	private static final long serialVersionUID = 1L;
	
	//Proyectos
	protected TOProject project;
	//Roles utilizados
	protected List<TORol> rols;
	//Estados utilizados
	protected List<TOState> states;
	//Workflow definido
	protected List<TOWorkFlow> workflows;
	//Usuarios asignados
	protected List<TOUserRol> users;
	
	public TOInformC() {}
	
	public TOInformC(TOProject project) {
		this.project = project;
	}

	
	public TOProject getProject() {
		return project;
	}

	public void setProject(TOProject project) {
		this.project = project;
	}
	
	public List<TORol> getRols() {
		return rols;
	}

	public void setRols(List<TORol> rols) {
		this.rols = rols;
	}
	
	public List<TOState> getStates() {
		return states;
	}

	public void setStates(List<TOState> states) {
		this.states = states;
	}
	
	public List<TOWorkFlow> getWorkFlows() {
		return workflows;
	}

	public void setWorkFlows(List<TOWorkFlow> workflows) {
		this.workflows = workflows;
	}
	
	public List<TOUserRol> getUsers() {
		return users;
	}

	public void setUsers(List<TOUserRol> users) {
		this.users = users;
	}

	@Override
	public int compareTo(TOInformC other) {
		if(other==null)return 1;
		// A null project sorts first, even when the other's project is also null; otherwise
		// TOProject decides, which puts a null other project after this one.
		if(project==null)return -1;
		return project.compareTo(other.getProject());
		
	}
}
