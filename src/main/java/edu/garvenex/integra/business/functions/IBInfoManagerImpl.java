package edu.garvenex.integra.business.functions;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.business.interfaces.IBInfoManager;
import edu.garvenex.integra.business.objects.BOInform;
import edu.garvenex.integra.business.objects.BOProject;
import edu.garvenex.integra.business.objects.BORol;
import edu.garvenex.integra.business.objects.BOState;
import edu.garvenex.integra.business.objects.BOUserRol;
import edu.garvenex.integra.business.objects.BOWorkFlow;
import edu.garvenex.integra.business.objects.transfers.TOInform;
import edu.garvenex.integra.business.objects.transfers.TOInformC;
import edu.garvenex.integra.business.objects.transfers.TOInformR;
import edu.garvenex.integra.business.objects.transfers.TOProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hibernate.classic.Session;

/**
 * Clase con la Implementación de los Métodos de la Lógica de Negocio para la
 * Generación de Informes
 * 
 */
public class IBInfoManagerImpl extends IBCommonManagerImpl implements
		IBInfoManager {

	/**
	 * Default Constructor
	 * 
	 * @throws ExceptionControl
	 */
	public IBInfoManagerImpl() throws ExceptionControl {
		super();
	}

	/**
	 * Metodo para la generacion de los datos necesarios para un informe
	 * completo de un Proyecto
	 * 
	 * @param objTOProject
	 *            Transfer Object con los datos del Proyecto
	 * @return objTOInfromC Transfer Object de Informe Completo
	 * @exception ExceptionControl
	 */
	@Override
	public TOInformC informComp(TOProject objTOProject) throws ExceptionControl {
		Session s = sessionFactory.openSession();
		try {
			Object objProject = existRegister(s, Table.PROJECT, "id",
					objTOProject.getId());
			if (objProject == null) {
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
			} else {
				BOProject objBOProjectAux = (BOProject) objProject;
				TOInformC objTOInformC = new TOInformC(objBOProjectAux
						.getTOProject());
				List<Object> objListBORol = getRegisters(s, Table.ROL,
						"idproject", objTOProject.getId());
				List objListTORolAux = new ArrayList();
				for (Object objIterate : objListBORol) {
					if (objIterate instanceof BORol) {
						objListTORolAux.add(((BORol) objIterate).getTORol());
					}
				}
				Collections.sort(objListTORolAux);
				objTOInformC.setRols(objListTORolAux);
				List<Object> objListBOState = getRegisters(s, Table.STATE,
						"idproject", objTOProject.getId());
				List objListTOStateAux = new ArrayList();
				for (Object objIterate : objListBOState) {
					if (objIterate instanceof BOState) {
						objListTOStateAux
								.add(((BOState) objIterate).getTOState());
					}
				}
				Collections.sort(objListTOStateAux);
				objTOInformC.setStates(objListTOStateAux);
				List<Object> objListBOWorkFlow = getRegisters(s, Table.WORKFLOW,
						"idproject", objTOProject.getId());
				List objListTOWorkFlowAux = new ArrayList();
				for (Object objIterate : objListBOWorkFlow) {
					if (objIterate instanceof BOWorkFlow) {
						objListTOWorkFlowAux
								.add(((BOWorkFlow) objIterate)
										.getTOWorkFlowStateNext());
					}
				}
				Collections.sort(objListTOWorkFlowAux);
				objTOInformC.setWorkFlows(objListTOWorkFlowAux);
				List<Object> objListBOUserRol = getRegisters(s, Table.USERROL,
						"idproject", objTOProject.getId());
				List objListTOUserRolAux = new ArrayList();
				for (Object objIterate : objListBOUserRol) {
					if (objIterate instanceof BOUserRol) {
						objListTOUserRolAux.add(((BOUserRol) objIterate)
								.getTOUserRol());
					}
				}
				Collections.sort(objListTOUserRolAux);
				objTOInformC.setUsers(objListTOUserRolAux);
				return objTOInformC;
			}
		} catch (Exception e) {
			System.out.println("Se ha producido un error:" + e.getMessage());
			throw new ExceptionControl(e.getMessage());
		} finally {
			closeSession(s);
		}
	}

	/**
	 * Metodo para la generacion de los datos necesarios para un informe resumen
	 * de un Proyecto
	 * 
	 * @param objTOProject
	 *            Transfer Object con los datos del Proyecto
	 * @return objTOInfromR Transfer Object de Informe Resumen
	 * @exception ExceptionControl
	 */
	@Override
	public TOInformR informResu(TOProject objTOProject) throws ExceptionControl {
		Session s = sessionFactory.openSession();
		try {
			Object objProject = existRegister(s, Table.PROJECT, "id",
					objTOProject.getId());
			if (objProject == null) {
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
			} else {
				BOProject objBOProjectAux = (BOProject) objProject;
				TOInformR objTOInformR = new TOInformR(objBOProjectAux
						.getTOProject());
				List<Object> objListBORol = getRegisters(s, Table.ROL,
						"idproject", objTOProject.getId());
				List objListTORolAux = new ArrayList();
				for (Object objIterate : objListBORol) {
					if (objIterate instanceof BORol) {
						objListTORolAux.add(((BORol) objIterate).getTORol());
					}
				}
				Collections.sort(objListTORolAux);
				objTOInformR.setRols(objListTORolAux);
				List<Object> objListBOState = getRegisters(s, Table.STATE,
						"idproject", objTOProject.getId());
				List objListTOStateAux = new ArrayList();
				for (Object objIterate : objListBOState) {
					if (objIterate instanceof BOState) {
						objListTOStateAux
								.add(((BOState) objIterate).getTOState());
					}
				}
				Collections.sort(objListTOStateAux);
				objTOInformR.setStates(objListTOStateAux);
				List<Object> objListBOWorkFlow = getRegisters(s, Table.WORKFLOW,
						"idproject", objTOProject.getId());
				List objListTOWorkFlowAux = new ArrayList();
				for (Object objIterate : objListBOWorkFlow) {
					if (objIterate instanceof BOWorkFlow) {
						objListTOWorkFlowAux
								.add(((BOWorkFlow) objIterate)
										.getTOWorkFlowStateNext());
					}
				}
				Collections.sort(objListTOWorkFlowAux);
				objTOInformR.setWorkFlows(objListTOWorkFlowAux);
				List<Object> objListBOUserRol = getRegisters(s, Table.USERROL,
						"idproject", objTOProject.getId());
				List objListTOUserRolAux = new ArrayList();
				for (Object objIterate : objListBOUserRol) {
					if (objIterate instanceof BOUserRol) {
						objListTOUserRolAux.add(((BOUserRol) objIterate)
								.getTOUserRol());
					}
				}
				Collections.sort(objListTOUserRolAux);
				objTOInformR.setUsers(objListTOUserRolAux);
				return objTOInformR;
			}
		} catch (Exception e) {
			System.out.println("Se ha producido un error:" + e.getMessage());
			throw new ExceptionControl(e.getMessage());
		} finally {
			closeSession(s);
		}
	}

	/**
	 * Metodo para la generacion de los datos necesarios para un informe de
	 * evolucion de un Proyecto
	 * 
	 * @param objTOProject
	 *            Transfer Object con los datos del Proyecto
	 * @return objTOInfromsE Transfer Object de Informe Evolucion
	 * @exception ExceptionControl
	 */
	@Override
	public TOInformR informEvo(TOProject objTOProject) throws ExceptionControl {
		return null;
	}

	/**
	 * Metodo para listar todos los informes de la BBDD
	 * 
	 * @return objListTOInform Lista de Informes
	 * @exception ExceptionControl
	 */
	@Override
	public List<TOInform> listInform() throws ExceptionControl {
		Session s = sessionFactory.openSession();
		try {
			List<Object> objListBOInform = getRegisters(s, Table.INFORM);
			List<TOInform> objListTOInform = new ArrayList<TOInform>();
			for (Object objIterate : objListBOInform) {
				if (objIterate instanceof BOInform) {
					objListTOInform.add(((BOInform) objIterate).getTOInform());
				}
			}
			Collections.sort(objListTOInform);
			return objListTOInform;
		} catch (Exception e) {
			throw new ExceptionControl(e.getMessage());
		} finally {
			closeSession(s);
		}
	}

	/**
	 * Metodo obtener los datos de un Informe
	 * 
	 * @param id
	 *            Identificador del informe
	 * @return objTOInfrom Transfer Object de Informe
	 * @exception ExceptionControl
	 */
	@Override
	public TOInform getInform(int id) throws ExceptionControl {
		Session s = sessionFactory.openSession();
		try {
			Object objInform = existRegister(s, Table.INFORM, "id", id);
			if (objInform == null) {
				throw new ExceptionControl(ExceptionControl.MSG_INFORM_ID_INVALID);
			} else {
				BOInform objBOInformAux = (BOInform) objInform;
				return objBOInformAux.getTOInform();
			}
		} catch (Exception e) {
			System.out.println("Se ha producido un error:" + e.getMessage());
			throw new ExceptionControl(e.getMessage());
		} finally {
			closeSession(s);
		}
	}
}
