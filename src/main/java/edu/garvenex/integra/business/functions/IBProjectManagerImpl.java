/*
 * Manages projects and everything that hangs off them in a Hibernate store: roles, states,
 * workflows (a role paired with a start state, plus a set of next-state rows) and user-role
 * assignments. Each public method opens its own session from the inherited sessionFactory, finds
 * rows with the inherited existRegister and getRegisters helpers, applies changes with
 * saveOrUpdate or delete followed by flush, and closes the session in a finally block, so no
 * session outlives a call. Results go back as transfer objects built by the business objects'
 * getTO methods, and lists are sorted with Collections.sort first. Deletes remove referencing rows
 * before the rows they point at. createWorkFlowProject and createWorkFlowStateProject call other
 * public methods here, each of which opens a further session.
 */
package edu.garvenex.integra.business.functions;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.business.interfaces.IBProjectManager;
import edu.garvenex.integra.business.objects.BOProject;
import edu.garvenex.integra.business.objects.BORol;
import edu.garvenex.integra.business.objects.BOState;
import edu.garvenex.integra.business.objects.BOUser;
import edu.garvenex.integra.business.objects.BOUserRol;
import edu.garvenex.integra.business.objects.BOWorkFlow;
import edu.garvenex.integra.business.objects.BOWorkFlow_State;
import edu.garvenex.integra.business.objects.transfers.TOProject;
import edu.garvenex.integra.business.objects.transfers.TORol;
import edu.garvenex.integra.business.objects.transfers.TOState;
import edu.garvenex.integra.business.objects.transfers.TOUserRol;
import edu.garvenex.integra.business.objects.transfers.TOWorkFlow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.hibernate.Session;

/**
 * sessionFactory, existRegister, getRegisters and closeSession are not declared here and come from
 * IBCommonManagerImpl; the class keeps no fields of its own, so every method works only through
 * the session it opens for that call.
 */
public class IBProjectManagerImpl extends IBCommonManagerImpl implements IBProjectManager {

	/**
	 * Only delegates to the superclass constructor and passes on the ExceptionControl it declares.
	 */
	public IBProjectManagerImpl() throws ExceptionControl {
		super();
	}

	/**
	 * Inserts a new project after checking that neither its prefix code nor its name is already
	 * used by another project. Both values are checked exactly as passed, while modifyProject
	 * trims before its checks. There is no catch block, so the ExceptionControl thrown for a taken
	 * value leaves unchanged, and Hibernate runtime errors also reach the caller unwrapped; the
	 * finally block closes the session in every case.
	 */
	@Override
	public TOProject createProject(TOProject project) throws ExceptionControl {

		//Entramos en método createProyect
		if (project == null)
			throw new ExceptionControl(ExceptionControl.MSG_PROJECT_PARAM_NULL);

		//Abrimos session con Hibernate
		Session session = sessionFactory.openSession();
		try {
			System.out.println("Verificamos si prefix_code del proyecto registrado");
			// The result is used only as a found or not-found signal: any non-null object means
			// some project already has this prefix code, whatever its type.
			Object object = existRegister(session, Table.PROJECT, "prefix_code", project.getPrefix_code());
			if (object != null)
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_PREFIX_CODE_REGISTER);

			System.out.println("Verificamos si name del proyecto registrado");
			// The name check runs only after the prefix code check passes, so a project that
			// clashes on both reports the prefix code message.
			object = existRegister(session, Table.PROJECT, "name", project.getName());
			if (object != null)
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_NAME_REGISTER);

			System.out.println("Instanciamos clase BOProject");
			// The business object is built from the incoming transfer object, and the returned
			// transfer object is read from it only after the flush below.
			BOProject newProject = new BOProject(project);

			System.out.println("Actualizamos");
			session.saveOrUpdate(newProject);

			System.out.println("Realizamos Commit");
			// flush sends the pending insert to the database; the session is closed right after in
			// the finally block, so nothing else is written by this call.
			session.flush();

			System.out.println("Retornamos Objeto Actualizado");
			return newProject.getTOProject();
		} finally {
			System.out.println("Cerramos Sesion");
			closeSession(session);
		}
	}

	/**
	 * Returns every project as a transfer object in TOProject's natural order. Rows that are not
	 * BOProject instances are skipped, and an empty table gives an empty list. Any exception,
	 * including one thrown by the comparison during the sort, is rethrown as an ExceptionControl
	 * carrying the original message.
	 */
	@Override
	public List<TOProject> listProject() throws ExceptionControl
	{
		//Establecer sesión contra base de datos
		System.out.println("Abrimos sesi&oacute;n de Hibernate");
		org.hibernate.classic.Session session = sessionFactory.openSession();

		try {

			// recuperar DATOS
			System.out.println("Recuperamos todos los registros");
			List resultados = getRegisters(session, Table.PROJECT);

			// construir lista
			System.out.println("Construimos lista");
			List<TOProject> listado = new ArrayList<TOProject>();
			for(Object objeto : resultados){
				if (objeto instanceof BOProject)
					listado.add(((BOProject)objeto).getTOProject());
			}

			//Devolver registros ordenados
			System.out.println("Ordenamos lista");
			Collections.sort(listado);
			return listado;

		} catch (Exception objException) {
			System.out.println("Se ha producido un error:"+objException.getMessage());
			throw new ExceptionControl(objException.getMessage());
		} finally {
			System.out.println("Cerramos lista");
			closeSession(session);
		}
	}

	/**
	 * Filters in memory, not in the query: all projects are loaded and one is kept only when its
	 * prefix code contains prefixCode and its name contains name, both case-sensitive substring
	 * tests. For example prefixCode "AB" keeps "AB1" and "XAB" but not "ab1", and passing "" for
	 * both keeps every project because every string contains the empty string. A null argument
	 * makes contains throw, and the catch hands that back as ExceptionControl.
	 */
	@Override
	public List<TOProject> listProject(String prefixCode, String name) throws ExceptionControl {

		// Abrir sesion en BBDD
		org.hibernate.classic.Session session = sessionFactory.openSession();

		try {

			// Llamada al SQL y cargar resultados
			List resultados = getRegisters(session, Table.PROJECT);

			// construir lista
			List<TOProject> listado = new ArrayList<TOProject>();
			for(Object objeto : resultados){
				if (objeto instanceof BOProject) {
					BOProject proyecto = (BOProject) objeto;
					if ((proyecto.getPrefix_code().contains(prefixCode)) && (proyecto.getName().contains(name) ) )
					listado.add(proyecto.getTOProject());
				}
			}

			// Ordenar registros
			Collections.sort(listado);
			return listado;

		} catch (Exception objException) {
			throw new ExceptionControl(objException.getMessage());
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Overwrites every editable field of project id. The uniqueness checks for prefix code and
	 * name run only when the value differs from the stored one, and they use the trimmed values,
	 * the ones that are stored. Dates are stored as given, including null.
	 * A null descript fails on trim and comes back as an ExceptionControl.
	 */
	@Override
	public TOProject modifyProject(int id, String prefixCode, String name, String descript, Date fecopen, Date fecclose) throws ExceptionControl {

		// Abrir sesion en BBDD
		Session session = sessionFactory.openSession();

		try {

			//Comprobamos que el proyecto esté registrado
			Object object = existRegister(session, Table.PROJECT, "id", id);
			// instanceof is already false for null, so this condition amounts to the instanceof
			// test; any other outcome falls through to the MSG_PROJECT_ID_INVALID throw after this
			// block.
			if ((object != null) && (object instanceof BOProject)) {

				//Casteamos a objBOProject
				BOProject project = (BOProject) object;

				//Verificamos si prefixCode cambio y existe
				if (!project.getPrefix_code().equals(prefixCode.trim())) {
					// The search runs only when the trimmed value differs from the stored one, so
					// the project never finds itself. Example: stored "AB" and new value " AB "
					// trims to "AB" and skips the search; new value "CD" searches for "CD" and
					// fails if any project already uses it.
					object = existRegister(session, Table.PROJECT, "prefix_code", prefixCode.trim());
					if (object != null)
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_PREFIX_CODE_REGISTER);
				}

				//Verificamos si name cambio de nombre y existe
				if (!project.getName().equals(name.trim())) {
					// Same rule as for the prefix code: an unchanged trimmed name is accepted
					// without a search, a changed one must not belong to any project.
					object = existRegister(session, Table.PROJECT, "name", name.trim());
					if (object != null)
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_NAME_REGISTER);
				}

				// All five fields are written only after both checks have passed; a null
				// prefixCode or name would already have thrown at the trim in the checks above,
				// before anything was changed.
				project.setPrefix_code(prefixCode.trim());
				project.setName(name.trim());
				project.setDescript(descript.trim());
				project.setFecopen(fecopen);
				project.setFecclose(fecclose);

				// The project was loaded in this same session, so saveOrUpdate treats it as an
				// update of the existing row, and flush sends that update.
				session.saveOrUpdate(project);

				session.flush();

				return project.getTOProject();
			}

			// Proyecto no existe
			throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
		}catch (Exception objException) {
			// The ExceptionControl thrown for a taken prefix code, a taken name or an unknown id
			// is caught here as well and rebuilt from its message, so callers still get the same
			// message; any other exception is wrapped with its own message.
			throw new ExceptionControl(objException.getMessage());
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Deletes a project and everything attached to it, in this order: workflows with their
	 * next-state rows, user-role assignments, roles, states, and last the project row itself, so
	 * the workflows and assignments are read while their roles and states still exist. Each
	 * group is flushed before the next group is read. An id with no project ends in
	 * errors.project.invalid.
	 */
	@Override
	public void deleteProject(int id) throws ExceptionControl {

		// Abrir sesion en BBDD
		Session session = sessionFactory.openSession();

		try {

			//Comprobamos que el proyecto esté registrado
			Object object = existRegister(session, Table.PROJECT, "id", id);
			if ((object != null) && (object instanceof BOProject)) {

				//Casteamos a objBOProject
				BOProject project = (BOProject) object;

				//Obtenemos los workflows del proyecto
				System.out.println("Obtenemos todos los workflows asignados al proyecto");
				// Workflows are read by project id through the inherited helper, while each
				// workflow's next-state rows come from its own getIdstate_next collection rather
				// than from a separate query.
				List resultados = getRegisters(session, Table.WORKFLOW, "idproject", project.getId());

				System.out.println("WorkFlows en este proyecto:" + resultados.size());
				for (Object workflow : resultados)
					if (workflow instanceof BOWorkFlow)
					{
						//Borrado físico de workflow
						BOWorkFlow objBOWorkFlow = (BOWorkFlow) workflow;
						// Next-state rows reference their workflow, so they are deleted and
						// flushed before the workflow delete is queued.
						for (BOWorkFlow_State objBOworkFlowState : objBOWorkFlow.getIdstate_next())
							session.delete(objBOworkFlowState);
						session.flush();

						session.delete(objBOWorkFlow);
					}
				session.flush();

				//Obtenemos los usuarios del proyecto
				System.out.println("Obtenemos los usuarios-roles asignados al proyecto");
				// User-role rows are removed before the roles because each one references a role
				// of this project.
				resultados = getRegisters(session, Table.USERROL, "idproject", project.getId());

				System.out.println("Usuarios-Roles en este proyecto:" + resultados.size());
				for (Object userrol : resultados)
					if (userrol instanceof BOUserRol)
						session.delete(userrol);
				session.flush();

				//Obtenemos los roles del proyecto
				System.out.println("Obtenemos todos los roles asignados al proyecto");
				// Roles go only after every workflow and user-role row of this project has been
				// deleted and flushed, since both kinds point at roles.
				resultados = getRegisters(session, Table.ROL, "idproject", project.getId());

				System.out.println("Roles en este proyecto:" + resultados.size());
				for (Object rol : resultados)
					if (rol instanceof BORol)
						session.delete(rol);
				session.flush();

				//Obtenemos los estados del proyecto
				System.out.println("Obtenemos todos los estados asignados al proyecto");
				// States go after workflows, whose start state and next-state rows point at
				// states, have been removed.
				resultados = getRegisters(session, Table.STATE, "idproject", project.getId());

				System.out.println("Estados en este proyecto:" + resultados.size());
				for (Object estado : resultados)
					if (estado instanceof BOState)
						session.delete(estado);
				session.flush();

				//Eliminar proyecto
				session.delete(project);
				session.flush();

			}
			else
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
		} catch (Exception objException) {
			// ExceptionControl thrown for an unknown id is rewrapped here with the same message; a
			// Hibernate failure part way through is wrapped as well, after the groups already
			// flushed.
			throw new ExceptionControl(objException.getMessage());
		} finally {
			closeSession(session);
		}
	}


	/**
	 * Looks a project up by id and returns its transfer object; an unknown id, or a match that is
	 * not a BOProject, throws MSG_PROJECT_ID_INVALID. Without a catch block that ExceptionControl
	 * leaves unchanged, and any other runtime error passes through unwrapped.
	 */
	@Override
	public TOProject  getProject(int id)  throws ExceptionControl
	{
		//Establecer sesión contra base de datos
		System.out.println("Abrimos sesi&oacute;n de Hibernate");
		org.hibernate.classic.Session session = sessionFactory.openSession();

		try {

			//Comprobar que el proyecto está registrado
			System.out.println("Comprobamos que el proyecto est&aacute; registrado");
			Object object = existRegister(session, Table.PROJECT, "id", id);
			if ( (object != null) &&  (object instanceof BOProject) ) {

				System.out.println("Casteamos a objBOProject");
				BOProject objBOProject = (BOProject)object;

				//Devolver datos del proyecto
				System.out.println("Retornamos Datos de Proyecto");
				return objBOProject.getTOProject();
			}
			else
			{
				//El proyecto no está registrado
				System.out.println("Proyecto no existe");
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
			}
		} finally {
			System.out.println("Cerramos sesi&oacute;n");
			closeSession(session);
		}
	}
		// METODOS PARA MANEJAR ROLES DE UN PROYECTO

	@Override
	public TORol createRolProject(TORol rol) throws ExceptionControl {

		//Entramos en método createRol Proyecto
		System.out.println("Entramos en M&eacute;todo createRolProject");
		// Adds a role named rol.getName() to project rol.getIdproject(). The checks run in order:
		// null argument, project exists, no role of that project already has the name; only then
		// is a BORol built on the loaded project. Names are unique per project, so two projects
		// may each have a role called "Dev".
		if (rol == null)
			throw new ExceptionControl(ExceptionControl.MSG_PROJECT_PARAM_NULL);

		//Abrimos session con Hibernate
		System.out.println("Abrimos sesi&oacute;n de Hibernate");
		Session session = sessionFactory.openSession();
		try {

			System.out.println("Verificamos si el proyecto est&aacute; registrado");
			Object object = existRegister(session, Table.PROJECT, "id", rol.getIdproject());
			if ( (object != null) &&  (object instanceof BOProject))
			{
				System.out.println("Verificamos si name del rol registrado para el proyecto");

				// A match needs both this project id and this exact name, untrimmed, so " Dev" and
				// "Dev" count as different names here.
				if (existRegister(session, Table.ROL, "idproject", rol.getIdproject(), "name", rol.getName() ) != null)
					throw new ExceptionControl(ExceptionControl.MSG_ROL_NAME_REGISTER);


				System.out.println("Casteamos a objBOProject");
				BOProject objBOProject = (BOProject)object;

				System.out.println("Instanciamos clase BORol");
				// The role is built on the BOProject instance loaded in this session, so the new
				// row is linked to that project entity and not to a bare id.
				BORol newBORol = new BORol(objBOProject, rol.getName());

				System.out.println("Actualizamos");
				session.saveOrUpdate(newBORol);

				System.out.println("Realizamos Commit");
				session.flush();

				System.out.println("Retornamos Objeto Actualizado");
				return newBORol.getTORol();

			} else
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

		} finally {
			System.out.println("Cerramos Sesion");
			closeSession(session);
		}
	}

	/**
	 * Lists the roles of a project in TORol's natural order after checking that the project
	 * exists. Only project.getId() is read, so a transfer object carrying just the id is enough. A
	 * null project throws NullPointerException inside the try, which comes back as
	 * ExceptionControl.
	 */
	@Override
	public List<TORol> listRolProject(TOProject project) throws ExceptionControl {

		// Abrir sesion en BBDD
		org.hibernate.classic.Session session = sessionFactory.openSession();

		try {

			System.out.println("Verificamos si el proyecto est&aacute; registrado");
			Object object = existRegister(session, Table.PROJECT, "id", project.getId());
			if ( (object != null) &&  (object instanceof BOProject)){

				System.out.println("Obtenemos los roles registrados en un proyecto");
				// Roles are selected by project id in the query itself; the instanceof filter
				// below only drops rows of any other type.
				List resultados = getRegisters(session, Table.ROL, "idproject",project.getId());

				System.out.println("Construimos la lista de los roles de un proyecto");
				List<TORol> listado = new ArrayList<TORol>();
				for (Object objeto : resultados) {
					if (objeto instanceof BORol)
						listado.add(((BORol) objeto).getTORol());
				}

				//Devolver registros ordenados
				System.out.println("Ordenamos la lista de los roles de un proyecto");
				Collections.sort(listado);
				System.out.println("retornamos la lista de los roles de un proyecto");
				return listado;

			}else
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

		} catch (Exception objException) {
			throw new ExceptionControl(objException.getMessage());
		} finally {
			closeSession(session);
		}
	}


	/**
	 * Renames a role after checking that it belongs to projectId. The name is compared, searched
	 * and stored trimmed.
	 */
	@Override
	public TORol modifyRolProject(int projectId, int rolId, String name) throws ExceptionControl {

		// Abrir sesion en BBDD
		Session session = sessionFactory.openSession();
		try {

			//Comprobamos que el proyecto y el Rol esté registrado
			Object objProject = existRegister(session, Table.PROJECT, "id", projectId);
			// Both lookups are by id alone; the role's own project is compared with projectId
			// below, so a role id that belongs to another project is refused with
			// MSG_PROJECT_ID_INVALID.
			Object objRol = existRegister(session, Table.ROL, "id", rolId);
			if ( (objProject != null) &&  (objProject instanceof BOProject) &&
				 (objRol != null) && (objRol instanceof BORol) )
			{

					System.out.println("Casteamos a objBOProject");
					BOProject objBOProject = (BOProject)objProject;

					System.out.println("Casteamos a objBORol");
					// An unknown project, an unknown role and a role from another project all end
					// in the same MSG_PROJECT_ID_INVALID message.
					BORol objBORol = (BORol)objRol;

					//Verificar si corresponde al proyecto
					if ( objBORol.getIdproject().getId() != objBOProject.getId() )
					{
						System.out.println("Identificador de Proyecto no coincide con el de rol");
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
					}

					//Verificamos que no existe el nuevo nombre que quieres asignar
					if (!objBORol.getName().equals(name.trim()) )
					{
						// The trimmed name, the one stored, is searched among the roles of this
						// project only, as createRolProject does.
						Object objTem = existRegister(session, Table.ROL, "idproject", projectId, "name", name.trim());
						if (objTem != null)
							throw new ExceptionControl(ExceptionControl.MSG_ROL_NAME_REGISTER);
					}

					//Actualizar nombre del rol
					objBORol.setName(name.trim());
					// A name whose trimmed form equals the stored one skips the duplicate search
					// above and is simply saved again.
					session.saveOrUpdate(objBORol);

					session.flush();

					//Devolver objeto con el rol modificado
					return objBORol.getTORol();
				}
			else
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

		} catch (Exception objException) {
			// The ExceptionControl thrown inside the try, for a mismatch or a taken name, is
			// caught here and rebuilt from its message.
			throw new ExceptionControl(objException.getMessage());
		} finally {
			closeSession(session);
		}
	}


	/**
	 * Removes a role together with the user-role rows that grant it and the workflows that start
	 * from it, each workflow's next-state rows going before the workflow. Unlike deleteProject and
	 * deleteWorkFlowProject, nothing is flushed between the groups: every delete queued here is
	 * sent by the single flush at the end.
	 */
	@Override
	public void deleteRolProject(int projectId, int rolId) throws ExceptionControl
	{
		// Abrir sesion en BBDD
		Session session = sessionFactory.openSession();

		try {

			//Comprobamos que el proyecto y el Rol esté registrado
			Object objProject = existRegister(session, Table.PROJECT, "id", projectId);
			Object objRol = existRegister(session, Table.ROL, "id", rolId);
			if ( (objProject != null) &&  (objProject instanceof BOProject) &&
				 (objRol != null) && (objRol instanceof BORol) )
			{

					System.out.println("Casteamos a objBOProject");
					BOProject objBOProject = (BOProject)objProject;

					System.out.println("Casteamos a objBORol");
					BORol objBORol = (BORol)objRol;

					//Verificar si corresponde al proyecto
					if ( objBORol.getIdproject().getId() != objBOProject.getId() )
					{
						System.out.println("Identificador de Proyecto no coincide con el de rol");
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
					}

					// Verificamos si existen usuarios asociados al rol
					System.out.println("Obtenemos los usuarios que tienen este rol asignado");
					// Assignments are found by role id only; since a role points at a single
					// project, these are exactly the grants of this role.
					List resultados = getRegisters(session, Table.USERROL, "idrol", objBORol.getId());

					System.out.println("Usuarios con este rol:" + resultados.size());
					for (Object objTemRol : resultados)
						if (objTemRol instanceof BOUserRol)
							session.delete(objTemRol);


					// Verificamos si existen workflows asociados al rol
					System.out.println("Obtenemos los workspace que tienen este rol asignado");
					// Only workflows whose role is this one are selected; next-state rows of other
					// workflows are not touched, because those rows point at states, not roles.
					resultados = getRegisters(session, Table.WORKFLOW, "idrol", objBORol.getId());

					System.out.println("WorkFlow con este rol:" + resultados.size());
					for (Object objtemWorkFlow : resultados)
					{
						if (objtemWorkFlow instanceof BOWorkFlow) {
							BOWorkFlow objBOWorkFlow = (BOWorkFlow)objtemWorkFlow;
							for (BOWorkFlow_State objBOWorkflownext : objBOWorkFlow.getIdstate_next() )
								session.delete(objBOWorkflownext);

							// The workflow delete is queued after its next-state rows, which
							// reference it.
							session.delete(objBOWorkFlow);
						}
					}

					//Eliminamos rol
					session.delete(objBORol);
					// The role delete is queued last, after every assignment and workflow that
					// referenced it, and this flush sends all of them.
					session.flush();

		 		} else
					throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

		} catch (Exception objException) {
			throw new ExceptionControl(objException.getMessage());
		} finally {
			closeSession(session);
		}
	}


	/**
	 * Returns a role only when both ids exist and the role belongs to projectId. An unknown
	 * project, an unknown role and a role from another project all report MSG_PROJECT_ID_INVALID.
	 * With no catch block, that ExceptionControl leaves as thrown.
	 */
	@Override
	public TORol  getRolProject(int projectId, int rolId)  throws ExceptionControl
	{
		//Establecer sesión contra base de datos
		System.out.println("Abrimos sesi&oacute;n de Hibernate");
		org.hibernate.classic.Session session = sessionFactory.openSession();

		try {

			//Comprobar que el proyecto esté registrado
			System.out.println("Comprobamos que el proyecto est&aacute; registrado");
			Object objProject = existRegister(session, Table.PROJECT, "id", projectId);

			//Comprobar que el rol esté registrado
			System.out.println("Comprobamos que el rol est&aacute; registrado");
			Object objRol = existRegister(session, Table.ROL, "id", rolId);
			if ( (objProject != null) &&  (objProject instanceof BOProject) &&
				 (objRol != null) && (objRol instanceof BORol) )
			{

					System.out.println("Casteamos a objBOProject");
					BOProject objBOProject = (BOProject)objProject;

					System.out.println("Casteamos a objBORol");
					BORol objBORol = (BORol)objRol;

					//Verificar si corresponde al proyecto
					if ( objBORol.getIdproject().getId() != objBOProject.getId() )
					{
						System.out.println("Identificador de Proyecto no coincide con el de rol");
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
					}

					//Devolver datos del rol
					System.out.println("Retornamos Datos deL Rol");
					return objBORol.getTORol();

				}
				else
				{
					//El proyecto o el rol no están registrado
					System.out.println("Rol no existe");
					throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
				}
		} finally {
			System.out.println("Cerramos sesi&oacute;n");
			closeSession(session);
		}
	}

	///  FIN de metodos de roles

	// METODOS PARA MANEJAR ESTADOS DE UN PROYECTO

	@Override
	public TOState createStateProject(TOState state) throws ExceptionControl {

		//Entramos en método createStateProject
		System.out.println("Entramos en M&eacute;todo createStateProject");
		// Same flow as createRolProject, applied to states: the project must exist and no state of
		// that project may already carry the name, compared exactly as passed and untrimmed.
		if (state == null)
			throw new ExceptionControl(ExceptionControl.MSG_PROJECT_PARAM_NULL);

		//Abrimos session con Hibernate
		System.out.println("Abrimos sesi&oacute;n de Hibernate");
		Session session = sessionFactory.openSession();
		try {

			System.out.println("Verificamos si el proyecto est&aacute; registrado");
			Object object = existRegister(session, Table.PROJECT, "id", state.getIdproject());
			if ( (object != null) &&  (object instanceof BOProject))
			{
				System.out.println("Verificamos si name del estado registrado para el proyecto");

				// A two-field match on project id and name, so names only need to be unique inside
				// one project.
				if (existRegister(session, Table.STATE, "idproject", state.getIdproject(), "name", state.getName() ) != null)
					throw new ExceptionControl(ExceptionControl.MSG_STATE_NAME_REGISTER);


				System.out.println("Casteamos a objBOProject");
				BOProject objBOProject = (BOProject)object;

				System.out.println("Instanciamos clase BOState");
				// The state is built on the project loaded in this session, like the role in
				// createRolProject.
				BOState newBOState = new BOState(objBOProject, state.getName());

				System.out.println("Actualizamos");
				session.saveOrUpdate(newBOState);

				System.out.println("Realizamos Commit");
				session.flush();

				System.out.println("Retornamos Objeto Actualizado");
				return newBOState.getTOState();

			} else
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

		} finally {
			System.out.println("Cerramos Sesion");
			closeSession(session);
		}
	}

	/**
	 * Lists a project's states in TOState's natural order after checking the project exists; only
	 * project.getId() is read, and any failure, including a null project, comes back as
	 * ExceptionControl.
	 */
	@Override
	public List<TOState> listStateProject(TOProject project) throws ExceptionControl {

		// Abrir sesion en BBDD
		org.hibernate.classic.Session session = sessionFactory.openSession();

		try {

			System.out.println("Verificamos si el proyecto est&aacute; registrado");
			Object object = existRegister(session, Table.PROJECT, "id", project.getId());
			if ( (object != null) &&  (object instanceof BOProject)){

				System.out.println("Obtenemos los estados registrados en un proyecto");
				List resultados = getRegisters(session, Table.STATE, "idproject",project.getId());

				System.out.println("Construimos la lista de los estados de un proyecto");
				List<TOState> listado = new ArrayList<TOState>();
				for (Object objeto : resultados) {
					if (objeto instanceof BOState)
						listado.add(((BOState) objeto).getTOState());
				}

				//Devolver registros ordenados
				System.out.println("Ordenamos la lista de los estados de un proyecto");
				Collections.sort(listado);
				System.out.println("retornamos la lista de los estados de un proyecto");
				return listado;

			}else
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

		} catch (Exception objException) {
			throw new ExceptionControl(objException.getMessage());
		} finally {
			closeSession(session);
		}
	}


	/**
	 * Renames a state after checking that it belongs to projectId. The name is compared, searched
	 * and stored trimmed.
	 */
	@Override
	public TOState modifyStateProject(int projectId, int stateId, String name) throws ExceptionControl {

		// Abrir sesion en BBDD
		Session session = sessionFactory.openSession();
		try {

			//Comprobamos que el proyecto y el Estado esté registrado
			Object objProject = existRegister(session, Table.PROJECT, "id", projectId);
			// As in modifyRolProject, both lookups are by id alone and the state's project is
			// compared with projectId afterwards, so a state from another project is refused.
			Object objState = existRegister(session, Table.STATE, "id", stateId);
			if ( (objProject != null) &&  (objProject instanceof BOProject) &&
				 (objState != null) && (objState instanceof BOState) )
			{

					System.out.println("Casteamos a objBOProject");
					BOProject objBOProject = (BOProject)objProject;

					System.out.println("Casteamos a objBOState");
					BOState objBOState = (BOState)objState;

					//Verificar si corresponde al proyecto
					if ( objBOState.getIdproject().getId() != objBOProject.getId() )
					{
						System.out.println("Identificador de Proyecto no coincide con el de estado");
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
					}

					//Verificamos que no existe el nuevo nombre que quieres asignar
					if (!objBOState.getName().equals(name.trim()) )
					{
						// Same rule as for roles: the trimmed name is searched among the states of
						// this project only.
						Object objTem = existRegister(session, Table.STATE, "idproject", projectId, "name", name.trim());
						if (objTem != null)
							throw new ExceptionControl(ExceptionControl.MSG_STATE_NAME_REGISTER);
					}

					//Actualizar nombre del estado
					objBOState.setName(name.trim());
					// An unchanged trimmed name skips the search above and is saved again as is.
					session.saveOrUpdate(objBOState);

					session.flush();

					//Devolver objeto con el Estado modificado
					return objBOState.getTOState();
				}
			else
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

		} catch (Exception objException) {
			throw new ExceptionControl(objException.getMessage());
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Deletes a state and every workflow link to it. A workflow that starts from the state is
	 * removed with all of its next-state rows; a workflow that starts elsewhere keeps itself and
	 * loses only the next-state rows that lead to this state. The state goes last, in the final
	 * flush.
	 */
	@Override
	public void deleteStateProject(int projectId, int stateId) throws ExceptionControl
	{
		// Abrir sesion en BBDD
		Session session = sessionFactory.openSession();

		try {

			//Comprobamos que el proyecto y el Estado esté registrado
			Object objProject = existRegister(session, Table.PROJECT, "id", projectId);
			Object objState = existRegister(session, Table.STATE, "id", stateId);
			if ( (objProject != null) &&  (objProject instanceof BOProject) &&
				 (objState != null) && (objState instanceof BOState) )
			{

					BOProject objBOProject = (BOProject)objProject;

					//Recuperamos Estado a eliminar
					BOState objBOState = (BOState)objState;

					//Verificar si corresponde al proyecto
					if ( objBOState.getIdproject().getId() != objBOProject.getId() )
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

					// Obtenemos los workflows del proyecto del estado
					List resultados = getRegisters(session, Table.WORKFLOW, "idproject", objBOState.getIdproject().getId());

					//Recorreremos Workflows relacionados con el proyecto
					for (Object objtemWorkFlow : resultados)
					{
						// Workflows were fetched for the whole project rather than by state
						// because the state can appear either as a workflow's start state or as a
						// next-state target; both cases are tested with equals against the state
						// loaded in this session.
						boolean isCurrentState = false; //Se marca si el workflow parte del estado a eliminar
						if (objtemWorkFlow instanceof BOWorkFlow) {
							BOWorkFlow objBOWorkFlow = (BOWorkFlow)objtemWorkFlow;

							//Workflow está relacionado con el estado actual
							if (objBOWorkFlow.getIdstate().equals(objBOState))
								isCurrentState = true;

							//Recorremos los estados asignados al WorkFlow y eliminamos wf+estado ó estado - wf
							for (BOWorkFlow_State objBOWorkflownext : objBOWorkFlow.getIdstate_next() )
							{
								//Workflow se relaciona con el estado actual, eliminar todos los estados asociados
								// Ó el estado actual está relacionado al workflow
								if ((isCurrentState) || objBOWorkflownext.getIdstate().equals(objBOState) )
									session.delete(objBOWorkflownext);
							}

							// Example: deleting state S with workflows W1 (starts at S, next rows
							// to T and S) and W2 (starts at T, next rows to S and U): W1 loses
							// both rows and is deleted, W2 loses only its row to S and keeps its
							// row to U and itself. The flush sends the row deletes before the
							// workflow delete is queued.
							if (isCurrentState) //Estado actual relacionado al workflow,eliminarlo
							{
								session.flush();
								session.delete(objBOWorkFlow);
							}
						}
					}

					//Eliminamos el Estado
					session.delete(objBOState);

					// The state is flushed only after every workflow and next-state row that
					// pointed at it has been queued for deletion.
					session.flush();

		 		} else
					throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

		} catch (Exception objException) {
			throw new ExceptionControl(objException.getMessage());
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns a state only when both ids exist and the state belongs to projectId; every failure
	 * reports MSG_PROJECT_ID_INVALID and leaves without rewrapping, since there is no catch block.
	 */
	@Override
	public TOState  getStateProject(int projectId, int stateId)  throws ExceptionControl
	{
		//Establecer sesión contra base de datos
		System.out.println("Abrimos sesi&oacute;n de Hibernate");
		org.hibernate.classic.Session session = sessionFactory.openSession();

		try {

			//Comprobar que el proyecto esté registrado
			System.out.println("Comprobamos que el proyecto est&aacute; registrado");
			Object objProject = existRegister(session, Table.PROJECT, "id", projectId);

			//Comprobar que el Estado esté registrado
			System.out.println("Comprobamos que el estado est&aacute; registrado");
			Object objState = existRegister(session, Table.STATE, "id", stateId);
			if ( (objProject != null) &&  (objProject instanceof BOProject) &&
				 (objState != null) && (objState instanceof BOState) )
			{

					System.out.println("Casteamos a objBOProject");
					BOProject objBOProject = (BOProject)objProject;

					System.out.println("Casteamos a objBOState");
					BOState objBOState = (BOState)objState;

					//Verificar si corresponde al proyecto
					if ( objBOState.getIdproject().getId() != objBOProject.getId() )
					{
						System.out.println("Identificador de Proyecto no coincide con el del estado");
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
					}

					//Devolver datos del estado
					System.out.println("Retornamos Datos del Estado");
					return objBOState.getTOState();

				}
				else
				{
					//El proyecto o el estado no están registrado
					System.out.println("Estado no existe");
					throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
				}
		} finally {
			System.out.println("Cerramos sesi&oacute;n");
			closeSession(session);
		}
	}

	/// Fin de metodos para Estados

	// METODOS PARA MANEJAR WORKFLOW DE UN PROYECTO

	@Override
	public TOWorkFlow createWorkFlowProject(TOWorkFlow workflow) throws ExceptionControl
	{

		//Entramos en método createWorkFlowProject
		System.out.println("Entramos en M&eacute;todo createWorkFlowProject");
		// Creates a workflow from a project id, a role id and a start state id, then adds any next
		// states listed in the transfer object. The checks run in order: project, role in that
		// project, state in that project, and no existing workflow for the same role and start
		// state.
		if (workflow == null)
			throw new ExceptionControl(ExceptionControl.MSG_PROJECT_PARAM_NULL);

		//Abrimos session con Hibernate
		System.out.println("Abrimos sesi&oacute;n de Hibernate");
		Session session = sessionFactory.openSession();
		try {

			System.out.println("Verificamos si el proyecto est&aacute; registrado");
			Object objproject = existRegister(session, Table.PROJECT, "id", workflow.getIdproject());
			if ( (objproject == null) ||  !(objproject instanceof BOProject))
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

			System.out.println("Verificamos si el rol est&aacute; registrado");
			// The role must exist and belong to this project; this two-field lookup checks both at
			// once, where the modify and delete methods compare the project after loading by id.
			Object objrol = existRegister(session, Table.ROL, "id", workflow.getIdrol(), "idproject", workflow.getIdproject() );
			if ( (objrol == null) || ! (objrol instanceof BORol))
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ROL_NOT_DEFINE);

			System.out.println("Verificamos si el estado est&aacute; registrado");
			Object objState = existRegister(session, Table.STATE, "id", workflow.getIdstate() , "idproject", workflow.getIdproject() );
			if ( (objState == null) || ! (objState instanceof BOState))
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_STATE_NOT_DEFINE);

			System.out.println("Verificamos si rol + estado esta registrado para el proyecto");
			// A project holds at most one workflow for each role and start state pair; a second
			// one fails with MSG_PROJECT_WORKFLOW_EXIST.
			Object objTemp = existRegister(session, Table.WORKFLOW, "idproject", workflow.getIdproject() , "idrol", workflow.getIdrol(), "idstate", workflow.getIdstate() );
			if ( objTemp != null)
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_WORKFLOW_EXIST);

			System.out.println("Casteamos a objBOProject");
			BOProject objBOProject = (BOProject)objproject;

			System.out.println("Casteamos a objBORol");
			BORol objBORol = (BORol)objrol;

			System.out.println("Casteamos a objBOState");
			BOState objBOState = (BOState)objState;

			System.out.println("Instanciamos clase BOWorkFlow");
			// The workflow is built on the three entities loaded in this session, so it links to
			// those rows rather than to the raw ids.
			BOWorkFlow newBOWorkFlow = new BOWorkFlow(objBOProject, objBORol, objBOState );

			System.out.println("Actualizamos");
			session.saveOrUpdate(newBOWorkFlow);

			System.out.println("Realizamos Commit");
			session.flush();


			// Stays the result when the list is null or holds no TOState element.
			TOWorkFlow newTOWorkFlow = newBOWorkFlow.getTOWorkFlow();

			System.out.println("Verificamos si llegan informado una lista de estados proximos");
			// Next states are added one at a time through the public createWorkFlowStateProject,
			// each call in its own session, only after this workflow has been flushed. Those calls
			// find the workflow through newTOWorkFlow's id and project id, so that transfer object
			// must carry both.
			List<TOState> listStates = workflow.getIdstate_next();
			if (listStates != null)
			{
				System.out.println("Tratar lista de estados");
				for (TOState nextState : listStates)
				{
					// Every TOState element of the list is added; a null element is skipped.
					if (nextState != null)
					{
						System.out.println("Tratar estado de la lista");
						// Each call's result replaces newTOWorkFlow, so after the loop it is the
						// value read back after the last next state added. A failing next state
						// throws out of the loop, and the workflow and next states added before it
						// are not removed here.
						newTOWorkFlow = createWorkFlowStateProject(newTOWorkFlow, nextState);
					}
				}
			}

			System.out.println("Retornamos Objeto Actualizado");
			return newTOWorkFlow;

		} finally {
			System.out.println("Cerramos Sesion");
			closeSession(session);
		}
	}


	@Override
	public TOWorkFlow createWorkFlowStateProject(TOWorkFlow workflow, TOState state) throws ExceptionControl
	{

		//Entramos en método createWorkFlowStateProject
		System.out.println("Entramos en M&eacute;todo createWorkFlowStateProject");
		// Links an existing workflow to one next state. The workflow must belong to
		// workflow.getIdproject(), the state must belong to that same project, and the workflow
		// and state pair must not exist yet.
		if ( (workflow == null) || (state == null) )
			throw new ExceptionControl(ExceptionControl.MSG_PROJECT_PARAM_NULL);

		//Abrimos session con Hibernate
		System.out.println("Abrimos sesi&oacute;n de Hibernate");
		Session session = sessionFactory.openSession();
		try {

			System.out.println("Verificamos si el proyecto est&aacute; registrado");
			Object objproject = existRegister(session, Table.PROJECT, "id", workflow.getIdproject());
			if ( (objproject == null) ||  !(objproject instanceof BOProject))
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

			System.out.println("Verificamos si el workflow est&aacute; registrado");
			// The workflow is matched on both its id and the project id from the transfer object,
			// so a workflow id from another project is reported as not defined.
			Object objWorkFlow = existRegister(session, Table.WORKFLOW, "id", workflow.getId(), "idproject", workflow.getIdproject() );
			if ( (objWorkFlow == null) || ! (objWorkFlow instanceof BOWorkFlow))
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_WORKFLOW_NOT_DEFINE);

			System.out.println("Verificamos si el estado est&aacute; registrado");
			Object objState = existRegister(session, Table.STATE, "id", state.getId() , "idproject", workflow.getIdproject() );
			if ( (objState == null) || ! (objState instanceof BOState))
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_STATE_NOT_DEFINE);

			System.out.println("Verificamos si workflow + estado esta registrado para el proyecto");
			// Uniqueness is by workflow id and state id, so the same state may be the next state
			// of many workflows but only once for each one.
			Object objTemp = existRegister(session, Table.WORKFLOWSTATE, "idworkflow", workflow.getId() , "idstate", state.getId() );
			if ( objTemp != null)
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_WORKFLOW_STATE_EXIST);

			System.out.println("Casteamos a objBOWorkFlow");
			BOWorkFlow objBOWorkFlow = (BOWorkFlow)objWorkFlow;

			System.out.println("Casteamos a objBOState");
			BOState objBOState = (BOState)objState;

			System.out.println("Instanciamos clase BOWorkFlowState");
			// The new row links the loaded workflow to the loaded state, and is flushed before the
			// read-back below.
			BOWorkFlow_State newBOWorkFlowState = new BOWorkFlow_State(objBOWorkFlow, objBOState );

			System.out.println("Actualizamos");
			session.saveOrUpdate(newBOWorkFlowState);

			System.out.println("Realizamos Commit");
			session.flush();

			System.out.println("Retornamos Objeto Actualizado");
			// The returned value comes from getWorkFlowProject, which opens a second session while
			// this one is still open and returns the workflow together with its next states.
			return getWorkFlowProject(workflow.getIdproject(), workflow.getId() );

		} finally {
			System.out.println("Cerramos Sesion");
			closeSession(session);
		}
	}


	/**
	 * Lists a project's workflows in TOWorkFlow's natural order after checking the project exists.
	 * The items come from getTOWorkFlow, whereas getWorkFlowProject uses getTOWorkFlowStateNext.
	 * Any failure, including a null project, returns as ExceptionControl.
	 */
	@Override
	public List<TOWorkFlow> listWorkFlowProject(TOProject project) throws ExceptionControl {
		// Abrir sesion en BBDD
		org.hibernate.classic.Session session = sessionFactory.openSession();

		try {

			System.out.println("Verificamos si el proyecto est&aacute; registrado");
			Object object = existRegister(session, Table.PROJECT, "id", project.getId());
			if ( (object != null) &&  (object instanceof BOProject)){

				System.out.println("Obtenemos los workflows registrados en un proyecto");
				List resultados = getRegisters(session, Table.WORKFLOW, "idproject",project.getId());

				System.out.println("Construimos la lista de los workflows de un proyecto");
				List<TOWorkFlow> listado = new ArrayList<TOWorkFlow>();
				for (Object objeto : resultados) {
					if (objeto instanceof BOWorkFlow)
						listado.add(((BOWorkFlow) objeto).getTOWorkFlow());
				}

				//Devolver registros ordenados
				System.out.println("Ordenamos la lista de los estados de un proyecto");
				Collections.sort(listado);
				System.out.println("retornamos la lista de los workflows de un proyecto");
				return listado;

			}else
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

		} catch (Exception objException) {
			throw new ExceptionControl(objException.getMessage());
		} finally {
			closeSession(session);
		}
	}


	@Override
	public TOWorkFlow modifyWorkFlowProject(TOWorkFlow workflow) throws ExceptionControl {

		// Abrir sesion en BBDD
		Session session = sessionFactory.openSession();
		try {

			//Comprobamos que el proyecto, el workflow, el rol y el estado estén registrados
			Object objProject = existRegister(session, Table.PROJECT, "id", workflow.getIdproject());
			// Replaces the role and start state of an existing workflow; its next-state rows are
			// left as they are. All four rows are first looked up by id alone.
			Object objWorkFlow = existRegister(session, Table.WORKFLOW, "id", workflow.getId());
			Object objRol = existRegister(session, Table.ROL, "id", workflow.getIdrol());
			Object objState = existRegister(session, Table.STATE, "id", workflow.getIdstate());
			// All four lookups must succeed; any miss reports MSG_PROJECT_ID_INVALID, the same
			// message as a workflow from another project.
			if ( (objProject != null) &&  (objProject instanceof BOProject) &&
					 (objWorkFlow != null) && (objWorkFlow instanceof BOWorkFlow) &&
				     (objRol != null) && (objRol instanceof BORol) &&
					 (objState != null) && (objState instanceof BOState) )
			{

					System.out.println("Casteamos a objBOProject");
					BOProject objBOProject = (BOProject)objProject;

					System.out.println("Casteamos a objBOWorkFlow");
					BOWorkFlow objBOWorkFlow = (BOWorkFlow)objWorkFlow;

					System.out.println("Casteamos a objBORol");
					BORol objBORol = (BORol)objRol;

					System.out.println("Casteamos a objBOState");
					BOState objBOState = (BOState)objState;

					//Verificar si corresponde al proyecto
					if ( objBOWorkFlow.getIdproject().getId() != objBOProject.getId() )
					{
						System.out.println("Identificador de Proyecto no coincide con el del workflow");
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
					}

					//Verificamos que no existe workflow+rol+estado que quieres asignar
					System.out.println("Verificamos si rol + estado esta registrado para el proyecto");
					// The workflow being edited may keep its current role and state.
					Object objTemp = existRegister(session, Table.WORKFLOW, "idproject", workflow.getIdproject() , "idrol", workflow.getIdrol(), "idstate", workflow.getIdstate() );
					// Example: workflow 5 is (Dev, Open). Saving it as (Dev, Open) finds workflow
					// 5 itself and passes; saving it as (QA, Open) while workflow 8 is (QA, Open)
					// finds workflow 8 and fails with MSG_PROJECT_WORKFLOW_EXIST.
					if ( objTemp != null && !objTemp.equals(objBOWorkFlow))
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_WORKFLOW_EXIST);


					//Actualizar datos del workflow
					objBOWorkFlow.setIdrol(objBORol);
					objBOWorkFlow.setIdstate(objBOState);
					// The new role and state are set on the workflow loaded in this session, and
					// the flush below sends the update.
					session.saveOrUpdate(objBOWorkFlow);

					session.flush();

					//Devolver objeto con el workfow modificado
					return objBOWorkFlow.getTOWorkFlow();
				}
			else
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

		} catch (Exception objException) {
			throw new ExceptionControl(objException.getMessage());
		} finally {
			closeSession(session);
		}
	}


	/**
	 * Deletes one workflow together with all its next-state rows, after checking that the workflow
	 * belongs to projectId.
	 */
	@Override
	public void deleteWorkFlowProject(int projectId, int workflowId) throws ExceptionControl
	{
		// Abrir sesion en BBDD
		Session session = sessionFactory.openSession();
		try {

			//Comprobamos que el proyecto y el Workflow esté registrado
			Object objProject = existRegister(session, Table.PROJECT, "id", projectId);
			Object objWorkFlow = existRegister(session, Table.WORKFLOW, "id", workflowId);
			if ( (objProject != null) &&  (objProject instanceof BOProject) &&
					 (objWorkFlow != null) && (objWorkFlow instanceof BOWorkFlow) )
			{
					System.out.println("Casteamos a objBOProject");
					BOProject objBOProject = (BOProject)objProject;

					System.out.println("Casteamos a objBOWorkFlow");
					BOWorkFlow objBOWorkFlow = (BOWorkFlow)objWorkFlow;

					//Verificar si corresponde al proyecto
					if ( objBOWorkFlow.getIdproject().getId() != objBOProject.getId() )
					{
						System.out.println("Identificador de Proyecto no coincide con el de workflow");
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
					}

					//Eliminamos las rutas que tiene
					for (BOWorkFlow_State objBOWorkflownext : objBOWorkFlow.getIdstate_next() )
						session.delete(objBOWorkflownext);
					// The next-state rows are flushed before the workflow delete is queued, since
					// they reference the workflow.
					session.flush();

					//Eliminamos el workflow
					session.delete(objBOWorkFlow);
					session.flush();

				} else
					throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

		} catch (Exception objException) {
			throw new ExceptionControl(objException.getMessage());
		} finally {
			closeSession(session);
		}
	}


	/**
	 * Removes a single next-state row, found by workflow id and target state id, and leaves the
	 * workflow and its other rows in place.
	 */
	@Override
	public void deleteWorkFlowProject(int projectId, int workflowId, int stateNextId) throws ExceptionControl
	{
			// Abrir sesion en BBDD
			Session session = sessionFactory.openSession();
			try {

				//Comprobamos que el proyecto y el Workflow esté registrado
				Object objProject = existRegister(session, Table.PROJECT, "id", projectId);
				Object objWorkFlow = existRegister(session, Table.WORKFLOW, "id", workflowId);
				// The row is looked up directly by workflowId and stateNextId; the project check
				// below is made on the workflow, and all three lookups must succeed or
				// MSG_PROJECT_ID_INVALID is thrown.
				Object objWorkFlowState = existRegister(session, Table.WORKFLOWSTATE, "idworkflow", workflowId, "idstate", stateNextId);
				if ( (objProject != null) &&  (objProject instanceof BOProject) &&
						 (objWorkFlow != null) && (objWorkFlow instanceof BOWorkFlow) &&
						 (objWorkFlowState != null) && (objWorkFlowState instanceof BOWorkFlow_State) )
				{
						System.out.println("Casteamos a objBOProject");
						BOProject objBOProject = (BOProject)objProject;

						System.out.println("Casteamos a objBOWorkFlow");
						BOWorkFlow objBOWorkFlow = (BOWorkFlow)objWorkFlow;

						System.out.println("Casteamos a objBOWorkFlowState");
						BOWorkFlow_State objBOWorkFlowState = (BOWorkFlow_State)objWorkFlowState;

						//Verificar si corresponde al proyecto
						if ( objBOWorkFlow.getIdproject().getId() != objBOProject.getId() )
						{
							System.out.println("Identificador de Proyecto no coincide con el de workflow");
							throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
						}

						//Eliminamos la ruta
						session.delete(objBOWorkFlowState);
						session.flush();

					} else
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

			} catch (Exception objException) {
				throw new ExceptionControl(objException.getMessage());
			} finally {
				closeSession(session);
			}
	}

	/**
	 * Returns one workflow with its next states, built by getTOWorkFlowStateNext, after checking
	 * that it belongs to projectId; createWorkFlowStateProject uses it to read back its result.
	 */
	@Override
	public TOWorkFlow  getWorkFlowProject(int projectId, int workflowId)  throws ExceptionControl
	{
		org.hibernate.classic.Session session = sessionFactory.openSession();

		try {

				System.out.println("idProject="+projectId);
				System.out.println("idWorkFlow="+workflowId);
				//Comprobamos que el proyecto y el Workflow esté registrado
				Object objProject = existRegister(session, Table.PROJECT, "id", projectId);
				Object objWorkFlow = existRegister(session, Table.WORKFLOW, "id", workflowId);

				if ( (objProject != null) &&  (objProject instanceof BOProject) &&
						 (objWorkFlow != null) && (objWorkFlow instanceof BOWorkFlow) )
				{
						System.out.println("Casteamos a objBOProject");
						BOProject objBOProject = (BOProject)objProject;

						System.out.println("Casteamos a objBOWorkFlow");
						BOWorkFlow objBOWorkFlow = (BOWorkFlow)objWorkFlow;

						// The next-state collection is read here, before the project check, while
						// the session is still open.
						System.out.println("Estados definidos en el workspace="+objBOWorkFlow.getIdstate_next().size());

						//Verificar si corresponde al proyecto
						if ( objBOWorkFlow.getIdproject().getId() != objBOProject.getId() )
						{
							System.out.println("Identificador de Proyecto no coincide con el de workflow");
							throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
						}

						//Devolver el workflow con sus estados próximos
						return objBOWorkFlow.getTOWorkFlowStateNext();

					} else
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);


		} catch (Exception objException) {
			// The ExceptionControl for a missing row or a project mismatch is caught here too and
			// rebuilt from its message.
			throw new ExceptionControl(objException.getMessage());
		} finally {
			closeSession(session);
		}
	}


	// FIN DE METODOS PARA MANEJAR WORKFLOW

	// METODOS PARA MANEJAR USERROL DE UN PROYECTO

	@Override
	public TOUserRol createUserRolProject(TOUserRol userrol) throws ExceptionControl {

		//Entramos en método createUserRolProject
		System.out.println("Entramos en M&eacute;todo createUserRolProject");
		// Grants a project role to a user. The project must exist, the user must exist, the role
		// must belong to the project, and the same user, role and project triple may exist only
		// once; for example user 3 may hold both "Dev" and "QA" in project 1, but not "Dev" twice.
		if (userrol == null)
			throw new ExceptionControl(ExceptionControl.MSG_PROJECT_PARAM_NULL);

		//Abrimos session con Hibernate
		System.out.println("Abrimos sesi&oacute;n de Hibernate");
		Session session = sessionFactory.openSession();
		try {

			System.out.println("Verificamos si el proyecto est&aacute; registrado");
			Object objproject = existRegister(session, Table.PROJECT, "id", userrol.getIdproject());
			if ( (objproject == null) ||  !(objproject instanceof BOProject))
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

			System.out.println("Verificamos si el user est&aacute; registrado");
			// Users are looked up by id alone, with no project filter, since a user is not tied to
			// a project here.
			Object objUser = existRegister(session, Table.USER, "id", userrol.getIduser());
			if ( (objUser == null) ||  !(objUser instanceof BOUser))
				throw new ExceptionControl(ExceptionControl.MSG_USER_ID_INVALID);

			System.out.println("Verificamos si elrol est&aacute; registrado");
			Object objRol = existRegister(session, Table.ROL, "id", userrol.getIdrol(), "idproject", userrol.getIdproject() );
			if ( (objRol == null) || ! (objRol instanceof BORol))
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ROL_NOT_DEFINE);

			System.out.println("Verificamos si user + rol esta registrado para el proyecto");
			// The three-field match blocks a repeat of the same assignment but allows the same
			// user with another role of this project.
			Object objTem = existRegister(session, Table.USERROL, "iduser", userrol.getIduser() , "idrol", userrol.getIdrol(), "idproject", userrol.getIdproject() );
			if ( objTem != null)
				throw new ExceptionControl(ExceptionControl.MSG_PROJECT_USER_ROL_EXIST);

			System.out.println("Casteamos a objBOUser");
			BOUser objBOUser = (BOUser)objUser;

			System.out.println("Casteamos a objBORol");
			BORol objBORol = (BORol)objRol;

			System.out.println("Casteamos a objBOProject");
			BOProject objBOProject = (BOProject)objproject;

			System.out.println("Instanciamos clase BOUserRol");
			// The assignment stores the user, the role and the project as loaded entities from
			// this session.
			BOUserRol newBOUserRol = new BOUserRol(objBOUser, objBORol, objBOProject );

			System.out.println("Actualizamos");
			session.saveOrUpdate(newBOUserRol);

			System.out.println("Realizamos Commit");
			session.flush();

			System.out.println("Retornamos Objeto Actualizado");
			return newBOUserRol.getTOUserRol();

		} finally {
			System.out.println("Cerramos Sesion");
			closeSession(session);
		}
	}


	/**
	 * Lists a project's user-role rows in TOUserRol's natural order; an unknown project throws
	 * inside the try and comes back through the catch with the same message.
	 */
	@Override
	public List<TOUserRol> listUserRolProject(TOProject project) throws ExceptionControl {

		// Abrir sesion en BBDD
		org.hibernate.classic.Session session = sessionFactory.openSession();
			try {

				System.out.println("Verificamos si el proyecto est&aacute; registrado");
				Object objproject = existRegister(session, Table.PROJECT, "id", project.getId());
				if ( (objproject == null) ||  !(objproject instanceof BOProject))
					throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

				System.out.println("Obtenemos los usuarios y sus roles registrados en un proyecto");
				List resultados = getRegisters(session, Table.USERROL, "idproject",project.getId());

				System.out.println("Construimos la lista de los userrols de un proyecto");
				List<TOUserRol> listado = new ArrayList<TOUserRol>();
				for (Object objeto : resultados) {
					if (objeto instanceof BOUserRol)
						listado.add(((BOUserRol) objeto).getTOUserRol());
				}

				//Devolver registros ordenados
				System.out.println("Ordenamos la lista de los usuarios-roles de un proyecto");
				Collections.sort(listado);
				System.out.println("retornamos la lista de los usuarios-roles de un proyecto");
				return listado;

			} catch (Exception objException) {
				throw new ExceptionControl(objException.getMessage());
			} finally {
				closeSession(session);
			}
	}

	/**
	 * Deletes one user-role row after checking that it belongs to projectId; the user and the role
	 * themselves stay.
	 */
	@Override
	public void deleteUserRolProject(int projectId, int userRolId) throws ExceptionControl {

		// Abrir sesion en BBDD
		Session session = sessionFactory.openSession();

		try {

			//Comprobamos que el proyecto y el UserRol esté registrado
			Object objProject = existRegister(session, Table.PROJECT, "id", projectId);
			// The assignment is found by its own id; its project is compared with projectId below
			// before it is deleted.
			Object objUserRol = existRegister(session, Table.USERROL, "id", userRolId);
			if ( (objProject != null) &&  (objProject instanceof BOProject) &&
				 (objUserRol != null) && (objUserRol instanceof BOUserRol) )
			{
					System.out.println("Casteamos a objBOProject");
					BOProject objBOProject = (BOProject)objProject;

					System.out.println("Casteamos a objBOUserRol");
					BOUserRol objBOUserRol = (BOUserRol)objUserRol;

					//Verificar si corresponde al proyecto
					if ( objBOUserRol.getIdproject().getId() != objBOProject.getId() )
					{
						System.out.println("Identificador de Proyecto no coincide con el de user-rol");
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
					}

					//Eliminamos user-rol
					session.delete(objBOUserRol);
					session.flush();

		 		} else
					throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

		} catch (Exception objException) {
			throw new ExceptionControl(objException.getMessage());
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns one user-role row as a transfer object, only when both ids exist and the row belongs
	 * to projectId; every failure reports MSG_PROJECT_ID_INVALID.
	 */
	@Override
	public TOUserRol  getUserRolProject(int projectId, int userRolId)  throws ExceptionControl
	{
		org.hibernate.classic.Session session = sessionFactory.openSession();

		try {

				//Comprobamos que el proyecto y el UserRol esté registrado
				Object objProject = existRegister(session, Table.PROJECT, "id", projectId);
				Object objUserRol = existRegister(session, Table.USERROL, "id", userRolId);

				if ( (objProject != null) &&  (objProject instanceof BOProject) &&
						 (objUserRol != null) && (objUserRol instanceof BOUserRol) )
				{
						System.out.println("Casteamos a objBOProject");
						BOProject objBOProject = (BOProject)objProject;

						System.out.println("Casteamos a objBOUserRol");
						BOUserRol objBOUserRol = (BOUserRol)objUserRol;

						//Verificar si corresponde al proyecto
						if ( objBOUserRol.getIdproject().getId() != objBOProject.getId() )
						{
							System.out.println("Identificador de Proyecto no coincide con el de user-rol");
							throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);
						}

						// Reached only after the project comparison has passed, so the row
						// returned always belongs to projectId.
						return objBOUserRol.getTOUserRol();

					} else
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);


		} catch (Exception objException) {
			throw new ExceptionControl(objException.getMessage());
		} finally {
			closeSession(session);
		}
	}


	/// FIn de metodos para manejar UserRol de un Proyecto

	@Override
	public TOProject	createProjectFrom(TOProject nuevoProyecto, int idProjectFrom)	throws ExceptionControl
	{
		//Entramos en método createProjectFrom
				if (nuevoProyecto == null)
					throw new ExceptionControl(ExceptionControl.MSG_PROJECT_PARAM_NULL);

				//Abrimos session con Hibernate
				Session session = sessionFactory.openSession();
				// Creates a new project and copies into it the roles, states, workflows with next
				// states, and user-role assignments of project idProjectFrom. Source roles and
				// states are recreated under the same names; each copied workflow, next-state row
				// and assignment then finds its new role or state by that name in the new project.
				// Example: source role "Dev" and state "Open" become new rows, and a source
				// workflow (Dev, Open) becomes a workflow of the new project that points at those
				// new rows.
				try {
					System.out.println("Verificamos si prefix_code del proyecto registrado");
					Object object = existRegister(session, Table.PROJECT, "prefix_code", nuevoProyecto.getPrefix_code());
					if (object != null)
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_PREFIX_CODE_REGISTER);

					System.out.println("Verificamos si name del proyecto registrado");
					object = existRegister(session, Table.PROJECT, "name", nuevoProyecto.getName());
					if (object != null)
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_NAME_REGISTER);

					//Verificar que exista proyecto que se copia
					System.out.println("Verificamos si idProjectFrom se encuentra registrado");
					// Only existence is tested for the source id; the prefix code and name checks
					// come first, so a taken name is reported before a bad source id.
					object = existRegister(session, Table.PROJECT, "id", idProjectFrom);
					if (object == null)
						throw new ExceptionControl(ExceptionControl.MSG_PROJECT_ID_INVALID);

					System.out.println("Instanciamos clase BOProject");
					//Creamos nuevo proyecto
					BOProject newProject = new BOProject(nuevoProyecto);

					System.out.println("Actualizamos");
					session.saveOrUpdate(newProject);

					System.out.println("Realizamos Commit");
					// The new project is flushed before any copy is built, because every copied
					// row is attached to it.
					session.flush();


					System.out.println("idprojectTo  ="+newProject.getId());
					System.out.println("idprojectFrom="+idProjectFrom);
					//Copiar Roles del proyecto que se copia sobre el proyecto destino
					System.out.println("Alta de Roles");
					List listaObjetos = getRegisters(session, Table.ROL, "idproject", idProjectFrom);
					for(Object objeto : listaObjetos)
					{
						if (objeto instanceof BORol)	{
							// Each copied role keeps only the source name and is attached to the
							// new project.
							BORol objTemp = new BORol(newProject, ((BORol) objeto).getName());
							session.saveOrUpdate(objTemp);
						}
					}
					// Flushing the new roles here, and the new states below, puts them in the
					// database before the name lookups in the workflow and user-role steps search
					// for them.
					session.flush();

					//Copiar Estados
					System.out.println("Alta de Estados");
					listaObjetos = getRegisters(session, Table.STATE, "idproject", idProjectFrom);
					for(Object objeto : listaObjetos)
					{
						if (objeto instanceof BOState)	{
							BOState objTemp = new BOState(newProject, ((BOState) objeto).getName());
							session.saveOrUpdate(objTemp);
						}
					}
					session.flush();

					//Copiar WorkFlows
					System.out.println("Alta de WorkFlows");
					listaObjetos = getRegisters(session, Table.WORKFLOW, "idproject", idProjectFrom);
					for(Object objeto : listaObjetos)
					{
						if (objeto instanceof BOWorkFlow)	{
							//Obtener los nuevos Ids segun el nombre
							BOWorkFlow	objWorkFlowFrom = (BOWorkFlow) objeto;
							// Lookups by project id and name in the new project; they depend on
							// names being unique within a project, which the create and modify
							// methods here keep.
							BORol objNewRol = (BORol)existRegister(session, Table.ROL, "idproject", newProject.getId(), "name", objWorkFlowFrom.getIdrol().getName());
							BOState objNewState = (BOState)existRegister(session, Table.STATE, "idproject", newProject.getId(), "name", objWorkFlowFrom.getIdstate().getName());

							//Crear nueva ruta
							BOWorkFlow objTemp = new BOWorkFlow(newProject, objNewRol, objNewState);
							session.saveOrUpdate(objTemp);
							// Each new workflow is flushed before its next-state rows are created,
							// since those rows reference it.
							session.flush();

							//Copiar Estados de WorkFlows
							System.out.println("Alta de Estados de WorkFlows");
							for (BOWorkFlow_State objStateFrom :objWorkFlowFrom.getIdstate_next())
							{
								//Obtener nuevo STate segun el nombre
								BOState objNewStateNext = (BOState)existRegister(session, Table.STATE, "idproject", newProject.getId(), "name", objStateFrom.getIdstate().getName());

								//Crear nuevo estado para el workflow asignado
								BOWorkFlow_State objNewWorkFlowState = new BOWorkFlow_State(objTemp, objNewStateNext );
								session.saveOrUpdate(objNewWorkFlowState);
							}
							session.flush();
						}
					}

					//Copiar NuevosUser-Rols
					System.out.println("Alta de User-Rols");
					listaObjetos = getRegisters(session, Table.USERROL, "idproject", idProjectFrom);
					for(Object objeto : listaObjetos)
					{
						if (objeto instanceof BOUserRol)	{

							//Obtener el POJO
							BOUserRol objUserRolFrom = (BOUserRol) objeto;

							//Obtener Objeto User
							BOUser objNewUser = (BOUser)existRegister(session, Table.USER, "id", objUserRolFrom.getIduser().getId());

							//Obtener Objeto Rol asignado al nuevo Proyecto
							BORol objNewRol = (BORol)existRegister(session, Table.ROL, "idproject", newProject.getId(), "name", objUserRolFrom.getIdrol().getName());

							//Crear nueva asignación
							BOUserRol objTemp = new BOUserRol(objNewUser, objNewRol, newProject );
							// Users are shared, not copied: the new assignment points at the same
							// user as the source row, paired with the new project and with the new
							// project's role of the same name.
							session.saveOrUpdate(objTemp);
						}
					}
					session.flush();

					System.out.println("Retornamos Objeto Actualizado");
					// The returned transfer object comes from the project inserted at the start;
					// none of the copied rows are part of it.
					return newProject.getTOProject();
				} finally {
					System.out.println("Cerramos Sesion");
					closeSession(session);
				}
	}

}
