package edu.garvenex.integra.business.interfaces;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.business.objects.transfers.TOInform;
import edu.garvenex.integra.business.objects.transfers.TOInformC;
import edu.garvenex.integra.business.objects.transfers.TOInformR;
import edu.garvenex.integra.business.objects.transfers.TOProject;

import java.util.List;

/**
 * Builds reports for a project and lists the saved ones. The complete report returns TOInformC,
 * while the summary and evolution reports both return TOInformR.
 */
public interface IBInfoManager {

	/**
	 * Permite calcular un informe completo.
	 * @param totproject
	 * @return TOInformC
	 * @exception ExceptionControl
	 */
	public TOInformC informComp(TOProject totproject) throws ExceptionControl;
		
	/**
	 * Permite calcular cuando se ha dedicado cada usuario de un proyecto a las 
	 * especificaciones funcionales siendo esta la actividad de definicion de 
	 * artefactos.
	 * @param totproject
	 * @return TOInformR
	 * @exception ExceptionControl
	 */
	public TOInformR informResu(TOProject totproject) throws ExceptionControl;
		
	/**
	 * Permite calcular la evolucion de artefactos (nuevos, cerrados, en curso)  
	 * en un periodo dado para un proyecto.
	 * @param totproject
	 * @return TOInformR
	 * @exception ExceptionControl
	 */
	public TOInformR informEvo(TOProject totproject) throws ExceptionControl;

	/**
	 * Permite listar los informes grabados.
	 * @return informes
	 * @exception ExceptionControl
	 */
	public List<TOInform> listInform() throws ExceptionControl;
	
	/**
	 * Permite recuperar la información de un informe.
	 * @param idinform
	 * @return inform
	 * @exception ExceptionControl
	 */
	public TOInform getInform(int idinform) throws ExceptionControl;

}
