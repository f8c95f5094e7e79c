/*
 * Manages user records through Hibernate sessions taken from the inherited sessionFactory, using
 * the inherited existRegister and getRegisters helpers to find rows by column value and
 * closeSession to release the session in a finally block. Stored BOUser objects are turned into
 * TOUser transfer objects before being returned, and lists are sorted by TOUser's natural
 * ordering. Methods that change data call saveOrUpdate or delete and then flush while the session
 * is still open. Most methods catch any exception and rethrow an ExceptionControl that keeps only
 * the original message; createUser and getUser have no catch and let exceptions pass through
 * unchanged. emailDatosUser combines a user record with nine mail settings read from the
 * configuration table.
 */
package edu.garvenex.integra.business.functions;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.business.interfaces.IBUserManager;
import edu.garvenex.integra.business.objects.BOConfig;
import edu.garvenex.integra.business.objects.BOUser;
import edu.garvenex.integra.business.objects.BOUserRol;
import edu.garvenex.integra.business.objects.transfers.TOUser;
import edu.garvenex.integra.lib.utils.Validations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hibernate.Session;

/**
 * Fields such as sessionFactory and types such as Table, TypeAutoriz and ParamEmail are not
 * declared here and come from the superclass.
 */
public class IBUserManagerImpl extends IBCommonManagerImpl implements
		IBUserManager {

	/**
	 * Default Constructor
	 */
	public IBUserManagerImpl() throws ExceptionControl {
		// The superclass constructor may itself throw ExceptionControl, which is why this
		// constructor declares it.
		super();
	}

	/**
	 * Método para la creación de un objeto Usuario
	 * 
	 * @param objTOUser
	 *            Transfer Object de Usuario
	 * @return objTOUserAux Transfer Object de Usuario
	 * @exception ExceptionControl
	 */
	@Override
	public TOUser createUser(TOUser objTOUser) throws ExceptionControl {
		System.out.println("Entramos en M&eacute;todo createUser");
		// The null check runs before a session is opened, so rejecting a null argument never opens
		// a session.
		if (objTOUser == null) {
			throw new ExceptionControl(ExceptionControl.MSG_USER_PARAM_NULL);
		} else {
			System.out.println("Abrimos sesi&oacute;n de Hibernate");
			// The finally block below closes this session on every exit from the try, including
			// the duplicate-login and duplicate-email throws.
			Session s = sessionFactory.openSession();
			try {
				System.out.println("Verificamos si login registrado");
				// Login is checked before email, and both use trimmed values, so " ana" is
				// reported as taken when "ana" exists. A null login or email throws a
				// NullPointerException here, which leaves the method unwrapped because there is no
				// catch.
				if (existRegister(s, Table.USER, "login",
						objTOUser.getLogin().trim()) != null) {
					throw new ExceptionControl(ExceptionControl.MSG_USER_LOGIN_REGISTER);
				} else {
					System.out.println("Verificamos si email registrado");
					if (existRegister(s, Table.USER, "email",
							objTOUser.getEmail().trim()) != null) {
						throw new ExceptionControl(ExceptionControl.MSG_USER_EMAIL_REGISTER);
					} else {
						System.out.println("Instanciamos clase BOUser");
						BOUser objBOUser = new BOUser(objTOUser);
						System.out.println("Actualizamos");
						// flush writes the pending insert or update while the session is open. The
						// returned transfer object is built from the saved business object rather
						// than from the input argument.
						s.saveOrUpdate(objBOUser);
						System.out.println("Realizamos Commit");
						s.flush();
						System.out.println("Retornamos Objeto Actualizado");
						return objBOUser.getTOUser();
					}
				}
			} finally {
				System.out.println("Cerramos Sesion");
				closeSession(s);
			}
		}
	}

	/**
	 * Método para listar los usuarios registrados en la BDDD
	 * 
	 * @return listTOUserAux Lista de usuarios
	 *         registrados
	 * @exception ExceptionControl
	 */
	@Override
	public List<TOUser> listUser() throws ExceptionControl {
		System.out.println("Abrimos sesi&oacute;n de Hibernate");
		Session s = sessionFactory.openSession();
		try {
			System.out.println("Recuperamos todos los registros");
			// With no column filter, getRegisters loads every user row. The instanceof test skips
			// any element that is not a BOUser.
			List<Object> objListBOUser = getRegisters(s, Table.USER);
			System.out.println("Construimos lista");
			List<TOUser> objListTOUser = new ArrayList<TOUser>();
			for (Object objAux : objListBOUser) {
				if (objAux instanceof BOUser) {
					TOUser objTOUser = ((BOUser) objAux).getTOUser();
					objListTOUser.add(objTOUser);
				}
			}
			System.out.println("Ordenamos lista");
			// Collections.sort on a List<TOUser> relies on TOUser being Comparable, so its
			// compareTo decides the order.
			Collections.sort(objListTOUser);
			return objListTOUser;
		} catch (Exception e) {
			System.out.println("Se ha producido un error:" + e.getMessage());
			// Only the message survives the rewrap, so callers lose the original exception type
			// and stack trace.
			throw new ExceptionControl(e.getMessage());
		} finally {
			System.out.println("Cerramos lista");
			closeSession(s);
		}
	}

	/**
	 * Método para listar los usuarios registrados en la BDDD
	 * 
	 * @param login
	 *            Login del usuario
	 * @param email
	 *            Email del usuario
	 * @param company
	 *            Empresa del usuario
	 * @param type
	 *            Tipo de usuario
	 * @return objListTOUser Lista de usuarios registrados
	 * @exception ExceptionControl
	 */
	@Override
	public List<TOUser> listUser(String login, String company, String email,
			String type) throws ExceptionControl {
		Session s = sessionFactory.openSession();
		try {
			// Filtering happens in memory after every user has been loaded, not in the query.
			List<Object> objListBOUser = getRegisters(s, Table.USER);
			List<TOUser> objListTOUser = new ArrayList<TOUser>();
			for (Object objIterate : objListBOUser) {
				if (objIterate instanceof BOUser) {
					BOUser objBOUserAux = (BOUser) objIterate;
					System.out.println("login=" + login+"#");
					System.out.println("company=" + company+"#");
					System.out.println("email=" + email+"#");
					System.out.println("type=" + type+"#");
					// Arguments arrive in the order login, company, email, type, and each is a
					// substring test with String.contains. An empty string matches every value and
					// so disables that criterion. For example, login "ana" with the other three
					// empty matches a user whose login is "mariana". A null argument or null
					// stored field throws a NullPointerException, which the catch turns into
					// ExceptionControl.
					if (objBOUserAux.getLogin().contains(login)
							&& objBOUserAux.getCompany().contains(company)
							&& objBOUserAux.getEmail().contains(email)
							&& objBOUserAux.getType().contains(type)) {
						objListTOUser.add(objBOUserAux.getTOUser());
					}
				}
			}
			Collections.sort(objListTOUser);
			return objListTOUser;
		} catch (Exception e) {
			throw new ExceptionControl(e.getMessage());
		} finally {
			closeSession(s);
		}
	}

	/**
	 * Método para modificar el estado del bloqueo en el sistema de un usuario
	 * 
	 * @param id
	 *            Id del usuario
	 * @return Transfer Object del usuario modificado
	 * @exception ExceptionControl
	 */
	@Override
	public TOUser unlockUser(int id) throws ExceptionControl {
		System.out.println("Abrimos sesi&oacute;n de Hibernate");
		Session s = sessionFactory.openSession();
		try {
			System.out.println("Comprobamos que el usuario est&aacute; registrado");
			// A missing row and a row that is not a BOUser are both reported as an invalid id.
			Object objUser = existRegister(s, Table.USER, "id", id);
			if (objUser == null || !(objUser instanceof BOUser)) {
				System.out.println("Usuario no existe");
				throw new ExceptionControl(ExceptionControl.MSG_USER_ID_INVALID);
			} else {
				System.out.println("Realizamos Cast a BOUser");
				BOUser objBOUserAux = (BOUser) objUser;
				System.out.println("Cambiamos su estado actual: "
						+ objBOUserAux.getLocked() + "-->"
						+ !objBOUserAux.getLocked());
				// The flag is toggled, not set. If locked was true it becomes false, and calling
				// the method twice restores the original state.
				objBOUserAux.setLocked(!objBOUserAux.getLocked());
				System.out.println("Actualizamos su estador");
				s.saveOrUpdate(objBOUserAux);
				System.out.println("Realizamos Commit");
				s.flush();
				return objBOUserAux.getTOUser();
			}
		} catch (Exception e) {
			System.out.println("Se ha producido una exception");
			// The invalid-id ExceptionControl thrown inside the try is also caught here and
			// rethrown with the same message.
			throw new ExceptionControl(e.getMessage());
		} finally {
			System.out.println("Cerramos sesi&oacute;n");
			closeSession(s);
		}
	}

	/**
	 * Método para modificar los datos de un usuario. Un administrador no puede
	 * cambiar de tipo, y login y email deben seguir siendo únicos.
	 * 
	 * @param id
	 *            Id del usuario
	 * @return Transfer Object del usuario modificado
	 * @exception ExceptionControl
	 */
	@Override
	public TOUser modifyUser(int id, String login, String password,
			String name, String company, String email, String type,
			boolean locked) throws ExceptionControl {
		Session s = sessionFactory.openSession();
		try {
			Object objUser = existRegister(s, Table.USER, "id", id);
			if (objUser == null || !(objUser instanceof BOUser)) {
				throw new ExceptionControl(ExceptionControl.MSG_USER_ID_INVALID);
			} else {
				BOUser objBOUserAux = (BOUser) objUser;
				if (objBOUserAux.getType().equals(
						TypeAutoriz.ADMINISTRADOR.toString())
						&& !type.equals(TypeAutoriz.ADMINISTRADOR.toString())) {
					throw new ExceptionControl(ExceptionControl.MSG_USER_ADMIN_TYPE);
				} else {
					// Uniqueness is checked only when the value actually changes, so a user
					// keeping their own login or email does not collide with their own record.
					if (objBOUserAux.getLogin().equals(login.trim()) == false
							&& existRegister(s, Table.USER, "login", login.trim()) != null) {
						throw new ExceptionControl(ExceptionControl.MSG_USER_LOGIN_REGISTER);
					} else if (objBOUserAux.getEmail().equals(email.trim()) == false
							&& existRegister(s, Table.USER, "email", email.trim()) != null) {
						throw new ExceptionControl(ExceptionControl.MSG_USER_EMAIL_REGISTER);
					} else {
						// Every field is overwritten with a trimmed argument, including password.
						// A null string argument fails with a NullPointerException, which is
						// wrapped by the catch.
						objBOUserAux.setLogin(login.trim());
						objBOUserAux.setPassword(password.trim());
						objBOUserAux.setName(name.trim());
						objBOUserAux.setCompany(company.trim());
						objBOUserAux.setEmail(email.trim());
						objBOUserAux.setType(type.trim());
						objBOUserAux.setLocked(locked);
						s.saveOrUpdate(objBOUserAux);
						s.flush();
						return objBOUserAux.getTOUser();
					}
				}
			}
		} catch (Exception e) {
			throw new ExceptionControl(e.getMessage());
		} finally {
			closeSession(s);
		}
	}

	/**
	 * Método para borrar un usuario (no administrador) junto con sus roles
	 * 
	 * @param id
	 *            Id del usuario
	 * @exception ExceptionControl
	 */
	@Override
	public void deleteUser(int id) throws ExceptionControl {
		Session s = sessionFactory.openSession();
		try {
			Object objUser = existRegister(s, Table.USER, "id", id);
			if (objUser == null || !(objUser instanceof BOUser)) {
				throw new ExceptionControl(ExceptionControl.MSG_USER_ID_INVALID);
			} else {
				BOUser objBOUserAux = (BOUser) objUser;
				// Administrators cannot be deleted through this method.
				if (objBOUserAux.getType().equals(
						TypeAutoriz.ADMINISTRADOR.toString())) {
					throw new ExceptionControl(ExceptionControl.MSG_USER_ADMIN_ACTION);
				} else {
					// The user's role assignments from the user-role table are deleted before the
					// user, so none of them outlive the user record.
					List<Object> objListBOUserRol = getRegisters(s,
							Table.USERROL, "iduser", objBOUserAux.getId());
					for (Object objIterate : objListBOUserRol) {
						if (objIterate instanceof BOUserRol) {
							s.delete(objIterate);
						}
					}
					s.delete(objBOUserAux);
					// flush runs the queued deletes before the session is closed.
					s.flush();
				}
			}
		} catch (Exception e) {
			throw new ExceptionControl(e.getMessage());
		} finally {
			closeSession(s);
		}
	}

	/**
	 * Método para enviar por email los datos de registro a un usuario. Solo se
	 * envía si todos los parámetros de correo están configurados.
	 * 
	 * @param id
	 *            Id del usuario
	 * @exception ExceptionControl
	 */
	@Override
	public void emailDatosUser(int id) throws ExceptionControl {
		Session s = sessionFactory.openSession();
		try {
			Object objBOUser = existRegister(s, Table.USER, "id", id);
			if (objBOUser == null || !(objBOUser instanceof BOUser)) {
				throw new ExceptionControl(ExceptionControl.MSG_USER_ID_INVALID);
			} else {
				BOUser objBOUserAux = (BOUser) objBOUser;
				// Each of the nine mail settings is looked up by name in the configuration table.
				Object objBOConfigHost = existRegister(s, Table.CONFIG, "name",
						ParamEmail.HOST.toString());
				Object objBOConfigPort = existRegister(s, Table.CONFIG, "name",
						ParamEmail.PORT.toString());
				Object objBOConfigTLS = existRegister(s, Table.CONFIG, "name",
						ParamEmail.TLS.toString());
				Object objBOConfigAuth = existRegister(s, Table.CONFIG, "name",
						ParamEmail.AUTH.toString());
				Object objBOConfigSocketPort = existRegister(s, Table.CONFIG,
						"name", ParamEmail.SOCKET_PORT.toString());
				Object objBOConfigSocketClass = existRegister(s, Table.CONFIG,
						"name", ParamEmail.SOCKET_CLASS.toString());
				Object objBOConfigUser = existRegister(s, Table.CONFIG, "name",
						ParamEmail.USER.toString());
				Object objBOConfigPasswd = existRegister(s, Table.CONFIG,
						"name", ParamEmail.PASSWD.toString());
				Object objBOConfigFrom = existRegister(s, Table.CONFIG, "name",
						ParamEmail.FROM.toString());
				// The mail is sent only when all nine settings exist as BOConfig rows. If any one
				// is missing, the method returns normally without sending and without reporting
				// anything.
				if (objBOConfigHost != null
						&& objBOConfigHost instanceof BOConfig
						&& objBOConfigPort != null
						&& objBOConfigPort instanceof BOConfig
						&& objBOConfigTLS != null
						&& objBOConfigTLS instanceof BOConfig
						&& objBOConfigAuth != null
						&& objBOConfigAuth instanceof BOConfig
						&& objBOConfigSocketPort != null
						&& objBOConfigSocketPort instanceof BOConfig
						&& objBOConfigSocketClass != null
						&& objBOConfigSocketClass instanceof BOConfig
						&& objBOConfigUser != null
						&& objBOConfigUser instanceof BOConfig
						&& objBOConfigPasswd != null
						&& objBOConfigPasswd instanceof BOConfig
						&& objBOConfigFrom != null
						&& objBOConfigFrom instanceof BOConfig) {
					BOConfig objBOHost = (BOConfig) objBOConfigHost;
					BOConfig objBOPort = (BOConfig) objBOConfigPort;
					BOConfig objBOTLS = (BOConfig) objBOConfigTLS;
					BOConfig objBOAuth = (BOConfig) objBOConfigAuth;
					BOConfig objBOSocketPort = (BOConfig) objBOConfigSocketPort;
					BOConfig objBOSocketClass = (BOConfig) objBOConfigSocketClass;
					BOConfig objBOUserC = (BOConfig) objBOConfigUser;
					BOConfig objBOPasswd = (BOConfig) objBOConfigPasswd;
					BOConfig objBOFrom = (BOConfig) objBOConfigFrom;
					// The body carries the user's login and the stored password value as read from
					// the record.
					String subject = "Datos de Registro Integra";
					String body = "Sus datos de registro son: \n\n"
							+ "  Usuario   : " + objBOUserAux.getLogin() + "\n"
							+ "  Clave     : " + objBOUserAux.getPassword();
					// Arguments are passed as host, port, TLS, auth, socket port, socket class,
					// user, password and sender, followed by the user's email as recipient, then
					// subject and body. Any failure inside sendEmail is rethrown as
					// ExceptionControl by the catch below.
					Validations.sendEmail(objBOHost.getValue(),
							objBOPort.getValue(), objBOTLS.getValue(),
							objBOAuth.getValue(), objBOSocketPort.getValue(),
							objBOSocketClass.getValue(), objBOUserC.getValue(),
							objBOPasswd.getValue(), objBOFrom.getValue(),
							objBOUserAux.getEmail(), subject, body);
				}
			}
		} catch (Exception e) {
			throw new ExceptionControl(e.getMessage());
		} finally {
			closeSession(s);
		}
	}

	/**
	 * Método para obtener los datos de un Usuario a partir de su Id
	 * 
	 * @param id
	 *            Id del usuario
	 * @return objTOUser Transfer Object de Usuario
	 * @exception ExceptionControl
	 */
	@Override
	public TOUser getUser(int id) throws ExceptionControl {
		System.out.println("Abrimos sesi&oacute;n de Hibernate");
		Session s = sessionFactory.openSession();
		try {
			System.out.println("Comprobamos que el usuario est&aacute; registrado");
			Object objUser = existRegister(s, Table.USER, "id", id);
			// Because getUser has no catch, the invalid-id ExceptionControl reaches the caller
			// directly, and any other runtime exception propagates as it is.
			if (objUser == null || !(objUser instanceof BOUser)) {
				System.out.println("Usuario no existe");
				throw new ExceptionControl(ExceptionControl.MSG_USER_ID_INVALID);
			} else {
				System.out.println("Casteamos a objBOUser");
				BOUser objBOUserAux = (BOUser) objUser;
				System.out.println("Retornamos Datos de Usuario");
				return objBOUserAux.getTOUser();
			}
		} finally {
			System.out.println("Cerramos sesi&oacute;n");
			closeSession(s);
		}
	}

}
