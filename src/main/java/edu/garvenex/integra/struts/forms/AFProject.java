package edu.garvenex.integra.struts.forms;

import edu.garvenex.integra.business.objects.transfers.TOProject;
import edu.garvenex.integra.lib.utils.Texts;
import edu.garvenex.integra.lib.utils.Validations;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

/**
 * ActionForm de versi&oacute;n inicial para manejo de proyectos.
 * <ul>
 * <li>archivo: AFProject.java
 * </ul>
 */
public class AFProject extends AFCommon {

	/**
	 * Versi&oacute;n
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Definici&oacute;n de las longitudes para todos los campos de texto.
	 */
	public static final int PREFIX_CODE_MIN_LENGTH = 3;
	/**
	 * These bounds go both to isInRange and to the out-of-range message, so changing them changes
	 * the check and the text together.
	 */
	public static final int PREFIX_CODE_MAX_LENGTH = 10;

	/**
	 * Name bounds, used the same way as the prefix code bounds above.
	 */
	public static final int NAME_MIN_LENGTH = 5;
	public static final int NAME_MAX_LENGTH = 50;

	// Campos
	private String id;
	private String prefix_code;
	private String name;
	private String descript;
	private String fecopenday;
	private String fecopenmonth;
	private String fecopenyear;
	private String feccloseday;
	private String fecclosemonth;
	private String feccloseyear;
	private String idP;

	// Campos de filtro
	private String filtroPrefix_code;
	private String filtroName;

	/**
	 * Valida el formulario Crear Proyecto, dejando todos los errores generados
	 * en stack<br>
	 * 
	 * Nota: AF not populate BO
	 * 
	 * @return ActionError con todos los errores capturados
	 */
	public ActionErrors validateCreateProyect() {
		// Messages are appended in this order: prefix code, name, start date, end date, then the
		// start-before-end check.
		clearErrors();

		validatePrefixCode();
		validateName();
		validateFecopen();
		validateFecclose();
		validateFechas();

		return errors;
	}

	/**
	 * Valida el formulario Modificar Proyecto, dejando todos los errores
	 * generados en stack<br>
	 * 
	 * Nota: AF not populate BO
	 * 
	 * @return ActionError con todos los errores capturados
	 */
	public ActionErrors validateModifyProject() {
		// Runs exactly the same checks as creation. id is not validated here.
		clearErrors();

		validatePrefixCode();
		validateName();
		validateFecopen();
		validateFecclose();
		validateFechas();

		return errors;
	}

	/**
	 * Copia las propiedades desde el BO al AF.
	 * 
	 * @param co
	 *            Objeto de transferencia
	 */
	public void copyProperties(TOProject co) {
		if (co != null) {
			id = Integer.toString(co.getId());
			prefix_code = co.getPrefix_code();
			name = co.getName();
			descript = co.getDescript();

			// La fecha se pasa a texto como AAAA-MM-DD
			SimpleDateFormat aaaammdd = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = aaaammdd.format(co.getFecopen());
			System.out.println("Fecha inicio=" + fecha);
			// The offsets assume the yyyy-MM-dd text of the date. "2010-03-07" gives day "07",
			// month "03" and year "2010". A shorter string throws StringIndexOutOfBoundsException.
			// A null start date throws NullPointerException on the line above, before any field is
			// set.
			fecopenday = fecha.substring(8, 10);
			fecopenmonth = fecha.substring(5, 7);
			// Only the month loses one leading zero ("03" becomes "3"). The day keeps its zero
			// ("07").
			if (fecopenmonth.substring(0, 1).equals("0")) {
				fecopenmonth = fecopenmonth.substring(1);
			}
			fecopenyear = fecha.substring(0, 4);

			// A null end date throws here after the start-date fields have already been
			// overwritten.
			fecha = aaaammdd.format(co.getFecclose());
			System.out.println("Fecha fin=" + fecha);
			feccloseday = fecha.substring(8, 10);
			fecclosemonth = fecha.substring(5, 7);
			if (fecclosemonth.substring(0, 1).equals("0")) {
				fecclosemonth = fecclosemonth.substring(1);
			}
			feccloseyear = fecha.substring(0, 4);
		}
	}

	/**
	 * Formatear los campos de descripci&oacute;n del proyecto. El resto de los
	 * campos se mantienen como est&aacute;n.
	 * 
	 * @param tamano
	 *            N&uacute;mero de caracteres por l&iacute;nea.
	 */
	public void formDescript(int tamano) {
		// descript is replaced by the result. tamano is the number of characters per line.
		descript = Texts.fromtext(descript, tamano);
	}

	/**
	 * Retorna la fecha de comienzo de tipo Date a partir del formato
	 * DD/MM/AAAA.
	 * 
	 * @return Fecha correspondiente.
	 */
	public Date getFecopenDate() {
		Date fecha = null;

		try {
			// Returns null when isValidDate rejects the parts or the strict parse fails, so
			// callers must handle null.
			if (Validations.isValidDate(fecopenday, fecopenmonth, fecopenyear)) {
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
						Locale.getDefault());

				// comprobar estricto y crear
				sdf.setLenient(false);
				// With lenient parsing off, 31/02/2010 throws ParseException instead of rolling
				// over into March.
				fecha = sdf.parse(fecopenday + "/" + fecopenmonth + "/"
						+ fecopenyear);
			}
		} catch (ParseException pe) {
		}

		return fecha;
	}

	/**
	 * Retorna la fecha de finalizaci&oacute;n de tipo Date a partir del
	 * formato DD/MM/AAAA.
	 * 
	 * @return Fecha correspondiente.
	 */
	public Date getFeccloseDate() {
		Date fecha = null;

		try {
			// Same rules as getFecopenDate: null when the parts are invalid or do not parse.
			if (Validations.isValidDate(feccloseday, fecclosemonth,
					feccloseyear)) {
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
						Locale.getDefault());

				// comprobar estricto y crear
				sdf.setLenient(false);
				fecha = sdf.parse(feccloseday + "/" + fecclosemonth + "/"
						+ feccloseyear);
			}
		} catch (ParseException pe) {
		}

		return fecha;
	}

	/**
	 * VALIDACIONES INDIVIDUALES.
	 */
	private void validatePrefixCode() {
		// The empty and out-of-range messages are exclusive, so a field gets at most one of them.
		if (Validations.isEmpty(prefix_code))
			ErrorFieldEmpty("prefix_code", "C&oacute;digo");
		else if (!Validations.isInRange(prefix_code, PREFIX_CODE_MIN_LENGTH,
				PREFIX_CODE_MAX_LENGTH))
			ErrorFieldOutRange("prefix_code", "C&oacute;digo",
					PREFIX_CODE_MIN_LENGTH, PREFIX_CODE_MAX_LENGTH);
	}

	/**
	 * Validaci&oacute;n del nombre.
	 */
	private void validateName() {
		if (Validations.isEmpty(name))
			ErrorFieldEmpty("name", "Nombre");
		else if (!Validations.isInRange(name, NAME_MIN_LENGTH, NAME_MAX_LENGTH))
			ErrorFieldOutRange("name", "Nombre", NAME_MIN_LENGTH,
					NAME_MAX_LENGTH);
	}

	/**
	 * Validaci&oacute;n de tipo de Fecha DD/MM/AAAA para fecopen.
	 */
	private void validateFecopen() {
		System.out.println("Fecha recibida=" + fecopenday + '.' + fecopenmonth
				+ '.' + fecopenyear);
		// All three parts report under the single key "fecopen".
		if (!Validations.isValidDate(fecopenday, fecopenmonth, fecopenyear))
			ErrorFieldInvalid("fecopen", "Fecha de Comienzo");
	}

	/**
	 * Validaci&oacute;n de tipo de Fecha DD/MM/AAAA para fecclose.
	 */
	private void validateFecclose() {
		System.out.println("Fecha recibida=" + feccloseday + '.'
				+ fecclosemonth + '.' + feccloseyear);
		// All three parts report under the single key "fecclose".
		if (!Validations.isValidDate(feccloseday, fecclosemonth, feccloseyear))
			ErrorFieldInvalid("fecclose", "Fecha de Finalizacion");
	}

	/**
	 * Validaci&oacute;n de Fechas inicio<=fin
	 */
	private void validateFechas() {
		// This runs even when the date checks above failed. A null part becomes the text "null"
		// and fails the parse. The ParseException is swallowed, so there is no order message when
		// either date does not parse.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
					Locale.getDefault());

			// comprobar estricto y crear
			sdf.setLenient(false);
			Date fecha1 = sdf.parse(fecopenday + "/" + fecopenmonth + "/"
					+ fecopenyear);
			Date fecha2 = sdf.parse(feccloseday + "/" + fecclosemonth + "/"
					+ feccloseyear);
			// Equal dates pass. Only a start strictly later than the end adds the message, under
			// "fecclose", with three arguments.
			if (fecha1.getTime() > fecha2.getTime())
				errors.add("fecclose", new ActionMessage(
						"errors.field.date.invalid", "Fecha de Inicio",
						"fecha menor o igual", "Fecha de Finalizacion"));
		} catch (ParseException pe) {
		}
	}

	// -------------------
	// Getter and Setters
	// -------------------

	/**
	 * Devuelve el valor del atributo id del objeto AFProject.
	 * 
	 * @return Devuelve el valor del atributo id.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Establece el valor del atributo id del objeto AFProject.
	 * 
	 * @param i
	 *            Valor del identificador.
	 */
	public void setId(String i) {
		id = i;
	}

	/**
	 * Devuelve el valor del atributo prefix_code del objeto AFProject.
	 * 
	 * @return Devuelve el valor del atributo prefix_code.
	 */
	public String getPrefix_code() {
		return prefix_code;
	}

	/**
	 * Establece el valor del atributo prefix_code del objeto AFProject.
	 * 
	 * @param i
	 *            Valor de prefix_code.
	 */
	public void setPrefix_code(String i) {
		prefix_code = i;
	}

	/**
	 * Devuelve el valor del atributo name del objeto AFProject.
	 * 
	 * @return Devuelve el valor del atributo name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Establece el valor del atributo name del objeto AFProject.
	 * 
	 * @param i
	 *            Valor del nombre.
	 */
	public void setName(String i) {
		name = i;
	}

	/**
	 * Devuelve el valor del atributo descript del objeto AFProject.
	 * 
	 * @return Devuelve el valor del atributo descript.
	 */
	public String getDescript() {
		return descript;
	}

	/**
	 * Establece el valor del atributo descript del objeto AFProject.
	 * 
	 * @param i
	 *            Descripci&oacute;n del proyecto.
	 */
	public void setDescript(String i) {
		descript = i;
	}

	/**
	 * Devuelve el valor del atributo idP del objeto AFProject.
	 * 
	 * @return Devuelve el valor del atributo idP.
	 */
	public String getIdP() {
		return idP;
	}

	/**
	 * Establece el valor del atributo idP del objeto AFProject.
	 * 
	 * @param i
	 *            Identificador de Proyecto
	 */
	public void setIdP(String i) {
		idP = i;
	}

	/**
	 * Retorna el atributo filtroPrefix_code
	 * 
	 * @return Retorna el filtroPrefix_code
	 */
	public String getFiltroPrefix_code() {
		return filtroPrefix_code;
	}

	/**
	 * Establece el valor del atributo filtroPrefix_code.
	 * 
	 * @param prefix
	 *            filtroPrefix_code a establecer
	 */
	public void setFiltroPrefix_code(String prefix) {
		filtroPrefix_code = prefix;
	}

	/**
	 * Retorna el atributo filtroName
	 * 
	 * @return Retorna filtroName
	 */
	public String getFiltroName() {
		return filtroName;
	}

	/**
	 * Establece el atributo filtroName
	 * 
	 * @param string
	 *            filtroName a establecer
	 */
	public void setFiltroName(String string) {
		filtroName = string;
	}

	/**
	 * Retorna el atributo fecopenday
	 * 
	 * @return Retorna fecopenday
	 */
	public String getFecopenday() {
		return fecopenday;
	}

	/**
	 * Establece el atributo fecopenday
	 * 
	 * @param string
	 *            fecopenday a establecer
	 */
	public void setFecopenday(String string) {
		fecopenday = string;
	}

	/**
	 * Retorna el atributo fecopenmonth
	 * 
	 * @return Retorna fecopenmonth
	 */
	public String getFecopenmonth() {
		return fecopenmonth;
	}

	/**
	 * Establece el atributo fecopenmonth
	 * 
	 * @param string
	 *            fecopenmonth a establecer
	 */
	public void setFecopenmonth(String string) {
		fecopenmonth = string;
	}

	/**
	 * Retorna el atributo fecopenyear
	 * 
	 * @return Retorna fecopenyear
	 */
	public String getFecopenyear() {
		return fecopenyear;
	}

	/**
	 * Establece el atributo fecopenyear
	 * 
	 * @param string
	 *            fecopenyear a establecer
	 */
	public void setFecopenyear(String string) {
		fecopenyear = string;
	}

	/**
	 * Retorna el atributo feccloseday
	 * 
	 * @return Retorna feccloseday
	 */
	public String getFeccloseday() {
		return feccloseday;
	}

	/**
	 * Establece el atributo feccloseday
	 * 
	 * @param string
	 *            feccloseday a establecer
	 */
	public void setFeccloseday(String string) {
		feccloseday = string;
	}

	/**
	 * Retorna el atributo fecclosemonth
	 * 
	 * @return Retorna fecclosemonth
	 */
	public String getFecclosemonth() {
		return fecclosemonth;
	}

	/**
	 * Establece el atributo fecclosemonth
	 * 
	 * @param string
	 *            fecclosemonth a establecer
	 */
	public void setFecclosemonth(String string) {
		fecclosemonth = string;
	}

	/**
	 * Retorna el atributo feccloseyear
	 * 
	 * @return Retorna feccloseyear
	 */
	public String getFeccloseyear() {
		return feccloseyear;
	}

	/**
	 * Establece el atributo feccloseyear
	 * 
	 * @param string
	 *            feccloseyear a establecer
	 */
	public void setFeccloseyear(String string) {
		feccloseyear = string;
	}

}
