package edu.garvenex.integra.struts.forms;

import edu.garvenex.integra.lib.utils.Validations;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMessage;

/**
 * ActionForm definitivo para operaciones comunes, defini los Mensajes de Error.
 * <ul>
 * <li>archivo: AFCommon.java
 * </ul>
 */
public abstract class AFCommon extends ActionForm {

	/**
	 * Versi&oacute;n
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Control de errores gen&eacute;ricos
	 */
	public static final String ERRORS_FIELD_EMPTY = "errors.field.empty";
	/**
	 * These are resource bundle keys. The empty and invalid messages take one argument (the field
	 * label). The out-of-range message takes three: label, minimum and maximum.
	 */
	public static final String ERRORS_FIELD_INVALID = "errors.field.invalid";
	public static final String ERRORS_FIELD_OUT_RANGE = "errors.field.out.range";

	/**
	 * Comando de eventos
	 */
	protected String cmd;

	/**
	 * Control de errores de entrada
	 */
	protected ActionErrors errors;

	/**
	 * Elimina todos los errores almacenados en el arreglo. Si est&aacute;
	 * vac&iacute;o lo crea.
	 */
	protected void clearErrors() {
		// errors stays null until the first call here, and every ErrorField* helper dereferences
		// it. So each validate method must call this before adding messages. The same instance is
		// reused, so an ActionErrors returned earlier is emptied as well.
		if (errors == null)
			errors = new ActionErrors();
		else
			errors.clear();
	}

	/**
	 * Inserta el mensaje Campo Vac&iacute;o.
	 * 
	 * @param name
	 *            Nombre de campo
	 */
	protected void ErrorFieldEmpty(String name) {
		// An empty name adds nothing at all, so the form can pass validation with no message.
		if (!Validations.isEmpty(name))
			errors.add(name, new ActionMessage(ERRORS_FIELD_EMPTY, name));
	}

	/**
	 * Inserta el mensaje Campo Vac&iacute;o con formato.
	 * 
	 * @param name
	 *            Nombre de campo
	 * @param format
	 *            Nombre personalizado
	 */
	protected void ErrorFieldEmpty(String name, String format) {

		// Validar el formato por default
		if (Validations.isEmpty(name) || Validations.isEmpty(format))
			ErrorFieldEmpty(name);
		else
			errors.add(name, new ActionMessage(ERRORS_FIELD_EMPTY, format));
	}

	/**
	 * Inserta el mensaje Campo con Error de Formato
	 * 
	 * @param name
	 *            Nombre de campo
	 * 
	 */
	protected void ErrorFieldInvalid(String name) {
		// Same rule as ErrorFieldEmpty: an empty name adds no message.
		if (!Validations.isEmpty(name))
			errors.add(name, new ActionMessage(ERRORS_FIELD_INVALID, name));
	}

	/**
	 * Inserta el mensaje Campo con Error de Formato
	 * 
	 * @param name
	 *            Nombre de campo
	 * @param format
	 *            Nombre personalizado
	 */
	protected void ErrorFieldInvalid(String name, String format) {

		// Validar el formato por default
		if (Validations.isEmpty(name) || Validations.isEmpty(format))
			ErrorFieldInvalid(name);
		else
			errors.add(name, new ActionMessage(ERRORS_FIELD_INVALID, format));
	}

	/**
	 * Inserta el mensaje Campo fuera de rango.
	 * 
	 * @param name
	 *            Nombre de campo
	 * @param min
	 *            Longitud m&iacute;nima
	 * @param max
	 *            Longitud m&aacute;xima
	 */
	protected void ErrorFieldOutRange(String name, int min, int max) {
		// Example: ("name", 5, 50) adds a message under "name" with the arguments "name", 5 and
		// 50. The bounds are boxed because message arguments are objects.
		if (!Validations.isEmpty(name))
			errors.add(name, new ActionMessage(ERRORS_FIELD_OUT_RANGE, name,
					Integer.valueOf(min), Integer.valueOf(max)));
	}

	/**
	 * Inserta el mensaje Campo fuera de rango con formato.
	 * 
	 * @param name
	 *            Nombre de campo
	 * @param format
	 *            Formato personalizado
	 * @param min
	 *            Longitud m&iacute;nima
	 * @param max
	 *            Longitud m&aacute;xima
	 */
	protected void ErrorFieldOutRange(String name, String format, int min,
			int max) {

		// Validar el formato por default
		if (Validations.isEmpty(name) || Validations.isEmpty(format))
			ErrorFieldOutRange(name, min, max);
		else
			errors.add(name, new ActionMessage(ERRORS_FIELD_OUT_RANGE, format,
					Integer.valueOf(min), Integer.valueOf(max)));
	}

	/**
	 * Inserta un mensaje con una llave predefinida.
	 * 
	 * @param name
	 *            nombre del campo
	 * @param key
	 *            mensaje del stack
	 */
	protected void ErrorField(String name, String key) {
		// Unlike the other helpers, name is not checked and key is used as given. name is both the
		// property key and the only message argument.
		errors.add(name, new ActionMessage(key, name));
	}

	// -----------------------
	// Getters & Setters
	// -----------------------

	/**
	 * Devuelve el valor del atributo cmd de la clase AFCommon.
	 * 
	 * @return Devuelve un String con el comando para la aplicación.
	 */
	public String getCmd() {
		return cmd;
	}

	/**
	 * Establece el valor del atributo cmd de la clase AFCommon.
	 * 
	 * @param string
	 *            Comando para la aplicación.
	 * 
	 */
	public void setCmd(String string) {
		cmd = string;
	}

}
