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
	 * @param login
	 * @param company
	 * @param email
	 * @param type
	 * @return users
	 * @exception ExceptionControl
	 */
	public List<TOUser> listUser(String login,String company,String email,String type) throws ExceptionControl;
	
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
	 * @param login
	 * @param password
	 * @param name
	 * @param company
	 * @param email
	 * @param type
	 * @param locked
	 * @return user
	 * @exception ExceptionControl
	 */
	public TOUser modifyUser(int iduser,String login, String password, String name,String company,String email,String type,boolean locked) throws ExceptionControl;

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
