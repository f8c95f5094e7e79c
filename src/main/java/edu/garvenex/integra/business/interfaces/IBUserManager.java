package edu.garvenex.integra.business.interfaces;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.business.objects.transfers.TOUser;

import java.util.List;

/**
 * User administration. Locking is set through modifyUser, and unlockUser is a separate call.
 */
public interface IBUserManager {
	
	/**
	 * Permite crear un usuario.
	 * @param user
	 * @return user
	 * @exception ExceptionControl
	 */
	public TOUser createUser(TOUser user) throws ExceptionControl;
	
	/**
	 * Permite listar los usuarios existentes
	 * @return users
	 * @exception ExceptionControl
	 */
	public List<TOUser> listUser() throws ExceptionControl;
	
	/**
	 * Permite listar los usuarios existentes
	 * @param name
	 * @param surname
	 * @param login
	 * @param email
	 * @return users
	 * @exception ExceptionControl
	 */
	public List<TOUser> listUser(String name,String surname,String login,String email) throws ExceptionControl;
	
	/**
	 * Permite desbloquear un usuario
	 * @param iduser
	 * @return user
	 * @exception ExceptionControl
	 */
	public TOUser unlockUser(int iduser) throws ExceptionControl;
	
	/**
	 * Permite modificar un usuario
	 * @param iduser
	 * @param name
	 * @param surname
	 * @param login
	 * @param email
	 * @param password
	 * @param tel
	 * @param locked
	 * @return user
	 * @exception ExceptionControl
	 */
	public TOUser modifyUser(int iduser,String name, String surname, String login,String email,String password,String tel,boolean locked) throws ExceptionControl;

	/**
	 * Permite borrar un usuario
	 * @param iduser
	 * @exception ExceptionControl
	 */
	public void deleteUser(int iduser) throws ExceptionControl;
	
	/**
	 * Permite enviar los datos de un usuario por email
	 * @param iduser
	 * @exception ExceptionControl
	 */
	public void emailDatosUser(int iduser) throws ExceptionControl;
	
	/**
	 * Permite recuperar la información de un usuario
	 * @param iduser
	 * @return user
	 * @exception ExceptionControl
	 */
	public TOUser getUser(int iduser) throws ExceptionControl;

}
