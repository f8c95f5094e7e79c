/*
 * Covers a project's workflow entries, their next states and its user-role assignments, mostly
 * through page requests plus one direct call to the business layer. The setup method builds a
 * fresh full project and reads the ids of its two roles and two states into fields, which every
 * test uses to fill forms and check options. The assertions show that this project starts with one
 * workflow entry, Analista - Abierto, whose next state is Cerrado, and with the administrator
 * assigned to Analista.
 */
package edu.garvenex.integra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import edu.garvenex.integra.business.functions.IBProjectManagerImpl;
import edu.garvenex.integra.business.objects.transfers.TOState;
import edu.garvenex.integra.business.objects.transfers.TOWorkFlow;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * Workflow, estados siguientes y usuarios asignados de un proyecto (DAProject).
 */
public class WorkFlowTest extends IntegraTestBase {

	/**
	 * The ids are held as strings because they come from query and go back out as form values;
	 * only the direct business call parses them.
	 */
	private String id, analyst, developer, open, closed;

	@Before
	public void projectWithRolesAndStates() throws Exception {
		signin("admin", "admin");
		// The remainder of nanoTime modulo 100000 is zero-padded after W. For example, a remainder
		// of 4213 gives W04213, so codes differ from run to run.
		String code = String.format("W%05d", System.nanoTime() % 100000);
		id = fullProject(code);
		analyst = query("select id from rol where name='Analista' and idproject=" + id);
		developer = query("select id from rol where name='Programador' and idproject=" + id);
		open = query("select id from state where name='Abierto' and idproject=" + id);
		closed = query("select id from state where name='Cerrado' and idproject=" + id);
	}

	@Test
	public void workflowCreateListModifyDelete() throws Exception {
		String page = get("projectWorkFlow.do?cmd=createWorkFlowProject&id=" + id);
		assertContains(page, "<option value=\"" + developer + "\">Programador</option>");
		// The project id is sent as both id and idproject; the new entry pairs Programador with
		// Cerrado.
		assertContains(post("projectWorkFlow.do", "cmd", "createWorkFlowProject", "sec", "1", "id", id, "idproject", id,
				"idRol", developer, "idState", closed), "Entrada Programador - Cerrado creada.");
		assertContains(post("projectWorkFlow.do", "cmd", "createWorkFlowProject", "sec", "1", "id", id, "idproject", id,
				"idRol", developer, "idState", closed), "Ya existe una entrada del workflow con ese rol y ese estado.");
		// An empty role id is reported as a missing required field.
		assertContains(post("projectWorkFlow.do", "cmd", "createWorkFlowProject", "sec", "1", "id", id, "idproject", id,
				"idRol", "", "idState", closed), "El campo C&oacute;digo Rol es obligatorio.");
		// There are two entries: the one fullProject made plus the one created above.
		assertEquals("2", count("workflow", id));
		assertContains(get("projectWorkFlow.do?cmd=listWorkFlowProject&id=" + id), "<td>Programador</td>");

		// Only the entry just created uses Programador, so this query yields a single id.
		String wf = query("select id from workflow where idrol=" + developer);
		page = get("projectWorkFlow.do?cmd=getWorkFlowProjectModif&idproject=" + id + "&idworkflow=" + wf);
		assertContains(page, "<option value=\"" + open + "\">Abierto</option>");
		assertContains(post("projectWorkFlow.do", "cmd", "modifyWorkFlowProject", "id", wf, "idproject", id,
				"idRol", developer, "idState", open), "Entrada Programador - Abierto modificada.");
		assertEquals(open, query("select idstate from workflow where id=" + wf));
		// Resubmitting the same role and state for the same entry succeeds, so the duplicate check
		// does not count the entry being modified.
		assertContains(post("projectWorkFlow.do", "cmd", "modifyWorkFlowProject", "id", wf, "idproject", id,
				"idRol", developer, "idState", open), "Entrada Programador - Abierto modificada.");
		// Switching the role to Analista with Abierto collides with the entry fullProject made.
		assertContains(post("projectWorkFlow.do", "cmd", "modifyWorkFlowProject", "id", wf, "idproject", id,
				"idRol", analyst, "idState", open), "Ya existe una entrada del workflow con ese rol y ese estado.");

		assertContains(get("projectWorkFlow.do?cmd=getWorkFlowProjectDelete&idproject=" + id + "&idworkflow=" + wf),
				"borrar la entrada Programador - Abierto");
		page = post("projectWorkFlow.do", "cmd", "deleteWorkFlowProject", "id", wf, "idproject", id);
		assertContains(page, "Entrada del workflow borrada.");
		assertFalse(page.contains("<td>Programador</td>"));
		assertEquals("1", count("workflow", id));
	}

	@Test
	public void workflowCreatedWithItsNextStates() throws Exception {
		// Calls IBProjectManagerImpl directly, passing the workflow and its list of next states in
		// one object. The returned TOWorkFlow carries the new id that the query uses.
		TOState next = new TOState(Integer.parseInt(closed), Integer.parseInt(id), null, null, "Cerrado");
		TOWorkFlow wf = new IBProjectManagerImpl().createWorkFlowProject(new TOWorkFlow(0, Integer.parseInt(id), null, null,
				Integer.parseInt(developer), null, Integer.parseInt(open), null, Arrays.asList(next)));
		assertEquals(closed, query("select idstate from workflow_state where idworkflow=" + wf.getId()));
	}

	@Test
	public void nextStatesAddListRemove() throws Exception {
		String wf = query("select id from workflow where idproject=" + id);
		assertContains(get("projectWorkFlow.do?cmd=createWorkFlowStateProject&idproject=" + id + "&id=" + wf),
				"Entrada: Analista - Abierto");
		// Index 13 of this array holds the idStateNext value, so later steps swap only that
		// element to try other next states.
		String[] form = { "cmd", "createWorkFlowStateProject", "sec", "1", "id", wf, "idproject", id,
				"idRol", analyst, "idState", open, "idStateNext", closed };
		// Cerrado is already a next state of the existing entry.
		assertContains(post("projectWorkFlow.do", form), "Ese estado ya es un estado siguiente de la entrada.");
		form[13] = open;
		// Offering the entry's own state, Abierto, as its next state is reported as invalid.
		assertContains(post("projectWorkFlow.do", form), "El campo Siguiente Estado no es v&aacute;lido.");
		post("projectState.do", "cmd", "createStateProject", "sec", "1", "idproject", id, "name", "Revisado");
		String revised = query("select id from state where name='Revisado' and idproject=" + id);
		form[13] = revised;
		assertContains(post("projectWorkFlow.do", form), "Estado siguiente a&ntilde;adido.");
		String page = get("projectWorkFlow.do?cmd=listWorkFlowStateProject&idproject=" + id + "&idworkflow=" + wf);
		assertContains(page, "<td>Cerrado</td>");
		assertContains(page, "<td>Revisado</td>");
		// A next state is removed with a GET, and the response is the refreshed list.
		page = get("projectWorkFlow.do?cmd=deleteWorkFlowStateProject&idproject=" + id + "&idworkflow=" + wf + "&idstate=" + closed);
		assertContains(page, "Estado siguiente quitado.");
		assertFalse(page.contains("<td>Cerrado</td>"));
		// Only Revisado is still linked, so the query returns a single value.
		assertEquals(revised, query("select idstate from workflow_state where idworkflow=" + wf));
	}

	@Test
	public void usersAssignListDelete() throws Exception {
		String admin = query("select id from users where login='admin'");
		assertContains(get("projectUserRol.do?cmd=createUserRolProject&id=" + id), "<option value=\"" + admin + "\">admin</option>");
		// Index 11 holds the idRol value. Admin already holds Analista, so only the role is
		// swapped in the next attempt.
		String[] form = { "cmd", "createUserRolProject", "sec", "1", "id", id, "idproject", id, "idUser", admin, "idRol", analyst };
		assertContains(post("projectUserRol.do", form), "El usuario ya tiene asignado ese rol en el proyecto.");
		form[11] = developer;
		// The message shows the user's display name, Administrador, rather than the login.
		assertContains(post("projectUserRol.do", form), "Usuario Administrador asignado al rol Programador.");
		String page = get("projectUserRol.do?cmd=listUserRolProject&id=" + id);
		assertContains(page, "<td>Analista</td>");
		assertContains(page, "<td>Programador</td>");
		String userrol = query("select id from userrol where idrol=" + developer);
		assertContains(get("projectUserRol.do?cmd=getUserRolProjectDelete&idproject=" + id + "&iduserrol=" + userrol),
				"quitar al usuario Administrador del rol Programador");
		page = post("projectUserRol.do", "cmd", "deleteUserRolProject", "id", userrol, "idproject", id);
		assertContains(page, "Asignaci&oacute;n borrada.");
		assertFalse(page.contains("<td>Programador</td>"));
		// The one assignment left is the one fullProject made.
		assertEquals("1", count("userrol", id));
	}
}
