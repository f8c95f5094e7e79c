/*
 * Manages user accounts through the user pages as an administrator. Results are checked in the
 * HTML, in the users table and, for the mail command, in the GreenMail server held by the base
 * class. createUser posts the full account form, and idOf reads an id back by login. The tests
 * cover creation with its uniqueness and required-field checks, a list filter held across
 * requests, editing, locking, deletion rules and mailing an account's data.
 */
package edu.garvenex.integra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMailUtil;

import org.junit.Before;
import org.junit.Test;

/**
 * Administración de usuarios (DAUser) por un administrador.
 */
public class UserTest extends IntegraTestBase {

	@Before
	public void signinAdmin() throws Exception {
		signin("admin", "admin");
	}

	/**
	 * Every user made here gets the password clave1, which the lock and mail tests rely on. Name
	 * and company are built from the login, so pages can be matched through it, for example
	 * "Nombre pepe01".
	 */
	private String createUser(String login, String email, String type) throws Exception {
		return post("user.do", "cmd", "createUser", "login", login, "password", "clave1", "name", "Nombre " + login,
				"company", "Empresa " + login, "email", email, "type", type);
	}

	/**
	 * Returns null when no user has that login; the deletion test relies on this.
	 */
	private String idOf(String login) throws Exception {
		return query("select id from users where login='" + login + "'");
	}

	@Test
	public void createUserAndRefuseDuplicatesAndEmptyFields() throws Exception {
		assertContains(createUser("ana01", "ana01@integra.local", "Avanzado"), "Usuario ana01 creado.");
		assertEquals("Avanzado", query("select type from users where login='ana01'"));
		// Login and email are checked separately. This line reuses the login, and the next line
		// reuses the email.
		assertContains(createUser("ana01", "otra@integra.local", "Normal"), "Ya existe un usuario con ese nombre de usuario.");
		assertContains(createUser("ana02", "ana01@integra.local", "Normal"), "Ya existe un usuario con ese correo electr&oacute;nico.");
		// A single response reports every empty required field, showing both the login and the
		// name messages.
		String page = post("user.do", "cmd", "createUser", "login", "", "password", "clave1", "name", "",
				"company", "", "email", "x@integra.local", "type", "Normal");
		assertContains(page, "El campo Login es obligatorio.");
		assertContains(page, "El campo Nombre es obligatorio.");
		// The email is unique to this form, so no matching row shows that nothing was inserted.
		assertNull(query("select id from users where email='x@integra.local'"));
	}

	@Test
	public void listFilterStaysInSessionUntilCleared() throws Exception {
		createUser("filtro1", "filtro1@integra.local", "Normal");
		createUser("filtro2", "filtro2@otra.local", "Avanzado");
		// The login fragment and the Avanzado type together leave only filtro2.
		String page = post("user.do", "cmd", "listUser", "filter", "1", "filtroLogin", "filtro", "filtroCompany", "",
				"filtroEmail", "", "filtroType", "Avanzado");
		assertContains(page, "filtro2@otra.local");
		assertFalse(page.contains("filtro1@integra.local"));
		// Without filter=1 the last filter still applies and hides admin. Sending filter=1 with no
		// fields then clears it.
		page = get("user.do?cmd=listUser");
		assertContains(page, "filtro2@otra.local");
		assertFalse(page.contains("admin@integra.local"));
		page = get("user.do?cmd=listUser&filter=1");
		assertContains(page, "filtro1@integra.local");
		assertContains(page, "admin@integra.local");
	}

	@Test
	public void viewAndModifyUser() throws Exception {
		createUser("pepe01", "pepe01@integra.local", "Normal");
		String id = idOf("pepe01");
		assertContains(get("user.do?cmd=getUser&id=" + id), "Nombre pepe01");
		assertContains(get("user.do?cmd=getUserModif&id=" + id), "value=\"pepe01@integra.local\"");
		String page = post("user.do", "cmd", "modifyUser", "id", id, "login", "pepe02", "password", "clave2",
				"name", "José Pérez", "company", "ACME", "email", "pepe02@integra.local", "type", "Avanzado");
		assertContains(page, "Usuario pepe02 modificado.");
		// Spaces around admin do not get past the duplicate-login check.
		assertContains(post("user.do", "cmd", "modifyUser", "id", id, "login", " admin ", "password", "clave2", "name", "José Pérez",
				"company", "ACME", "email", "pepe02@integra.local", "type", "Avanzado"), "Ya existe un usuario con ese nombre de usuario.");
		// These reads come after the refused modify, so they confirm the earlier change was kept.
		assertEquals("José Pérez", query("select name from users where id=" + id));
		assertEquals("Avanzado", query("select type from users where id=" + id));
	}

	@Test
	public void lockAndUnlockDecideSignin() throws Exception {
		createUser("bloq01", "bloq01@integra.local", "Normal");
		String id = idOf("bloq01");
		// unlockUser toggles the lock. This first call sets locked to 1, and the second call below
		// clears it again.
		assertContains(get("user.do?cmd=unlockUser&id=" + id), "Se ha cambiado el bloqueo del usuario.");
		assertEquals("1", query("select locked from users where id=" + id));
		// A separate instance performs the locked user's sign-in, while this one keeps making the
		// administrator's requests.
		IntegraTestBase other = new UserTest();
		assertContains(other.signin("bloq01", "clave1"), "El usuario est&aacute; bloqueado.");
		get("user.do?cmd=unlockUser&id=" + id);
		assertContains(other.signin("bloq01", "clave1"), "Bienvenido, Nombre bloq01");
	}

	@Test
	public void deleteUserAfterConfirmationButNeverAnAdministrator() throws Exception {
		createUser("borra01", "borra01@integra.local", "Normal");
		String id = idOf("borra01");
		String page = get("user.do?cmd=getUserDelete&id=" + id);
		assertContains(page, "Seguro que quiere borrar al usuario borra01");
		assertContains(post("user.do", "cmd", "deleteUser", "id", id), "Usuario borrado.");
		assertNull(idOf("borra01"));
		// An administrator cannot be deleted, and the next assertion confirms admin is still
		// there.
		assertContains(post("user.do", "cmd", "deleteUser", "id", idOf("admin")), "No se puede borrar a un administrador.");
		assertTrue(idOf("admin") != null);
	}

	@Test
	public void emailRegistrationDataReachesTheSmtpServer() throws Exception {
		createUser("correo01", "correo01@integra.local", "Normal");
		// Clears messages left by earlier tests, so index zero is the message sent here.
		greenMail.reset();
		assertContains(get("user.do?cmd=emailDatUser&id=" + idOf("correo01")), "Se han enviado por correo los datos del usuario.");
		// Waits up to ten seconds for one message, since delivery can finish after the page
		// returns.
		assertTrue(greenMail.waitForIncomingEmail(10000, 1));
		assertEquals("correo01@integra.local", greenMail.getReceivedMessages()[0].getAllRecipients()[0].toString());
		String body = GreenMailUtil.getBody(greenMail.getReceivedMessages()[0]);
		// The body pads each label with spaces before the colon, and these matches include that
		// padding.
		assertContains(body, "Usuario   : correo01");
		assertContains(body, "Clave     : clave1");
	}
}
