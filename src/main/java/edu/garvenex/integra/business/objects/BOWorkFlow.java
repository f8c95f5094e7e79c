/*
 * Holds a workflow rule for one project. For one role in one state, idstate_next lists the states
 * that may follow. getTOWorkFlow converts only the rule itself, while getTOWorkFlowStateNext also
 * includes the sorted follow-on states.
 */
package edu.garvenex.integra.business.objects;

import edu.garvenex.integra.business.objects.transfers.TOState;
import edu.garvenex.integra.business.objects.transfers.TOWorkFlow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class BOWorkFlow implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	protected int id;
	private BOProject idproject;
	protected BORol idrol;
	protected BOState idstate;
	/**
	 * Each element wraps one follow-on state. This set is null unless setIdstate_next has been
	 * called.
	 */
	protected Set<BOWorkFlow_State> idstate_next;
	
	public BOWorkFlow() {
	}
	
	public BOWorkFlow(
			BOProject idproject,
			BORol idrol,
			BOState idstate) {
		try {
			this.idproject=idproject;
			this.idrol=idrol;
			this.idstate=idstate;
		} catch (Exception exception) {
		}
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public BOProject getIdproject() {
		return idproject;
	}

	public void setIdproject(BOProject idproject) {
		this.idproject = idproject;
	}

	public BORol getIdrol() {
		return idrol;
	}

	public void setIdrol(BORol idrol) {
		this.idrol = idrol;
	}
	
	public BOState getIdstate() {
		return idstate;
	}

	public void setIdstate(BOState idstate) {
		this.idstate = idstate;
	}

	public Set<BOWorkFlow_State> getIdstate_next() {
		return idstate_next;
	}

	public void setIdstate_next(Set<BOWorkFlow_State> idstateNext) {
		this.idstate_next = idstateNext;
	}
	
	/**
	 * This method has no catch, so a null project, role or state link throws a
	 * NullPointerException to the caller.
	 */
	public TOWorkFlow getTOWorkFlow() {
		TOWorkFlow workflow = new TOWorkFlow(this.id,
				this.idproject.getId(),
				this.idproject.getPrefix_code(),
				this.idproject.getName(),
				this.idrol.getId(),				
				this.idrol.getName(),
				this.idstate.getId(),				
				this.idstate.getName());		
		return workflow;
	}
	
	/**
	 * Converts each follow-on state to a TOState and sorts the list by TOState's natural ordering
	 * before building the transfer object. An empty set gives an empty list, but a null set
	 * throws. A follow-on state with no project adds a null entry, because BOState.getTOState
	 * returns null in that case.
	 */
	public TOWorkFlow getTOWorkFlowStateNext() {
		List <TOState> liststate=new ArrayList<TOState>();
		for (BOWorkFlow_State stateNext:this.idstate_next){
			liststate.add(stateNext.getTOState());
		}
		Collections.sort(liststate);
		TOWorkFlow workflows = new TOWorkFlow(this.id,
				this.idproject.getId(),
				this.idproject.getPrefix_code(),
				this.idproject.getName(),
				this.idrol.getId(),				
				this.idrol.getName(),
				this.idstate.getId(),				
				this.idstate.getName(),
				liststate);		
		return workflows;
	}

	/**
	 * Matches on id only, ignoring the role, the state and the follow-on states.
	 */
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof BOWorkFlow){
			BOWorkFlow workflow = (BOWorkFlow)obj;
			return (id == workflow.getId());
		}
		return false;
	}
}
