package edu.garvenex.integra.struts.forms;

import edu.garvenex.integra.business.objects.transfers.TORol;
import edu.garvenex.integra.lib.utils.Validations;

import org.apache.struts.action.ActionErrors;

/**
 * ActionForm definitivo para Roles de Proyectos.
 * <ul>
 * <li>archivo: AFProjectRol.java
 * </ul>
 */
public class AFProjectRol extends AFCommon {

	/**
	 * Versi&oacute;n
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Definici&oacute;n de las longitudes para todos los campos de texto.
	 */
	public static final int NAME_MIN_LENGTH = 5;
	/**
	 * The bounds go both to isInRange and to the out-of-range message.
	 */
	public static final int NAME_MAX_LENGTH = 50;

	// Campos
	private String idproject;
	private String prefix_code;
	private String nameP;
	private String id;
	private String name;

	/**
	 * Valida el formulario Crear Rol del Proyecto, dejando todos los errores
	 * generados en stack<br>
	 * 
	 * Nota: AF not populate BO
	 * 
	 * @return ActionError con todos los errores capturados
	 */
	public ActionErrors validateCreateRol() {
		// Only the role name is checked. The project and role ids are not.
		clearErrors();
		validateName();
		return errors;
	}

	/**
	 * Valida el formulario Modificar Rol del Proyecto, dejando todos los
	 * errores generados en stack<br>
	 * 
	 * Nota: AF not populate BO
	 * 
	 * @return ActionError con todos los errores capturados
	 */
	public ActionErrors validateModifyRol() {
		// Same single check as creation.
		clearErrors();
		validateName();
		return errors;
	}

	/**
	 * Copia las propiedades desde el BO al AF.
	 * 
	 * @param co
	 *            Objeto de transferencia
	 */
	public void copyProperties(TORol co) {
		// A null transfer object leaves every field unchanged. Numeric ids become text, for
		// example 12 becomes "12". The project code and name fill prefix_code and nameP.
		if (co != null) {
			id = Integer.toString(co.getId());
			idproject = Integer.toString(co.getIdproject());
			prefix_code = co.getCodeProject();
			nameP = co.getNameProject();
			name = co.getName();
		}
	}

	/**
	 * VALIDACIONES INDIVIDUALES.
	 */
	private void validateName() {
		// Empty and out-of-range are exclusive. The empty message says "Nombre del Rol", while the
		// range message uses "Nombre".
		if (Validations.isEmpty(name))
			ErrorFieldEmpty("name", "Nombre del Rol");
		else if (!Validations.isInRange(name, NAME_MIN_LENGTH, NAME_MAX_LENGTH))
			ErrorFieldOutRange("name", "Nombre", NAME_MIN_LENGTH,
					NAME_MAX_LENGTH);
	}

	// ------------------------
	// Getters and Setters
	// ------------------------
	/**
	 * @return Devuelve el atributo idproject del objeto AFProjectRol.
	 */
	public String getIdproject() {
		return idproject;
	}

	/**
	 * Establece el valor del atributo idproject del objeto AFProjectRol.
	 * 
	 * @param i
	 *            Valor del identificador.
	 */
	public void setIdproject(String i) {
		idproject = i;
	}

	/**
	 * @return Devuelve el atributo id del objeto AFProjectRol.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Establece el valor del atributo id del objeto AFProjectRol.
	 * 
	 * @param i
	 *            Valor del identificador.
	 */
	public void setId(String i) {
		id = i;
	}

	/**
	 * @return Devuelve el atributo name del objeto AFProjectRol.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Establece el valor del atributo name del objeto AFProjectRol.
	 * 
	 * @param i
	 *            Nombre del rol.
	 */
	public void setName(String i) {
		name = i;
	}

	/**
	 * @return Devuelve el atributo nameP del objeto AFProjectRol.
	 */
	public String getNameP() {
		return nameP;
	}

	/**
	 * Establece el valor del atributo nameP del objeto AFProjectRol.
	 * 
	 * @param i
	 *            Valor de nombre de proyecto.
	 */
	public void setNameP(String i) {
		nameP = i;
	}

	/**
	 * @return Devuelve el atributo prefix_code del objeto AFProjectRol.
	 */
	public String getPrefix_code() {
		return prefix_code;
	}

	/**
	 * Establece el valor del atributo prefix_code del objeto AFProjectRol.
	 * 
	 * @param i
	 *            Valor del prefijo.
	 */
	public void setPrefix_code(String i) {
		prefix_code = i;
	}

}
