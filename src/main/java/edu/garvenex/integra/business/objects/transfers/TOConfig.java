/*
 * Carries a configuration parameter's four values, built by BOConfig.getTOConfig. There are no
 * setters, so the fields are fixed at construction except through subclasses or this package.
 */
package edu.garvenex.integra.business.objects.transfers;

import java.io.Serializable;

/**
 * Transfer record for a configuration parameter, ordered by its name.
 */
public class TOConfig implements Serializable, Comparable<TOConfig> {
	private static final long serialVersionUID = 1L;
	
	protected int		id;
	protected String 	name;
	protected String 	value;
	protected String 	type;
	
	public TOConfig(int id, String name, String value, String type) {
		this.id = id;
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getType() {
		return type;
	}

	@Override
	public int compareTo(TOConfig other) {
		// A null other gives 1, so null sorts first. The name comparison is case-sensitive: "Zeta"
		// sorts before "alpha" because uppercase letters have lower char codes.
		if(other==null)return 1;
		return name.compareTo(other.getName());
	}
}
