/*
 * Joins one workflow to one of its follow-on states. It converts to the state's transfer object,
 * and equality rests on its own id.
 */
package edu.garvenex.integra.business.objects;

import edu.garvenex.integra.business.objects.transfers.TOState;

import java.io.Serializable;

public class BOWorkFlow_State implements Serializable{

	private static final long serialVersionUID = 1L;
	
	protected int id;
	private BOWorkFlow idworkflow;
	protected BOState idstate;
	
	public BOWorkFlow_State() {
	}
	
	public BOWorkFlow_State(BOWorkFlow idworkflow,BOState idstate) {
		try {
			this.idworkflow=idworkflow;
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
	
	public BOWorkFlow getIdworkflow() {
		return idworkflow;
	}

	public void setIdworkflow(BOWorkFlow idworkflow) {
		this.idworkflow = idworkflow;
	}
	
	public BOState getIdstate() {
		return idstate;
	}

	public void setIdstate(BOState idstate) {
		this.idstate = idstate;
	}

	/**
	 * Delegates to the linked state. That call returns null if the state has no project, and a
	 * null state link throws here.
	 */
	public TOState getTOState() {
		return this.idstate.getTOState();
	}
	
	/**
	 * Compares this link's own id, not the id of the state it points to.
	 */
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof BOWorkFlow_State){
			BOWorkFlow_State state = (BOWorkFlow_State)obj;
			return (id == state.getId());
		}
		return false;
	}
}
