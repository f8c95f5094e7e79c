package edu.garvenex.integra.struts.forms;

import edu.garvenex.integra.business.objects.transfers.TOState;
import edu.garvenex.integra.lib.utils.Validations;

import org.apache.struts.action.ActionErrors;

/**
 * ActionForm definitivo para Estados de Proyectos.
 * <ul>
 * <li>archivo: AFProjectState.java
 * </ul>
 */
public class AFProjectState extends AFCommon {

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
	 * Valida el formulario Crear Estado del Proyecto, dejando todos los errores
	 * generados en stack<br>
	 * 
	 * Nota: AF not populate BO
	 * 
	 * @return ActionError con todos los errores capturados
	 */
	public ActionErrors validateCreateState() {
		// Only the state name is checked. The project and state ids are not.
		clearErrors();
		validateName();
		return errors;
	}

	/**
	 * Valida el formulario Modificar Estado del Proyecto, dejando todos los
	 * errores generados en stack<br>
	 * 
	 * Nota: AF not populate BO
	 * 
	 * @return ActionError con todos los errores capturados
	 */
	public ActionErrors validateModifyState() {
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
	public void copyProperties(TOState co) {
		// A null transfer object leaves every field unchanged. Numeric ids become text, for
		// example 3 becomes "3". The project code and name fill prefix_code and nameP.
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
		// Empty and out-of-range are exclusive. The empty message says "Nombre del Estado", while
		// the range message uses "Nombre".
		if (Validations.isEmpty(name))
			ErrorFieldEmpty("name", "Nombre del Estado");
		else if (!Validations.isInRange(name, NAME_MIN_LENGTH, NAME_MAX_LENGTH))
			ErrorFieldOutRange("name", "Nombre", NAME_MIN_LENGTH,
					NAME_MAX_LENGTH);
	}

	// ------------------------
	// Getters and Setters
	// ------------------------
	/**
	 * @return Devuelve el atributo idproject del objeto AFProjectState.
	 */
	public String getIdproject() {
		return idproject;
	}

	/**
	 * Establece el valor del atributo idproject del objeto AFProjectState.
	 * 
	 * @param i
	 *            Valor del identificador.
	 */
	public void setIdproject(String i) {
		idproject = i;
	}

	/**
	 * @return Devuelve el atributo id del objeto AFProjectState.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Establece el valor del atributo id del objeto AFProjectState.
	 * 
	 * @param i
	 *            Valor del identificador.
	 */
	public void setId(String i) {
		id = i;
	}

	/**
	 * @return Devuelve el atributo name del objeto AFProjectState.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Establece el valor del atributo name del objeto AFProjectState.
	 * 
	 * @param i
	 *            Nombre del estado.
	 */
	public void setName(String i) {
		name = i;
	}

	/**
	 * @return Devuelve el atributo nameP del objeto AFProjectState.
	 */
	public String getNameP() {
		return nameP;
	}

	/**
	 * Establece el valor del atributo nameP del objeto AFProjectState.
	 * 
	 * @param i
	 *            Valor de nombre de proyecto.
	 */
	public void setNameP(String i) {
		nameP = i;
	}

	/**
	 * @return Devuelve el atributo prefix_code del objeto AFProjectState.
	 */
	public String getPrefix_code() {
		return prefix_code;
	}

	/**
	 * Establece el valor del atributo prefix_code del objeto AFProjectState.
	 * 
	 * @param i
	 *            Valor del prefijo.
	 */
	public void setPrefix_code(String i) {
		prefix_code = i;
	}

}
