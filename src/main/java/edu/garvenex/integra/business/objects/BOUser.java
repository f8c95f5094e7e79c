/*
 * Carries a user's account texts, failed-attempt count, lock flag, type and last sign-in date as a
 * mutable serializable bean. The TOUser constructor fills it from a transfer record, and getTOUser
 * flattens it back. The two conversions are not symmetric, because only getTOUser carries the id.
 */
package edu.garvenex.integra.business.objects;

import edu.garvenex.integra.business.objects.transfers.TOUser;

import java.io.Serializable;
import java.util.Date;

/**
 * Registered user of the application, with its failed sign-in attempts and lock.
 */
public class BOUser implements Serializable {

	private static final long serialVersionUID = 1L;
	
	protected int id;
	protected String login;
	protected String password;
	protected String name;
	protected String company;
	protected String email;
	/**
	 * Number of failed sign-in attempts. The tests show it rising by one for each wrong password
	 * until the account locks.
	 */
	protected int intentos;
	protected boolean locked;
	protected String type;
	protected Date last_login;
	
	public BOUser() {
	}
	
	/**
	 * Copies every field except id, which stays 0. The texts are stored trimmed.
	 */
	public BOUser(TOUser user) {
		// The trims run in field order. A null login, password, name, email or type makes trim
		// throw, and the empty catch then stops copying. Fields assigned before that point keep
		// their values, and later ones stay at their defaults.
		try {
			// A null argument leaves every field at its default: null texts, 0 attempts, unlocked.
			if(user!=null){
				this.login=user.getLogin().trim();
				this.password=user.getPassword().trim();
				this.name=user.getName().trim();
				// Company is the only text that tolerates null. It becomes an empty string instead
				// of ending the copy.
				this.company=user.getCompany()==null ? "" : user.getCompany().trim();
				this.email=user.getEmail().trim();
				this.intentos=user.getIntentos();
				this.locked=user.getLocked();
				this.type=user.getType().trim();
				this.last_login=user.getLast_login();
			}
		} catch (Exception exception) {
		}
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

	public TOUser getTOUser() {
		// This constructor takes neither intentos nor last_login, so both are set afterwards.
		// Without those two calls the copy would show 0 attempts and no last sign-in.
		TOUser user = new TOUser(this.login, this.password, this.name, this.company, this.email,
				this.id, this.locked, this.type);
		user.setIntentos(this.intentos);
		user.setLast_login(this.last_login);
		return user;
	}

	/**
	 * Compares id only.
	 */
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof BOUser){
			BOUser user = (BOUser)obj;
			return (id == user.getId());
		}
		return false;
	}
}
