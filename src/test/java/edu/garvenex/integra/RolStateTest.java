/*
 * Exercises the pages for a project's roles and states as an administrator, checking the returned
 * HTML and the rows read back with query and count. Both tests follow the same order: create,
 * list, edit form, rename, delete. Each also creates a second project that holds the target name,
 * which shows that names only need to be unique inside one project. The state test also checks
 * which workflow rows disappear when a state they use is deleted.
 */
package edu.garvenex.integra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;

/**
 * Roles y estados de un proyecto (DAProject).
 */
public class RolStateTest extends IntegraTestBase {

	@Before
	public void signinAdmin() throws Exception {
		signin("admin", "admin");
	}

	@Test
	public void rolesCreateListRenameDelete() throws Exception {
		createProject("ROL", "Proyecto de roles", "_nil_");
		String id = projectId("ROL");
		// The create form's heading shows the project's code and name, loaded from the id alone.
		assertContains(get("projectRol.do?cmd=createRolProject&id=" + id), "Nuevo rol del proyecto ROL - Proyecto de roles");
		assertContains(post("projectRol.do", "cmd", "createRolProject", "sec", "1", "idproject", id, "prefix_code", "ROL",
				"nameP", "Proyecto de roles", "name", "Analista"), "Rol Analista creado.");
		// The duplicate check is reached without prefix_code and nameP, so only idproject and name
		// matter for it.
		assertContains(post("projectRol.do", "cmd", "createRolProject", "sec", "1", "idproject", id, "name", "Analista"),
				"Ya existe un rol con ese nombre.");
		// An empty name is rejected before anything is stored, so the count below stays at one.
		assertContains(post("projectRol.do", "cmd", "createRolProject", "sec", "1", "idproject", id, "name", ""),
				"El campo Nombre del Rol es obligatorio.");
		assertEquals("1", count("rol", id));
		String rol = query("select id from rol where idproject=" + id);
		assertContains(get("projectRol.do?cmd=listRolProject&id=" + id), "<td>Analista</td>");
		assertContains(get("projectRol.do?cmd=getRolProjectModif&idproject=" + id + "&idrol=" + rol), "value=\"Analista\"");
		// Revisor now exists in another project, so renaming this project's role to it must still
		// succeed.
		createProject("RO2", "Otro proyecto de roles", "_nil_");
		post("projectRol.do", "cmd", "createRolProject", "sec", "1", "idproject", projectId("RO2"), "name", "Revisor");
		assertContains(post("projectRol.do", "cmd", "modifyRolProject", "idproject", id, "id", rol, "name", "Revisor"),
				"Rol Revisor modificado.");
		assertEquals("Revisor", query("select name from rol where id=" + rol));
		assertContains(get("projectRol.do?cmd=getRolProjectDelete&idproject=" + id + "&idrol=" + rol), "borrar el rol Revisor");
		String page = post("projectRol.do", "cmd", "deleteRolProject", "idproject", id, "id", rol);
		assertContains(page, "Rol borrado.");
		// The page returned after deleting is the refreshed list, which no longer shows the role.
		assertFalse(page.contains("Revisor"));
		assertEquals("0", count("rol", id));
	}

	@Test
	public void statesCreateListRenameDeleteAlsoWhenUsedInTheWorkflow() throws Exception {
		// fullProject gives the states Abierto and Cerrado and a workflow entry that uses them, as
		// the queries below expect.
		String id = fullProject("EST");
		assertContains(post("projectState.do", "cmd", "createStateProject", "sec", "1", "idproject", id, "name", "Abierto"),
				"Ya existe un estado con ese nombre.");
		assertContains(post("projectState.do", "cmd", "createStateProject", "sec", "1", "idproject", id, "name", "Revisado"),
				"Estado Revisado creado.");
		String page = get("projectState.do?cmd=listStateProject&id=" + id);
		assertContains(page, "<td>Abierto</td>");
		assertContains(page, "<td>Revisado</td>");
		String revised = query("select id from state where name='Revisado' and idproject=" + id);
		// Renaming to a name already taken in the same project is refused, just as creating that
		// name is.
		assertContains(post("projectState.do", "cmd", "modifyStateProject", "idproject", id, "id", revised, "name", "Abierto"),
				"Ya existe un estado con ese nombre.");
		createProject("ES2", "Otro proyecto de estados", "_nil_");
		post("projectState.do", "cmd", "createStateProject", "sec", "1", "idproject", projectId("ES2"), "name", "Aprobado");
		assertContains(post("projectState.do", "cmd", "modifyStateProject", "idproject", id, "id", revised, "name", "Aprobado"),
				"Estado Aprobado modificado.");
		assertEquals("Aprobado", query("select name from state where id=" + revised));
		assertContains(post("projectState.do", "cmd", "deleteStateProject", "idproject", id, "id", revised), "Estado borrado.");

		// Abierto is the workflow entry's own state, while Cerrado is only its next state, so
		// deleting each one triggers a different cascade.
		String open = query("select id from state where name='Abierto' and idproject=" + id);
		String closed = query("select id from state where name='Cerrado' and idproject=" + id);
		assertContains(get("projectState.do?cmd=getStateProjectDelete&idproject=" + id + "&idstate=" + closed), "borrar el estado Cerrado");
		page = post("projectState.do", "cmd", "deleteStateProject", "idproject", id, "id", closed);
		assertContains(page, "Estado borrado.");
		assertFalse(page.contains("Cerrado"));
		// Deleting a next state removes its workflow_state links but keeps the entry, so one
		// workflow row remains.
		assertEquals("0", query("select count(*) from workflow_state where idstate=" + closed));
		assertEquals("1", count("workflow", id));
		// Deleting the state the entry itself uses removes the whole entry, leaving no workflow
		// rows and no states.
		post("projectState.do", "cmd", "deleteStateProject", "idproject", id, "id", open);
		assertEquals("0", count("workflow", id));
		assertEquals("0", count("state", id));
	}
}
