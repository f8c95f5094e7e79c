/*
 * Transfer form of a user. It can be filled field by field through the no-argument constructor and
 * setters, or through an eight-argument constructor that leaves out intentos and last_login.
 * BOUser.getTOUser uses that constructor and then sets the two missing fields. The BOUser(TOUser)
 * constructor reads every field except id.
 */
package edu.garvenex.integra.business.objects.transfers;

import java.io.Serializable;
import java.util.Date;

/**
 * Transfer record for a user, ordered by its login regardless of case.
 */
public class TOUser implements Serializable, Comparable<TOUser> {
	private static final long serialVersionUID = 1L;
	
	protected int		id;
	protected String 	login;
	protected String 	password;
	protected String 	name;
	protected String 	company;
	protected String 	email;
	protected int		intentos;
	protected boolean	locked;
	protected String 	type;
	protected Date		last_login;
	
	public TOUser() {}

	/**
	 * The argument order is login, password, name, company, email, id, locked, type. The five
	 * strings come first, so a mix-up among them still compiles.
	 */
	public TOUser(String login, String password, String name, String company, String email,
			int id, boolean locked, String type) {
		this.login = login;
		this.password = password;
		this.name = name;
		this.company = company;
		this.email = email;
		this.id = id;
		this.locked = locked;
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getIntentos() {
		return intentos;
	}

	public void setIntentos(int intentos) {
		this.intentos = intentos;
	}

	public boolean getLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Date getLast_login() {
		return last_login;
	}

	public void setLast_login(Date last_login) {
		this.last_login = last_login;
	}

	@Override
	public int compareTo(TOUser other) {
		// A null other gives 1. A null own login gives -1, so this user sorts first. Logins are
		// lowercased, so "Admin" and "admin" compare as 0, and a sorted set would keep only one of
		// them.
		if(other==null)return 1;
		if(login==null)return -1;
		else return login.toLowerCase().compareTo(other.getLogin().toLowerCase());
	}
}
