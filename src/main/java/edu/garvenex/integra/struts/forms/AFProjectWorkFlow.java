package edu.garvenex.integra.struts.forms;

import edu.garvenex.integra.business.objects.transfers.TOWorkFlow;
import edu.garvenex.integra.lib.utils.Validations;

import org.apache.struts.action.ActionErrors;

/**
 * ActionForm definitivo para Reglas del Ciclo de Vida.
 * <ul>
 * <li>archivo: AFProjectWorkFlow.java
 * </ul>
 */
public class AFProjectWorkFlow extends AFCommon {

	/**
	 * Versi&oacute;n
	 */
	private static final long serialVersionUID = 1L;

	// Campo
	private String id;
	private String idproject;
	private String prefix_code;
	private String nameP;
	private String idRol;
	private String nameRol;
	private String idState;
	private String nameState;
	// adicional
	private String idStateNext;
	private String nameStateNext;

	/**
	 * Valida el formulario Crear Regla del Ciclo de Vida, considerando el
	 * estado definido, dejando todos los errores generados en stack<br>
	 * 
	 * Nota: AF not populate BO
	 * 
	 * @return ActionError con todos los errores capturados
	 */
	public ActionErrors validateCreateWorkFlow() {
		// Checks only role and state. idStateNext is ignored even if it was submitted.
		clearErrors();
		validateIdRol();
		validateIdState();
		return errors;
	}

	/**
	 * Valida el formulario Crear Regla del Ciclo de Vida, considerando el
	 * estado siguiente y definido, dejando todos los errores generados en
	 * stack<br>
	 * 
	 * Nota: AF not populate BO
	 * 
	 * @return ActionError con todos los errores capturados
	 */
	public ActionErrors validateCreateWorkFlowState() {
		// This is the only validation that looks at idStateNext. The comparison with idState uses
		// whatever value idState holds, even if idState itself was just reported empty.
		clearErrors();
		validateIdRol();
		validateIdState();
		validateIdStateNext();
		return errors;
	}

	/**
	 * Valida el formulario Modificar Regla del Ciclo de Vida, dejando todos los
	 * errores generados en stack<br>
	 * 
	 * Nota: AF not populate BO
	 * 
	 * @return ActionError con todos los errores capturados
	 */
	public ActionErrors validateModifyWorkFlow() {
		// Like creation without the next state: only role and state are checked.
		clearErrors();
		validateIdRol();
		validateIdState();
		return errors;
	}

	/**
	 * Copia las propiedades desde el BO al AF.
	 * 
	 * @param co
	 *            Objeto de transferencia
	 */
	public void copyProperties(TOWorkFlow co) {
		// A null transfer object leaves every field unchanged. idStateNext and nameStateNext are
		// never set here, so they keep whatever the request or earlier setters left. Numeric ids
		// become text, for example 4 becomes "4".
		if (co != null) {
			id = Integer.toString(co.getId());
			idproject = Integer.toString(co.getIdproject());
			prefix_code = co.getCodeProject();
			nameP = co.getNameProject();
			idRol = Integer.toString(co.getIdrol());
			nameRol = co.getNameRol();
			idState = Integer.toString(co.getIdstate());
			nameState = co.getNameState();
		}
	}

	/**
	 * VALIDACIONES INDIVIDUALES.
	 */
	private void validateIdRol() {
		if (Validations.isEmpty(idRol))
			ErrorFieldEmpty("idRol", "C&oacute;digo Rol");
	}

	private void validateIdState() {
		// Only emptiness is checked. Any non-empty text passes as the state id.
		if (Validations.isEmpty(idState))
			ErrorFieldEmpty("idState", "C&oacute;digo Estado");
	}

	/**
	 * Validaciones adicionales.
	 */
	private void validateIdStateNext() {
		// Equality is checked only when the value is non-empty. It compares exact text, so "5" and
		// "05" count as different states.
		if (Validations.isEmpty(idStateNext))
			ErrorFieldEmpty("idStateNext", "Siguiente Estado");
		else if (idStateNext.equals(idState))
			ErrorFieldInvalid("idStateNext", "Siguiente Estado");
	}

	// ------------------------
	// Getters and Setters
	// ------------------------
	/**
	 * @return Devuelve el atributo id del objeto AFProjectWorkFlow.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Establece el valor del atributo id del objeto AFProjectWorkFlow.
	 * 
	 * @param i
	 *            Identificador de WorkFlow
	 */
	public void setId(String i) {
		id = i;
	}

	/**
	 * @return Devuelve el atributo idproject del objeto AFProjectWorkFlow.
	 */
	public String getIdproject() {
		return idproject;
	}

	/**
	 * Establece el valor del atributo idproject del objeto AFProjectWorkFlow.
	 * 
	 * @param i
	 *            Identificador de Proyecto
	 */
	public void setIdproject(String i) {
		idproject = i;
	}

	/**
	 * @return Devuelve el atributo prefix_code del objeto AFProjectWorkFlow.
	 */
	public String getPrefix_code() {
		return prefix_code;
	}

	/**
	 * Establece el valor del atributo prefix_code del objeto AFProjectWorkFlow.
	 * 
	 * @param i
	 *            Prefijo de Proyecto
	 */
	public void setPrefix_code(String i) {
		prefix_code = i;
	}

	/**
	 * @return Devuelve el atributo nameP del objeto AFProjectWorkFlow.
	 */
	public String getNameP() {
		return nameP;
	}

	/**
	 * Establece el valor del atributo nameP del objeto AFProjectWorkFlow.
	 * 
	 * @param i
	 *            Nombre de Proyecto
	 */
	public void setNameP(String i) {
		nameP = i;
	}

	/**
	 * @return Devuelve el atributo idRol del objeto AFProjectWorkFlow.
	 */
	public String getIdRol() {
		return idRol;
	}

	/**
	 * Establece el valor del atributo idRol del objeto AFProjectWorkFlow.
	 * 
	 * @param i
	 *            Identificador de Rol
	 */
	public void setIdRol(String i) {
		idRol = i;
	}

	/**
	 * @return Devuelve el atributo idState del objeto AFProjectWorkFlow.
	 */
	public String getIdState() {
		return idState;
	}

	/**
	 * Establece el valor del atributo idState del objeto AFProjectWorkFlow.
	 * 
	 * @param i
	 *            Identificador de Estado
	 */
	public void setIdState(String i) {
		idState = i;
	}

	/**
	 * @return Devuelve el atributo idStateNext del objeto AFProjectWorkFlow.
	 */
	public String getIdStateNext() {
		return idStateNext;
	}

	/**
	 * Establece el valor del atributo idStateNext del objeto AFProjectWorkFlow.
	 * 
	 * @param i
	 *            Valor del identificador de Estado siguiente
	 */
	public void setIdStateNext(String i) {
		idStateNext = i;
	}

	/**
	 * @return Devuelve el atributo nameRol del objeto AFProjectWorkFlow.
	 */
	public String getNameRol() {
		return nameRol;
	}

	/**
	 * Establece el valor del atributo nameRol del objeto AFProjectWorkFlow.
	 * 
	 * @param i
	 *            Nombre del Rol
	 */
	public void setNameRol(String i) {
		nameRol = i;
	}

	/**
	 * @return Devuelve el atributo nameState del objeto AFProjectWorkFlow.
	 */
	public String getNameState() {
		return nameState;
	}

	/**
	 * Establece el valor del atributo nameState del objeto AFProjectWorkFlow.
	 * 
	 * @param i
	 *            Nombre del Estado
	 */
	public void setNameState(String i) {
		nameState = i;
	}

	/**
	 * @return Devuelve el atributo nameStateNext del objeto AFProjectWorkFlow.
	 */
	public String getNameStateNext() {
		return nameStateNext;
	}

	/**
	 * Establece el valor del atributo nameStateNext del objeto AFProjectWorkFlow.
	 * 
	 * @param i
	 *            Nombre del Estado siguiente
	 */
	public void setNameStateNext(String i) {
		nameStateNext = i;
	}

}
