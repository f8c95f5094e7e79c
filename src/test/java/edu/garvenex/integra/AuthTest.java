/*
 * Drives the sign-in area over HTTP through the IntegraTestBase helpers. Each test instance has
 * its own cookie session against the shared server and database. Tests sign in as admin to create
 * the users they need, then sign out and act as those users. Pages are checked by substring and
 * stored state by direct SQL queries. The schema is loaded once for the whole run, so created
 * users persist, and each test uses its own login.
 */
package edu.garvenex.integra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jakarta.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMailUtil;

import org.junit.Test;

/**
 * Área de acceso (DAAuth): entrar, salir y recordar la contraseña.
 */
public class AuthTest extends IntegraTestBase {

	@Test
	public void signinWithRightPasswordEntersUnderANewSessionAndSignoutLeaves() throws Exception {
		get("");
		// Cookies are captured before signing in. A different cookie set afterwards shows that
		// sign-in started a new session instead of reusing the anonymous one.
		String before = cookies.getCookieStore().getCookies().toString();
		String page = signin("admin", "admin");
		assertContains(page, "Bienvenido, Administrador");
		assertFalse(before.equals(cookies.getCookieStore().getCookies().toString()));
		assertContains(page, "config.do?cmd=listConfig");
		page = get("auth.do?cmd=signout");
		assertContains(page, "Sesi&oacute;n cerrada");
		// After sign-out the page must no longer offer the sign-out link, proving the session
		// ended.
		assertFalse(page.contains("cmd=signout"));
	}

	@Test
	public void wrongPasswordsAreCountedUntilTheUserIsLocked() throws Exception {
		signin("admin", "admin");
		post("user.do", "cmd", "createUser", "login", "intruso", "password", "buena", "name", "Intruso",
				"company", "X", "email", "intruso@integra.local", "locked", "false", "type", "Normal");
		get("auth.do?cmd=signout");
		assertContains(signin("intruso", "mala1"), "La contrase&ntilde;a no es correcta.");
		// Each wrong password stores one more attempt, so after the first failure the column reads
		// 1.
		assertEquals("1", query("select intentos from users where login='intruso'"));
		signin("intruso", "mala2");
		// With the login_attempts parameter at its stored value of 3, the third wrong password
		// locks the account instead of giving the password error.
		assertContains(signin("intruso", "mala3"), "El usuario est&aacute; bloqueado.");
		assertEquals("1", query("select locked from users where login='intruso'"));
		// Once locked, even the correct password is refused with the lock message.
		assertContains(signin("intruso", "buena"), "El usuario est&aacute; bloqueado.");
	}

	@Test
	public void emptyLoginGivesItsFieldError() throws Exception {
		String page = signin("", "x");
		assertContains(page, "El campo Nombre de Usuario es obligatorio.");
		assertFalse(page.contains("Bienvenido"));
	}

	@Test
	public void failedGuardLandsOnTheMainPage() throws Exception {
		// Without a session, a guarded list page falls back to the sign-in form.
		assertContains(get("user.do?cmd=listUser"), "<h2>Acceso al sistema</h2>");
		signin("admin", "admin");
		post("user.do", "cmd", "createUser", "login", "guarda", "password", "clave1", "name", "Avanzado Guarda",
				"company", "", "email", "guarda@integra.local", "type", "Avanzado");
		get("auth.do?cmd=signout");
		signin("guarda", "clave1");
		String page = get("config.do?cmd=listConfig");
		assertContains(page, "Bienvenido, Avanzado Guarda");
		assertContains(page, "inform.do?cmd=listInform");
		// An Avanzado user asking for the configuration list gets the main page with the reports
		// link, not the parameter list, so the login_attempts text must be absent.
		assertFalse(page.contains("login_attempts"));
	}

	@Test
	public void forgotPasswordMailsLoginAndPassword() throws Exception {
		// greenMail is static and shared by every test, so it is cleared first. Otherwise index 0
		// could be mail from another test.
		greenMail.reset();
		String page = post("auth.do", "cmd", "forgotPassword", "email", "admin@integra.local", "confirmEmail", "admin@integra.local");
		assertContains(page, "Le hemos enviado por correo");
		// Waits up to 10000 ms for exactly one message, because sending may finish after the page
		// returns.
		assertTrue(greenMail.waitForIncomingEmail(10000, 1));
		MimeMessage mail = greenMail.getReceivedMessages()[0];
		assertEquals("admin@integra.local", mail.getAllRecipients()[0].toString());
		String body = GreenMailUtil.getBody(mail);
		assertContains(body, "Usuario   : admin");
		assertContains(body, "Clave     : admin");
	}

	@Test
	public void forgotPasswordWithUnknownEmailGivesTheErrorOnEmail() throws Exception {
		// Both fields carry the same unknown address, so only the lookup fails and the error
		// appears on the email field.
		String page = post("auth.do", "cmd", "forgotPassword", "email", "nadie@integra.local", "confirmEmail", "nadie@integra.local");
		assertContains(page, "No hay ning&uacute;n usuario registrado con ese correo electr&oacute;nico.");
	}
}
