package edu.garvenex.integra.business.interfaces;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.business.objects.transfers.TOProject;
import edu.garvenex.integra.business.objects.transfers.TORol;
import edu.garvenex.integra.business.objects.transfers.TOState;
import edu.garvenex.integra.business.objects.transfers.TOUserRol;
import edu.garvenex.integra.business.objects.transfers.TOWorkFlow;

import java.util.Date;
import java.util.List;

/**
 * Manages projects and, within a project, their roles, states, workflows and user-role
 * assignments. List methods take a TOProject. Modify, delete and get methods take the project id
 * plus the element id.
 */
public interface IBProjectManager {

	/**
	 * Permite crear un proyecto.
	 * @param project
	 * @return project
	 * @exception ExceptionControl
	 */
	public TOProject createProject(TOProject project) throws ExceptionControl;
	
	/**
	 * Permite crear un proyecto con todas la configuración de otro proyecto.
	 * @param project
	 * @param idproject
	 * @return project
	 * @exception ExceptionControl
	 */
	public TOProject createProjectFrom(TOProject project,int idproject) throws ExceptionControl;
	
	/**
	 * Permite listar los proyectos existentes
	 * @return projects
	 * @exception ExceptionControl
	 */
	public List<TOProject> listProject() throws ExceptionControl;
	
	/**
	 * Permite listar los proyectos existentes
	 * @param code
	 * @param name
	 * @return projects
	 * @exception ExceptionControl
	 */
	public List<TOProject> listProject(String code,String name) throws ExceptionControl;
	
	/**
	 * Permite modificar un proyecto
	 * @param idproject
	 * @param code
	 * @param name
	 * @param desc
	 * @param fecini
	 * @param fecfin
	 * @return project
	 * @exception ExceptionControl
	 */
	public TOProject modifyProject(int idproject,String code,String name,String desc,Date fecini,Date fecfin) throws ExceptionControl;

	/**
	 * Permite borrar un proyecto
	 * @param idproject
	 * @exception ExceptionControl
	 */
	public void deleteProject(int idproject) throws ExceptionControl;
	

	/**
	 * Permite recuperar un proyecto
	 * @param idproject
	 * @return project
	 * @exception ExceptionControl
	 */
	public TOProject getProject(int idproject) throws ExceptionControl;
	
	
	/**
	 * @param rol
	 * @return rol
	 * @throws ExceptionControl
	 */
	public TORol createRolProject(TORol rol) throws ExceptionControl;
	
	/**
	 * Permite listar los roles existentes en un proyecto
	 * @param project
	 * @return list de roles
	 * @exception ExceptionControl
	 */
	public List<TORol> listRolProject(TOProject project) throws ExceptionControl;

	/**
	 * Permite modificar un rol existente en un proyecto
	 * @param idproject
	 * @param idrol
	 * @param name
	 * @return rol
	 * @exception ExceptionControl
	 */
	public TORol modifyRolProject(int idproject,int idrol,String name) throws ExceptionControl;

	/**
	 * Permite borrar un rol existente en un proyecto
	 * @param idproject
	 * @param idrol
	 * @exception ExceptionControl
	 */
	public void deleteRolProject(int idproject,int idrol) throws ExceptionControl;
	
	/**
	 * @param idproject
	 * @param idrol
	 * @return rol del proyecto
	 * @exception ExceptionControl
	 */
	public TORol getRolProject(int idproject,int idrol) throws ExceptionControl;
	
	/**
	 * @param state
	 * @return state
	 * @exception ExceptionControl
	 */
	public TOState createStateProject(TOState state) throws ExceptionControl;
	
	/**
	 * @param project
	 * @return states of project
	 * @exception ExceptionControl
	 */
	public List<TOState> listStateProject(TOProject project) throws ExceptionControl;
	
	/**
	 * @param idproject
	 * @param idstate
	 * @param name
	 * @return state
	 * @exception ExceptionControl
	 */
	public TOState modifyStateProject(int idproject,int idstate,String name) throws ExceptionControl;
	
	/**
	 * @param idproject
	 * @param idstate
	 * @exception ExceptionControl
	 */
	public void deleteStateProject(int idproject,int idstate) throws ExceptionControl;
	
	/**
	 * @param idproject
	 * @param idstate
	 * @return state
	 * @exception ExceptionControl
	 */
	public TOState getStateProject(int idproject,int idstate) throws ExceptionControl;
	

	/**
	 * @param workflow
	 * @return workflow
	 * @exception ExceptionControl
	 */
	public TOWorkFlow createWorkFlowProject(TOWorkFlow workflow) throws ExceptionControl;
	
	/**
	 * @param workflow
	 * @param state
	 * @return workflow
	 * @exception ExceptionControl
	 */
	public TOWorkFlow createWorkFlowStateProject(TOWorkFlow workflow,TOState state) throws ExceptionControl;

	/**
	 * @param project
	 * @return workflows
	 * @exception ExceptionControl
	 */
	public List<TOWorkFlow> listWorkFlowProject(TOProject project) throws ExceptionControl;

	/**
	 * @param workflow
	 * @return workflow
	 * @exception ExceptionControl
	 */
	public TOWorkFlow modifyWorkFlowProject(TOWorkFlow workflow) throws ExceptionControl;
	
	/**
	 * @param idproject
	 * @param idworkflow
	 * @exception ExceptionControl
	 */
	public void deleteWorkFlowProject(int idproject,int idworkflow) throws ExceptionControl;
	
	/**
	 * @param idproject
	 * @param idworkflow
	 * @param idstateNext
	 * @exception ExceptionControl
	 */
	public void deleteWorkFlowProject(int idproject,int idworkflow,int idstateNext) throws ExceptionControl;

	/**
	 * @param idproject
	 * @param idworkflow
	 * @return workflow
	 * @exception ExceptionControl
	 */
	public TOWorkFlow getWorkFlowProject(int idproject,int idworkflow) throws ExceptionControl;
	
	/**
	 * @param userrol
	 * @return userrol
	 * @exception ExceptionControl
	 */
	public TOUserRol createUserRolProject(TOUserRol userrol) throws ExceptionControl;

	/**
	 * @param project
	 * @return userrol
	 * @exception ExceptionControl
	 */
	public List<TOUserRol> listUserRolProject(TOProject project) throws ExceptionControl;

	/**
	 * @param idproject
	 * @param iduserrol
	 * @exception ExceptionControl
	 */
	public void deleteUserRolProject(int idproject, int iduserrol) throws ExceptionControl;
	
	/**
	 * @param idproject
	 * @param iduserrol
	 * @return userrol
	 * @exception ExceptionControl
	 */
	public TOUserRol getUserRolProject(int idproject, int iduserrol) throws ExceptionControl;
}
