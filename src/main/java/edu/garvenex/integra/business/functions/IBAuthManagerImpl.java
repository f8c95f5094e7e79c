/*
 * Signs users in against stored credentials and mails a user's credentials to a given address,
 * using the session factory and lookup helpers inherited from the common manager. Sign-in finds
 * the user by login and compares passwords. On a mismatch it raises a failure counter and locks
 * the account once the counter reaches a limit read from the "login_attempts" config row. The
 * forgotten-password path loads the user by email plus nine mail settings, then hands them to
 * Validations.sendEmail. Each method opens its own session and closes it in a finally block.
 */
package edu.garvenex.integra.business.functions;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.business.interfaces.IBAuthManager;
import edu.garvenex.integra.business.objects.BOConfig;
import edu.garvenex.integra.business.objects.BOUser;
import edu.garvenex.integra.business.objects.transfers.TOUser;
import edu.garvenex.integra.lib.utils.Validations;

import org.hibernate.Session;

public class IBAuthManagerImpl extends IBCommonManagerImpl implements IBAuthManager{

	public IBAuthManagerImpl() throws ExceptionControl {
		super();
	}

	@Override
	public TOUser signin(String login, String passwd) throws ExceptionControl {
		// The default limit applies when the "login_attempts" row is missing, not a BOConfig, or
		// its value does not parse as an integer.
		int attempts = 3;
		if(login==null || passwd==null) {
			throw new ExceptionControl(ExceptionControl.MSG_AUTH_PARAM_NULL);
		}
		// The session is opened only after the null check, so bad arguments never leave a session
		// to close.
		Session session = sessionFactory.openSession();
		try {
			// existRegister returns null unless exactly one row matches, so a login held by two
			// users also ends in MSG_USER_NOT_REGISTER.
			Object obj = existRegister(session, Table.USER, "login", login);
			if(obj==null || !(obj instanceof BOUser)) {
				throw new ExceptionControl(ExceptionControl.MSG_USER_NOT_REGISTER);
			}
			BOUser boUser = (BOUser)obj;
			// A locked user skips the password check entirely and falls through to
			// MSG_USER_LOCKED, even with the right password.
			if(!boUser.getLocked()) {
				// Only the supplied password is trimmed; the stored one is compared as is. For
				// example, input " abc " matches a stored "abc".
				if(boUser.getPassword().equals(passwd.trim())) {
					// A success resets the failure counter. The flush writes the reset before the
					// session is closed in the finally block.
					boUser.setIntentos(0);
					session.saveOrUpdate(boUser);
					session.flush();
					return boUser.getTOUser();
				}else {
					// maximum number of failed attempts before locking the user
					obj = existRegister(session, Table.CONFIG, "name", "login_attempts");
					if(obj!=null && obj instanceof BOConfig) {
						BOConfig config = (BOConfig)obj;
						try {
							// Example: a value of " 5 " parses to 5. A non-number falls back to 3
							// in the catch.
							attempts = Integer.parseInt(config.getValue().trim());
						}catch(Exception e) {
							attempts = 3;
						}
					}
					// Example with a limit of 3: a user at 2 failures moves to 3, meets the limit
					// and is locked. This same call then throws MSG_USER_LOCKED rather than
					// MSG_USER_PASSWORD_INVALID.
					int inten = boUser.getIntentos() + 1;
					boUser.setIntentos(inten);
					if(inten >=attempts) {
						boUser.setLocked(true);
					}
					// The user is saved even when not locked, so that the raised counter persists
					// to the next attempt.
					session.saveOrUpdate(boUser);
					session.flush();
				}
			}
			// This point is reached only on a failed sign-in. The lock flag, possibly just set
			// above, decides which key the caller sees.
			if(boUser.getLocked()) {
				throw new ExceptionControl(ExceptionControl.MSG_USER_LOCKED);
			}else {
				throw new ExceptionControl(ExceptionControl.MSG_USER_PASSWORD_INVALID);
			}
		}finally {
			closeSession(session);
		}
	}

	@Override
	public void signout() throws ExceptionControl {
		
	}

	@Override
	public void forgotPassword(String email) throws ExceptionControl {
		if(email==null) {
			throw new ExceptionControl(ExceptionControl.MSG_AUTH_PARAM_NULL);
		}
		org.hibernate.classic.Session session = sessionFactory.openSession();
		try {
			// All ten lookups run before any check. Each returns null on no match or on more than
			// one match.
			Object objUser = existRegister(session, Table.USER, "email", email);
			Object objConfig1 = existRegister(session, Table.CONFIG, "name", ParamEmail.HOST.toString());
			Object objConfig2 = existRegister(session, Table.CONFIG, "name", ParamEmail.PORT.toString());
			Object objConfig3 = existRegister(session, Table.CONFIG, "name", ParamEmail.TLS.toString());
			Object objConfig4 = existRegister(session, Table.CONFIG, "name", ParamEmail.AUTH.toString());
			Object objConfig5 = existRegister(session, Table.CONFIG, "name", ParamEmail.SOCKET_PORT.toString());
			Object objConfig6 = existRegister(session, Table.CONFIG, "name", ParamEmail.SOCKET_CLASS.toString());
			Object objConfig7 = existRegister(session, Table.CONFIG, "name", ParamEmail.USER.toString());
			Object objConfig8 = existRegister(session, Table.CONFIG, "name", ParamEmail.PASSWD.toString());
			Object objConfig9 = existRegister(session, Table.CONFIG, "name", ParamEmail.FROM.toString());
			boolean invalidUserOrHost = objUser==null || !(objUser instanceof BOUser) || objConfig1 ==null || !(objConfig1 instanceof BOConfig);
			boolean invalidPortOrTls = objConfig2 ==null || !(objConfig2 instanceof BOConfig) || objConfig3 ==null || !(objConfig3 instanceof BOConfig);
			boolean invalidAuthOrSocketPort = objConfig4 ==null || !(objConfig4 instanceof BOConfig) || objConfig5 ==null || !(objConfig5 instanceof BOConfig);
			boolean invalidSocketClassOrUser = objConfig6 ==null || !(objConfig6 instanceof BOConfig) || objConfig7 ==null || !(objConfig7 instanceof BOConfig);
			boolean invalidPasswdOrFrom = objConfig8 ==null || !(objConfig8 instanceof BOConfig) || objConfig9 ==null || !(objConfig9 instanceof BOConfig);
			// When the user and a setting are both missing, the user error wins, because it is
			// tested first.
			if(invalidUserOrHost || invalidPortOrTls || invalidAuthOrSocketPort || invalidSocketClassOrUser || invalidPasswdOrFrom) {
				if(objUser==null || !(objUser instanceof BOUser)) {
					throw new ExceptionControl(ExceptionControl.MSG_USER_EMAIL_REGISTER_NOT);
				}else {
					throw new ExceptionControl(ExceptionControl.MSG_CONFIGURATION_NOT_LOAD);
				}
			}
			BOUser boUser = (BOUser)objUser;
			BOConfig boConfig1 = (BOConfig)objConfig1;
			BOConfig boConfig2 = (BOConfig)objConfig2;
			BOConfig boConfig3 = (BOConfig)objConfig3;
			BOConfig boConfig4 = (BOConfig)objConfig4;
			BOConfig boConfig5 = (BOConfig)objConfig5;
			BOConfig boConfig6 = (BOConfig)objConfig6;
			BOConfig boConfig7 = (BOConfig)objConfig7;
			BOConfig boConfig8 = (BOConfig)objConfig8;
			BOConfig boConfig9 = (BOConfig)objConfig9;
			String subject = "Recordatorio Datos de Registro Integra";
			// The mail body is built from the user's login and the password exactly as stored.
			String text = "Sus datos de registro son: \n\n"+"  Usuario   : "+boUser.getLogin()+"\n"+
		                  "  Clave     : "+boUser.getPassword();
			// The setting order must match the ParamEmail lookups: host, port, tls, auth, socket
			// port, socket class, user, password, from. The recipient is the email argument, not a
			// value read from the user row.
			Validations.sendEmail(boConfig1.getValue(), boConfig2.getValue(), boConfig3.getValue(), 
					              boConfig4.getValue(), boConfig5.getValue(), boConfig6.getValue(), 
					              boConfig7.getValue(), boConfig8.getValue(), boConfig9.getValue(), 
					              email, subject, text);
		} catch (Exception e) {
			// Every exception is rewrapped here, including the ExceptionControl thrown above. That
			// one keeps its key, because its message is copied.
			throw new ExceptionControl(e.getMessage());
		} finally {
			closeSession(session);
		}
	}

}
