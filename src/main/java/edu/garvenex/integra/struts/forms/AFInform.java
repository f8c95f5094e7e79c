package edu.garvenex.integra.struts.forms;

import edu.garvenex.integra.business.objects.transfers.TOInform;
import edu.garvenex.integra.lib.utils.Validations;

import org.apache.struts.action.ActionErrors;

/**
 * ActionForm definitivo para Informes.
 * <ul>
 * <li>archivo: AFInform.java
 * </ul>
 */
public class AFInform extends AFCommon {

	/**
	 * Versi&oacute;n
	 */
	private static final long serialVersionUID = 1L;

	// Campos del AF
	private String id;
	private String name;
	private String descript;
	private String idproject;

	/**
	 * Valida el formulario de Informe: el informe y el proyecto elegidos.
	 * 
	 * @return errores capturados
	 */
	public ActionErrors validateInform() {
		clearErrors();

		if (!Validations.isInteger(id))
			ErrorFieldInvalid("id", "Informe");
		if (!Validations.isInteger(idproject))
			ErrorFieldEmpty("idproject", "Proyecto");

		return errors;
	}

	/**
	 * Copia las propiedades desde el TO al AF.
	 * 
	 * @param co
	 *            Objeto de transferencia
	 */
	public void copyProperties(TOInform co) {
		if (co != null) {
			id = Integer.toString(co.getId());
			name = co.getName();
			descript = co.getDescript();
		}
	}

	// --------------------------------
	// Getters and Setters
	// --------------------------------
	public String getId() {
		return id;
	}

	public void setId(String i) {
		id = i;
	}

	public String getName() {
		return name;
	}

	public void setName(String string) {
		name = string;
	}

	public String getDescript() {
		return descript;
	}

	public void setDescript(String string) {
		descript = string;
	}

	public String getIdproject() {
		return idproject;
	}

	public void setIdproject(String string) {
		idproject = string;
	}
}
