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
	 * @param toproject
	 * @return TOInformC
	 * @exception ExceptionControl
	 */
	public TOInformC informComp(TOProject toproject) throws ExceptionControl;
		
	/**
	 * Permite calcular cuando se ha dedicado cada usuario de un proyecto a las 
	 * especificaciones funcionales siendo esta la actividad de definicion de 
	 * artefactos.
	 * @param toproject
	 * @return TOInformR
	 * @exception ExceptionControl
	 */
	public TOInformR informResu(TOProject toproject) throws ExceptionControl;
		
	/**
	 * Permite calcular la evolucion de artefactos (nuevos, cerrados, en curso)  
	 * en un periodo dado para un proyecto.
	 * @param toproject
	 * @return TOInformR
	 * @exception ExceptionControl
	 */
	public TOInformR informEvo(TOProject toproject) throws ExceptionControl;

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
