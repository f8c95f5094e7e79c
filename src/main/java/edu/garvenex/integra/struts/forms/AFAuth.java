package edu.garvenex.integra.struts.forms;

import edu.garvenex.integra.lib.utils.Validations;

import org.apache.struts.action.ActionErrors;

/**
 * ActionForm definitivo para Autenticaci&oacute;n.
 * <ul>
 * <li>archivo: AFAuth.java
 * </ul>
 */
public class AFAuth extends AFCommon {

	/**
	 * Versi&oacute;n
	 */
	private static final long serialVersionUID = 1L;

	// Formulario de acceso
	private String login;
	private String password;

	// Formulario de recuperaci&oacute;n
	private String email;
	private String confirmEmail;

	/**
	 * Valida el formulario Acceso al Sistema, dejando todos los errores
	 * generados en stack<br>
	 * Nota: AF not populate BO
	 * 
	 * @return Errores capturados
	 */
	public ActionErrors validateSignin() {
		// FORM: Acceso al sistema
		clearErrors();

		// Both checks always run, so a form with neither login nor password returns two messages,
		// keyed "Login" and then "Password".
		validateLogin();
		validatePassword();

		// This is the shared errors field, not a copy. The next validate or generarError call on
		// this form clears it in place.
		return errors;
	}

	/**
	 * Valida el formulario de Recuperar Contrase&ntilde;a, dejando todos los
	 * errores generados en stack.<br>
	 * Nota: AF not populate BO
	 * 
	 * @return Errores capturados
	 */
	public ActionErrors validateForgotPassword() {
		// FORM: Olvid&oacute; la Contrase&ntilde;a
		clearErrors();

		// Email is checked before its confirmation, so its message comes first in the result.
		validateEmail();
		validateConfirmEmail();

		return errors;
	}

	/**
	 * Genera un error directamente con la llave de BUndle.
	 * 
	 * @param campo
	 *            Nombre del campo del formulario
	 * @param llave
	 *            Mensaje predefinido
	 * @return Errores capturados
	 */
	public ActionErrors generarError(String campo, String llave) {
		// Earlier messages are dropped, so the result holds only this one entry. campo is both its
		// property key and its message argument.
		clearErrors();
		ErrorField(campo, llave);
		return errors;
	}

	/**
	 * VALIDACIONES INDIVIDUALES.<br>
	 * <br>
	 * Login no vac&iacute;o.
	 */
	private void validateLogin() {
		if (Validations.isEmpty(login))
			ErrorFieldEmpty("Login", "Nombre de Usuario");
	}

	/**
	 * Password no vac&iacute;o
	 */
	private void validatePassword() {
		if (Validations.isEmpty(password))
			ErrorFieldEmpty("Password", "Contrase&ntilde;a");
	}

	/**
	 * Email no vac&iacute;o
	 */
	private void validateEmail() {
		if (Validations.isEmpty(email))
			ErrorFieldEmpty("Email", "Correo Electr&oacute;nico");
	}

	/**
	 * ConfirmEmail no vac&iacute;o y igual a Email
	 */
	private void validateConfirmEmail() {
		if (Validations.isEmpty(confirmEmail))
			ErrorFieldEmpty("ConfirmEmail",
					"Confirmaci&oacute;n de Correo Electr&oacute;nico");
		// This runs even when the empty check above fired, so one field can get two messages. A
		// null confirmation always gets the invalid one. The match is exact, so values that differ
		// only in letter case are rejected.
		if (confirmEmail == null || !confirmEmail.equals(email))
			ErrorFieldInvalid("ConfirmEmail",
					"Confirmaci&oacute;n de Correo Electr&oacute;nico");
	}

	// ------------------------------
	// Getters and Setters
	// ------------------------------
	/**
	 * @return Devuelve el valor del atributo login del AF.
	 */
	public String getLogin() {
		return login;
	}

	/**
	 * Modifica el valor del atributo login del AF.
	 */
	public void setLogin(String login) {
		this.login = login;
	}

	/**
	 * @return Devuelve el valor del atributo password de la clase AF.
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Modifica el valor del atributo password del AF.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return Retorna el valor del atributo email del AF.
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Modifica el valor del atributo email del AF.
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return Retorna el valor del atributo confirmEmail del AF.
	 */
	public String getConfirmEmail() {
		return confirmEmail;
	}

	/**
	 * Modifica el valor del atributo confirmEmail del AF.
	 */
	public void setConfirmEmail(String confirmEmail) {
		this.confirmEmail = confirmEmail;
	}

}
