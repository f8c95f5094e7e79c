package edu.garvenex.integra.business.interfaces;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.business.objects.transfers.TOUser;

/**
 * Sign-in, sign-out and password recovery. Every failure is reported through ExceptionControl.
 */
public interface IBAuthManager {
	
	/**
	 * Permite comprobar las credenciales de un usuario 
	 * registrado en el sistema para identificarlo.
	 * @param login	
	 * @param password
	 * @return user
	 * @exception ExceptionControl
	 */
	public TOUser signin(String login, String password) throws ExceptionControl;
		
	/**
	 * Permite cerrar la sesion de un usuario previamente identidicado.
	 * @exception ExceptionControl
	 */
	public void signout() throws ExceptionControl;
	
	/**
	 * Permite recuperar la contraseña de un usuario. 
	 * @param email
	 */
	public void forgotPassword(String email) throws ExceptionControl;

}
