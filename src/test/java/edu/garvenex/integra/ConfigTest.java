/*
 * Exercises the configuration screens as admin: listing parameters, viewing one, rejecting an
 * empty value and saving a new one. It then shows that sign-in reads the saved login_attempts
 * value. The change is undone in a finally block because the database is shared by every test in
 * the run.
 */
package edu.garvenex.integra;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Parámetros de configuración (DAConfig) por un administrador.
 */
public class ConfigTest extends IntegraTestBase {

	@Test
	public void listViewAndModifyParameterThatSigninReads() throws Exception {
		signin("admin", "admin");
		String page = get("config.do?cmd=listConfig");
		assertContains(page, "mail.server.host");
		assertContains(page, "login_attempts");
		String id = query("select id from config where name='login_attempts'");
		page = get("config.do?cmd=getConfig&id=" + id);
		assertContains(page, "<td>login_attempts</td>");
		assertContains(page, "<td>User</td>");
		// An empty value must be rejected with the field error, and the next assertion confirms
		// that the stored value is still 3.
		assertContains(post("config.do", "cmd", "modifyConfig", "id", id, "name", "login_attempts", "type", "User", "value", ""),
				"El campo Valor del Par&aacute;metro es obligatorio.");
		assertEquals("3", query("select value from config where id=" + id));
		// Whatever fails inside, the finally block puts login_attempts back to 3. Other tests
		// count three wrong passwords before a lock.
		try {
			page = post("config.do", "cmd", "modifyConfig", "id", id, "name", "login_attempts", "type", "User", "value", "1");
			assertContains(page, "guardado con el valor 1");
			post("user.do", "cmd", "createUser", "login", "unsolo", "password", "clave1", "name", "Uno",
					"company", "", "email", "unsolo@integra.local", "type", "Normal");
			// A fresh ConfigTest has its own cookie session, so this failed sign-in leaves the
			// admin session intact for the restoring post. With a limit of 1, a single wrong
			// password locks the account at once.
			assertContains(new ConfigTest().signin("unsolo", "mala"), "El usuario est&aacute; bloqueado.");
		} finally {
			post("config.do", "cmd", "modifyConfig", "id", id, "name", "login_attempts", "type", "User", "value", "3");
		}
		assertEquals("3", query("select value from config where id=" + id));
	}
}
