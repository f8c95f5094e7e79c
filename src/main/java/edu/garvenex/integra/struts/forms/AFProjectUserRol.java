package edu.garvenex.integra.struts.forms;

import edu.garvenex.integra.business.objects.transfers.TOUserRol;
import edu.garvenex.integra.lib.utils.Validations;

import org.apache.struts.action.ActionErrors;

/**
 * ActionForm definitivo para Colaboradores con Rol del Proyecto.
 * <ul>
 * <li>archivo: AFProjectUserRol.java
 * </ul>
 */
public class AFProjectUserRol extends AFCommon {

	/**
	 * Versi&oacute;n
	 */
	private static final long serialVersionUID = 1L;

	// Campo
	private String id;
	private String idproject;
	private String prefix_code;
	private String nameP;
	private String idUser;
	private String nameUser;
	private String idRol;
	private String nameRol;

	/**
	 * Valida el formulario Asignar Colaborador con Rol del Proyecto, dejando
	 * todos los errores generados en stack<br>
	 * 
	 * Nota: AF not populate BO
	 * 
	 * @return ActionError con todos los errores capturados
	 */
	public ActionErrors validateCreateUserRol() {
		// The user is checked before the role, and both always run, so missing both yields two
		// messages in that order.
		clearErrors();
		validateIdUser();
		validateIdRol();
		return errors;
	}

	/**
	 * Valida el formulario Modificar Colaborador con Rol del Proyecto, dejando
	 * todos los errores generados en stack<br>
	 * 
	 * Nota: AF not populate BO
	 * 
	 * @return ActionError con todos los errores capturados
	 */
	public ActionErrors validateModifyUserRol() {
		// Same checks as assignment. id and idproject are not validated.
		clearErrors();
		validateIdUser();
		validateIdRol();
		return errors;
	}

	/**
	 * Copia las propiedades desde el BO al AF.
	 * 
	 * @param co
	 *            Objeto de transferencia
	 */
	public void copyProperties(TOUserRol co) {
		// A null transfer object leaves every field unchanged. All four ids come in as numbers and
		// are stored as text, for example iduser 12 becomes "12". The names are copied as given.
		if (co != null) {
			id = Integer.toString(co.getId());
			idproject = Integer.toString(co.getIdproject());
			prefix_code = co.getCodeProject();
			nameP = co.getNameProject();
			idUser = Integer.toString(co.getIduser());
			nameUser = co.getNameUser();
			idRol = Integer.toString(co.getIdrol());
			nameRol = co.getNameRol();
		}
	}

	/**
	 * VALIDACIONES INDIVIDUALES.
	 */
	private void validateIdRol() {
		// Only emptiness is checked. Any non-empty text passes, and whether it is numeric is not
		// checked here.
		if (Validations.isEmpty(idRol))
			ErrorFieldEmpty("idRol", "C&oacute;digo Rol");
	}

	/**
	 * Only emptiness is checked. Any non-empty text passes as the user id.
	 */
	private void validateIdUser() {
		if (Validations.isEmpty(idUser))
			ErrorFieldEmpty("idUser", "C&oacute;digo de Usuario");
	}

	// ------------------------
	// Getters and Setters
	// ------------------------
	/**
	 * @return Devuelve el atributo id del objeto AFProjectUserRol.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Establece el valor del atributo id del objeto AFProjectUserRol.
	 * 
	 * @param i
	 *            Identificador de UserRol
	 */
	public void setId(String i) {
		id = i;
	}

	/**
	 * @return Devuelve el atributo idproject del objeto AFProjectUserRol.
	 */
	public String getIdproject() {
		return idproject;
	}

	/**
	 * Establece el valor del atributo idproject del objeto AFProjectUserRol.
	 * 
	 * @param i
	 *            Identificador de Proyecto
	 */
	public void setIdproject(String i) {
		idproject = i;
	}

	/**
	 * @return Devuelve el atributo prefix_code del objeto AFProjectUserRol.
	 */
	public String getPrefix_code() {
		return prefix_code;
	}

	/**
	 * Establece el valor del atributo prefix_code del objeto AFProjectUserRol.
	 * 
	 * @param i
	 *            Valor prefijo de proyecto
	 */
	public void setPrefix_code(String i) {
		prefix_code = i;
	}

	/**
	 * @return Devuelve el atributo nameP del objeto AFProjectUserRol.
	 */
	public String getNameP() {
		return nameP;
	}

	/**
	 * Establece el valor del atributo nameP del objeto AFProjectUserRol.
	 * 
	 * @param i
	 *            Valor de nombre de proyecto
	 */
	public void setNameP(String i) {
		nameP = i;
	}

	/**
	 * @return Devuelve el atributo idRol del objeto AFProjectUserRol.
	 */
	public String getIdRol() {
		return idRol;
	}

	/**
	 * Establece el valor del atributo idRol del objeto AFProjectUserRol.
	 * 
	 * @param i
	 *            Identificador de Rol
	 */
	public void setIdRol(String i) {
		idRol = i;
	}

	/**
	 * @return Devuelve el atributo nameRol del objeto AFProjectUserRol.
	 */
	public String getNameRol() {
		return nameRol;
	}

	/**
	 * Establece el valor del atributo nameRol del objeto AFProjectUserRol.
	 * 
	 * @param i
	 *            Nombre de Rol
	 */
	public void setNameRol(String i) {
		nameRol = i;
	}

	/**
	 * @return Devuelve el atributo idUser del objeto AFProjectUserRol.
	 */
	public String getIdUser() {
		return idUser;
	}

	/**
	 * Establece el valor del atributo idUser del objeto AFProjectUserRol.
	 * 
	 * @param i
	 *            Identificador de Usuario
	 */
	public void setIdUser(String i) {
		idUser = i;
	}

	/**
	 * @return Devuelve el atributo nameUser del objeto AFProjectUserRol.
	 */
	public String getNameUser() {
		return nameUser;
	}

	/**
	 * Establece el valor del atributo nameUser del objeto AFProjectUserRol.
	 * 
	 * @param i
	 *            Nombre de usuario
	 */
	public void setNameUser(String i) {
		nameUser = i;
	}

}
