/*
 * Drives the project pages as a signed-in administrator through the base class's post, get and
 * query helpers, then checks both the returned HTML and the database rows. Each test builds its
 * own projects under distinct prefix codes, because rows are looked up afterwards by code or id.
 * The tests cover creation with duplicate and date validation, list filtering, viewing and
 * modifying, copying from a source project, and deletion together with the rows that depend on a
 * project.
 */
package edu.garvenex.integra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

/**
 * Proyectos (DAProject) por un administrador.
 */
public class ProjectTest extends IntegraTestBase {

	/**
	 * Runs before every test, so each request below is made inside an administrator session.
	 */
	@Before
	public void signinAdmin() throws Exception {
		signin("admin", "admin");
	}

	@Test
	public void createBlankProjectRefusingDuplicatesAndInvalidDates() throws Exception {
		// The third argument is where a source project id goes, as the copy test shows. Passing
		// "_nil_" there yields a blank project.
		assertContains(createProject("BLA", "Proyecto blanco", "_nil_"), "Proyecto BLA creado.");
		// The form that createProject sends carries no opening date, so this reads back the date
		// the server stored on its own.
		assertEquals("2010-03-07", query("select fecopen from project where prefix_code='BLA'"));
		// Code and name uniqueness are checked separately. This line reuses the code with a new
		// name, and the next line reuses the name with a new code.
		assertContains(createProject("BLA", "Otro nombre", "_nil_"), "Ya existe un proyecto con ese c&oacute;digo.");
		assertContains(createProject("BLB", "Proyecto blanco", "_nil_"), "Ya existe un proyecto con ese nombre.");
		// Day 31 in month 2 is not a real date, so creation must be refused with the start-date
		// message.
		String page = post("project.do", "cmd", "createProject", "sec", "create", "prefix_code", "FEC", "name", "Fecha mala",
				"descript", "", "fecopenday", "31", "fecopenmonth", "2", "fecopenyear", "2010",
				"feccloseday", "1", "fecclosemonth", "1", "feccloseyear", "2011", "idP", "_nil_");
		assertContains(page, "El campo Fecha de Comienzo no es v&aacute;lido.");
		// projectId returns null here, which shows that no row was written for the rejected form.
		assertNull(projectId("FEC"));
	}

	@Test
	public void listFilterViewAndModifyKeepTheDates() throws Exception {
		createProject("LIS1", "Listado uno", "_nil_");
		createProject("LIS2", "Listado dos", "_nil_");
		// filterP=1 applies the filter fields. An empty prefix filter plus the name fragment "dos"
		// leaves only LIS2.
		String page = post("project.do", "cmd", "listProject", "filterP", "1", "filtroPrefix_code", "", "filtroName", "dos");
		assertContains(page, "LIS2");
		assertFalse(page.contains("LIS1"));
		// A later plain listing without filterP keeps the last filter, so LIS1 stays hidden.
		// Sending filterP=1 with no filter fields clears it.
		assertFalse(get("project.do?cmd=listProject").contains("LIS1"));
		assertContains(get("project.do?cmd=listProject&filterP=1"), "LIS1");

		String id = projectId("LIS1");
		page = get("project.do?cmd=getProject&id=" + id);
		assertContains(page, "Listado uno");
		// The detail view pads the day to two digits but not the month, and the edit form below
		// keeps the same split.
		assertContains(page, "07/3/2010");
		page = get("project.do?cmd=getProjectModif&id=" + id);
		assertContains(page, "name=\"fecopenday\" size=\"2\" value=\"07\"");
		assertContains(page, "name=\"fecopenmonth\" size=\"2\" value=\"3\"");
		assertContains(page, "name=\"fecopenyear\" size=\"4\" value=\"2010\"");
		assertContains(page, "name=\"feccloseyear\" size=\"4\" value=\"2011\"");
		// The opening date is sent back unchanged, so the queries afterwards show it survives a
		// modify while the closing date moves.
		page = post("project.do", "cmd", "modifyProject", "id", id, "prefix_code", "LIS1", "name", "Listado uno bis",
				"descript", "Otra", "fecopenday", "07", "fecopenmonth", "3", "fecopenyear", "2010",
				"feccloseday", "15", "fecclosemonth", "6", "feccloseyear", "2012");
		assertContains(page, "Proyecto LIS1 modificado.");
		assertEquals("2010-03-07", query("select fecopen from project where id=" + id));
		assertEquals("2012-06-15", query("select fecclose from project where id=" + id));
		assertEquals("Listado uno bis", query("select name from project where id=" + id));
	}

	@Test
	public void createProjectCopyingAnotherOne() throws Exception {
		// fullProject returns the id of a project with roles, states, a workflow entry and a user
		// assignment, which serves as the copy's source.
		String from = fullProject("ORI");
		assertContains(createProject("COP", "Copia del original", from), "Proyecto COP creado.");
		String to = projectId("COP");
		// Counts are taken per project id, so these confirm the rows were duplicated under the new
		// project.
		assertEquals("2", count("rol", to));
		assertEquals("2", count("state", to));
		assertEquals("1", count("userrol", to));
		// Every joined row must belong to the copy, so the workflow entry, its role, its state and
		// its next state were all remapped to the copy's own ids.
		assertEquals("Analista-Abierto-Cerrado", query("select concat(r.name,'-',s.name,'-',n.name) from workflow w"
				+ " join rol r on r.id=w.idrol join state s on s.id=w.idstate join workflow_state ws on ws.idworkflow=w.id"
				+ " join state n on n.id=ws.idstate where w.idproject=" + to + " and r.idproject=" + to
				+ " and s.idproject=" + to + " and n.idproject=" + to));
		assertEquals("Analista", query("select r.name from userrol u join rol r on r.id=u.idrol where r.idproject=" + to));
	}

	@Test
	public void deleteProjectWithAllItsParts() throws Exception {
		String id = fullProject("DEL");
		// The workflow id is read before deletion because workflow_state can only be checked
		// through its workflow.
		String wf = query("select id from workflow where idproject=" + id);
		assertContains(get("project.do?cmd=getProjectDelete&id=" + id), "Seguro que quiere borrar el proyecto");
		assertContains(post("project.do", "cmd", "deleteProject", "id", id), "Proyecto borrado.");
		assertNull(projectId("DEL"));
		for (String table : new String[] { "rol", "state", "workflow", "userrol" })
			assertEquals(table, "0", count(table, id));
		assertEquals("0", query("select count(*) from workflow_state where idworkflow=" + wf));
	}
}
