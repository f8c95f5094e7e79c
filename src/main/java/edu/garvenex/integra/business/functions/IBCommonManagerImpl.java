/*
 * Abstract base of the managers. It builds a Hibernate SessionFactory and offers HQL lookups by
 * entity name, plus session closing. The enums map constants to the strings the code needs through
 * toString: Table gives entity names for HQL, ParamEmail gives config row names, TypeParam gives
 * config type values, and TypeAutoriz gives labels. The existRegister overloads return the one
 * matching entity or null, while getRegisters return every match or an empty list. Callers own the
 * session: they open it from sessionFactory, pass it in, and close it themselves.
 */
package edu.garvenex.integra.business.functions;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.lib.utils.Validations;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public abstract class IBCommonManagerImpl {

	/**
	 * toString returns the label given here, for example "Avanzado", not the constant name.
	 */
	public static enum TypeAutoriz{ ADMINISTRADOR("Administrador"), 
		                            AVANZADO("Avanzado"), 
		                            NORMAL("Normal");
		
		private String typeAutoriz;

		private TypeAutoriz(String param) {
			this.typeAutoriz = param;
		}
		public String toString() {
			return typeAutoriz;
		}
				
	}
	
	/**
	 * These strings are compared against BOConfig type values when listing config rows, for
	 * example EMAIL gives "Email".
	 */
	public static enum TypeParam{ USER("User"), 
		                           EMAIL("Email"),
		                           PROJECT("Project");
		
		private String typeName;

		private TypeParam(String param) {
			this.typeName = param;
		}
		public String toString() {
			return typeName;
		}
				
	}

	/**
	 * toString yields the name placed right after "from" in HQL, so each string must equal a
	 * mapped entity name. For example, USER gives "from BOUser ...".
	 */
	public static enum Table{ CONFIG("BOConfig"),
							  USER("BOUser"), 
		                      PROJECT("BOProject"), 
		                      ROL("BORol"), 
		                      STATE("BOState"), 
		                      WORKFLOW("BOWorkFlow"), 
		                      WORKFLOWSTATE("BOWorkFlow_State"),
		                      USERROL("BOUserRol"),
		                      INFORM("BOInform"),
		                      ARTEFACT("BOArtefact"),
		                      ARTEFACTU("BOArtefactU"),
		                      HISTORY("BOHistory"),
		                      ATTACHMENT("BOAttachment");
		private String tableName;
		
		private Table(String param) {
			this.tableName = param;
		}
		
		public String toString() {
			return tableName;
		}
	}
	
	/**
	 * These strings are the "name" values of the config rows read when sending the credentials
	 * email.
	 */
	public static enum ParamEmail{ HOST("mail.server.host"), 
		                           PORT("mail.server.port"), 
		                           TLS("mail.server.tls.enable"), 
		                           AUTH("mail.server.auth.enable"), 
		                           USER("mail.server.username"), 
		                           PASSWD("mail.server.password"), 
		                           FROM("mail.server.from"),
		                           SOCKET_PORT("mail.smtp.socketFactory.port"),
		                           SOCKET_CLASS("mail.smtp.socketFactory.class");
		private String paramName;
		
		private ParamEmail(String param) {
			this.paramName = param;
		}
		
		public String toString() {
			return paramName;
		}
		
	}
	
	/**
	 * Each manager instance builds its own factory in its constructor, and every method of the
	 * subclass opens its sessions from it.
	 */
	protected SessionFactory sessionFactory;

	
	public IBCommonManagerImpl() throws ExceptionControl{
		try {
			// configure() with no argument reads Hibernate's default configuration resource from
			// the classpath. Any build failure is rethrown as ExceptionControl carrying the
			// underlying message.
			sessionFactory = new Configuration().configure().buildSessionFactory();
		} catch (Exception e) {
			throw new ExceptionControl(e.getMessage());
		}
	}
	
	/**
	 * Field names are spliced into the HQL text, while values are bound by position. For example,
	 * (CONFIG, "name", "a", "type", "b") runs "from BOConfig where name=? and type=?". The session
	 * must be non-null, because isOpen is called on it before any null test.
	 */
	protected Object existRegister(Session session, Table table, String fname1, String value1, String fname2, String value2) {
		if(session.isOpen() && table!=null && !Validations.isEmpty(fname1) && !Validations.isEmpty(fname2) ) {
			Query query = session.createQuery("from "+table.toString()+" where "+fname1+"=? and "+fname2+"=?");
			query.setParameter(0, value1, Hibernate.STRING);
			query.setParameter(1, value2, Hibernate.STRING);
			List<Object> list = query.list();
			// Exactly one row is required: zero rows and duplicates both give null, so callers
			// cannot tell an absent record from a repeated one.
			if(list.size()==1) {
				return list.get(0);
			}
		}
		return null;
	}

	/**
	 * Same as the two-string form, but the first value is bound as an integer.
	 */
	protected Object existRegister(Session session, Table table, String fname1, int value1, String fname2, String value2) {
		if(session.isOpen() && table!=null && !Validations.isEmpty(fname1) && !Validations.isEmpty(fname2) ) {
			Query query = session.createQuery("from "+table.toString()+" where "+fname1+"=? and "+fname2+"=?");
			query.setParameter(0, value1, Hibernate.INTEGER);
			query.setParameter(1, value2, Hibernate.STRING);
			List<Object> list = query.list();
			if(list.size()==1) {
				return list.get(0);
			}
		}
		return null;
	}
	
	/**
	 * Both values are bound as integers, for example to match two foreign-key ids.
	 */
	protected Object existRegister(Session session, Table table, String fname1, int value1, String fname2, int value2) {
		if(session.isOpen() && table!=null && !Validations.isEmpty(fname1) && !Validations.isEmpty(fname2) ) {
			Query query = session.createQuery("from "+table.toString()+" where "+fname1+"=? and "+fname2+"=?");
			query.setParameter(0, value1, Hibernate.INTEGER);
			query.setParameter(1, value2, Hibernate.INTEGER);
			List<Object> list = query.list();
			if(list.size()==1) {
				return list.get(0);
			}
		}
		return null;
	}
	
	/**
	 * Matches on three integer fields joined with "and". All three field names must be non-empty,
	 * or null is returned without running a query.
	 */
	protected Object existRegister(Session session, Table table, String fname1, int value1, String fname2, int value2, String fname3, int value3) {
		if(session.isOpen() && table!=null && !Validations.isEmpty(fname1) && !Validations.isEmpty(fname2) && !Validations.isEmpty(fname3)) {
			Query query = session.createQuery("from "+table.toString()+" where "+fname1+"=? and "+fname2+"=? and "+fname3+"=?");
			query.setParameter(0, value1, Hibernate.INTEGER);
			query.setParameter(1, value2, Hibernate.INTEGER);
			query.setParameter(2, value3, Hibernate.INTEGER);
			List<Object> list = query.list();
			if(list.size()==1) {
				return list.get(0);
			}
		}
		return null;
	}
	
	/**
	 * A single-field string lookup, used for login, email and config name in the managers.
	 */
	protected Object existRegister(Session session, Table table, String fname1, String value1) {
		if(session.isOpen() && table!=null && !Validations.isEmpty(fname1) ) {
			Query query = session.createQuery("from "+table.toString()+" where "+fname1+"=?");
			query.setParameter(0, value1, Hibernate.STRING);
			List<Object> list = query.list();
			if(list.size()==1) {
				return list.get(0);
			}
		}
		return null;
	}

	/**
	 * A single-field integer lookup, for example "id" for the config manager's getConfig.
	 */
	protected Object existRegister(Session session, Table table, String fname1, int value1) {
		if(session.isOpen() && table!=null && !Validations.isEmpty(fname1) ) {
			Query query = session.createQuery("from "+table.toString()+" where "+fname1+"=?");
			query.setParameter(0, value1, Hibernate.INTEGER);
			List<Object> list = query.list();
			if(list.size()==1) {
				return list.get(0);
			}
		}
		return null;
	}

	/**
	 * Returns every row of the entity in whatever order the query yields. Unlike existRegister, it
	 * accepts a null session and returns an empty list for it.
	 */
	protected List<Object> getRegisters(Session session, Table table) {
		if(session!=null && session.isOpen() && table!=null ) {
			Query query = session.createQuery("from "+table.toString());
			List<Object> list = query.list();
			return list;
		}
		return new ArrayList<>();
	}

	/**
	 * Unlike existRegister, every matching row is returned, so zero or many matches both come back
	 * as a list.
	 */
	protected List<Object> getRegisters(Session session, Table table, String fname1, int value1) {
		if(session!=null && session.isOpen() && table!=null && !Validations.isEmpty(fname1) ) {
			Query query = session.createQuery("from "+table.toString()+" where "+fname1+"=?");
			query.setParameter(0, value1, Hibernate.INTEGER);
			List<Object> list = query.list();
			return list;
		}
		return new ArrayList<>();
	}

	
	/**
	 * A null or already closed session is ignored. A failure while closing is rethrown as
	 * ExceptionControl.
	 */
	protected void closeSession(Session session) throws ExceptionControl {
		if(session!=null && session.isOpen()) {
			try {
				session.close();
			}catch(Exception e) {
				throw new ExceptionControl(e.getMessage());
			}
		}
	}
	
}
