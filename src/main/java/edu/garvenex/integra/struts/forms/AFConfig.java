package edu.garvenex.integra.struts.forms;

import edu.garvenex.integra.business.functions.IBCommonManagerImpl;
import edu.garvenex.integra.business.objects.transfers.TOConfig;
import edu.garvenex.integra.lib.utils.Validations;

import org.apache.struts.action.ActionErrors;

/**
 * ActionForm definitivo para Par&aacute;metro.
 * <ul>
 * <li>archivo: AFConfig.java
 * </ul>
 */
public class AFConfig extends AFCommon {

	/**
	 * Versi&oacute;n
	 */
	private static final long serialVersionUID = 1L;

	// Campos del AF
	private String id;
	private String name;
	private String value;
	private String type;

	/**
	 * Valida el formulario de Par&aacute;metro, dejando captura todos los
	 * errores generados en stack.<br>
	 * Nota: AF not populate BO
	 * 
	 * @return errores capturados
	 */
	public ActionErrors validate() {
		// All three checks always run, so one submission can report name, value and type together,
		// in that order.
		clearErrors();

		validateName();
		validateValue();
		validateType();

		return errors;
	}

	/**
	 * VALIDACIONES INDIVIDUALES.<br>
	 * <br>
	 * Nombre de par&aacute;metro no vac&iacute;o.
	 */
	private void validateName() {
		if (Validations.isEmpty(name)) {
			System.out.println("name vac&iacute;o");
			ErrorFieldEmpty("name", "Nombre del Par&aacute;metro");
		}
	}

	/**
	 * Valor del par&aacute;metro no vac&iacute;o.
	 */
	private void validateValue() {
		if (Validations.isEmpty(value)) {
			System.out.println("value vac&iacute;o");
			ErrorFieldEmpty("value", "Valor del Par&aacute;metro");
		}
	}

	/**
	 * Tipo de par&aacute;metro no vac&iacute;o y de un tipo conocido.
	 */
	private void validateType() {
		// The comparison runs only when the empty check passes. It is exact and case-sensitive
		// against the toString of EMAIL, PROJECT and USER, and any other text gets the invalid
		// message.
		if (Validations.isEmpty(type)) {
			System.out.println("type vac&iacute;o");
			ErrorFieldEmpty("type", "Tipo de Par&aacute;metro");
		} else if (!type.equals(IBCommonManagerImpl.TypeParam.EMAIL.toString())
				&& !type
						.equals(IBCommonManagerImpl.TypeParam.PROJECT.toString())
				&& !type
						.equals(IBCommonManagerImpl.TypeParam.USER.toString())) {
			System.out.println("Tipo de Par&aacute;metro err&oacute;neo");
			ErrorFieldInvalid("type", "Tipo de Par&aacute;metro");
		}
	}

	/**
	 * Copia las propiedades desde el BO al AF.
	 * 
	 * @param co
	 *            Objeto de transferencia
	 */
	public void copyProperties(TOConfig co) {
		// A null transfer object leaves every field unchanged.
		if (co != null) {
			// The numeric id is stored as text through setId, for example 7 becomes "7". Only
			// these four fields are overwritten. cmd and any earlier errors keep their values.
			setId(Integer.toString(co.getId()));
			name = co.getName();
			value = co.getValue();
			type = co.getType();
		}
	}

	// --------------------------------
	// Getters and Setters
	// --------------------------------
	/**
	 * @return Devuelve el atributo id de la clase AFConfig.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Establece el valor al atributo id de la clase AFConfig.
	 * 
	 * @param i
	 *            Identificador del par&aacute;metro.
	 */
	public void setId(String i) {
		id = i;
	}

	/**
	 * @return Devuelve el atributo name de la clase AFConfig.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Establece el valor al atributo name de la clase AFConfig.
	 * 
	 * @param string
	 *            Nombre del par&aacute;metro.
	 */
	public void setName(String string) {
		name = string;
	}

	/**
	 * @return Devuelve el atributo value de la clase AFConfig.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Establece el valor al atributo value de la clase AFConfig.
	 * 
	 * @param string
	 *            Valor del par&aacute;metro.
	 */
	public void setValue(String string) {
		value = string;
	}

	/**
	 * @return Devuelve el atributo type de la clase AFConfig.
	 */
	public String getType() {
		return type;
	}

	/**
	 * Establece el valor al atributo type de la clase AFConfig.
	 * 
	 * @param string
	 *            Tipo de datos del par&aacute;metro.
	 */
	public void setType(String string) {
		type = string;
	}
}
