/*
 * Holds one configuration parameter's id, name, value and type as a mutable serializable bean.
 * getTOConfig copies the four fields into a TOConfig, whose fields can be set only through its
 * constructor, so the bean stays the editable side and the record the read side.
 */
package edu.garvenex.integra.business.objects;

import edu.garvenex.integra.business.objects.transfers.TOConfig;

import java.io.Serializable;

/**
 * Configuration parameter: a named value of one type group (Email, User or Project).
 */
public class BOConfig implements Serializable {

	private static final long serialVersionUID = 1L;
	
	protected int id;
	protected String name;
	protected String value;
	protected String type;
	
	public BOConfig() {
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public TOConfig getTOConfig() {
		// The TOConfig constructor takes its arguments in the order id, name, value, type.
		// Swapping the two strings would still compile.
		return new TOConfig(this.id, this.name, this.value, this.type);
	}

	/**
	 * Compares id only.
	 */
	public boolean equals(Object obj) {
		// The instanceof test already rejects null. A subclass instance with the same id also
		// counts as equal.
		if (obj != null && obj instanceof BOConfig){
			BOConfig config = (BOConfig)obj;
			return (id == config.getId());
		}
		return false;
	}
}
