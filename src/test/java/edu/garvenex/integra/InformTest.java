/*
 * Checks the reports area for an Avanzado user: listing, choosing INFPROJ01 and generating it for
 * a project, refusing the other reports, and keeping other user types out. One test bypasses HTTP
 * and calls the report manager directly, loading it by the class name configured for the web
 * application. Each test builds its own project through fullProject, so the expected rows are
 * known in advance.
 */
package edu.garvenex.integra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import edu.garvenex.integra.business.interfaces.IBInfoManager;
import edu.garvenex.integra.business.objects.transfers.TOInformC;
import edu.garvenex.integra.business.objects.transfers.TOProject;

import java.io.FileInputStream;
import java.util.Properties;

import org.junit.Test;

/**
 * Informes (DAInfo, IBInfoManager) de un usuario Avanzado.
 */
public class InformTest extends IntegraTestBase {

	/** Proyecto completo creado por el administrador y sesión de un usuario Avanzado. */
	private String projectAndAdvancedUser(String code) throws Exception {
		// Admin builds the full project and creates the Avanzado user, then signs out and back in
		// as that user. The returned project id belongs to admin's project, and later calls run in
		// the new session.
		signin("admin", "admin");
		String id = fullProject(code);
		// For code "INF" the login is "avinf". Each test passes a different code, so users never
		// collide in the shared database.
		String login = "av" + code.toLowerCase();
		post("user.do", "cmd", "createUser", "login", login, "password", "clave1", "name", "Avanzado " + code,
				"company", "", "email", login + "@integra.local", "type", "Avanzado");
		get("auth.do?cmd=signout");
		signin(login, "clave1");
		return id;
	}

	private static String inform(String name) throws Exception {
		// Returns the report id as text, or null if no report has that name.
		return query("select id from inform where name='" + name + "'");
	}

	@Test
	public void listChooseAndGenerateTheSummaryReport() throws Exception {
		String id = projectAndAdvancedUser("INF");
		String page = get("inform.do?cmd=listInform");
		assertContains(page, "<td>INFPROJ01</td>");
		assertContains(page, "<td>INFPROJ03</td>");
		page = get("inform.do?cmd=getInform&id=" + inform("INFPROJ01"));
		assertContains(page, "Informe INFPROJ01");
		// The chosen report's form lists the project in its selector, with the project id as the
		// option value.
		assertContains(page, "<option value=\"" + id + "\">Proyecto INF</option>");
		// An empty project id fails the integer check in AFInform.validateInform, which yields the
		// Proyecto field error.
		assertContains(post("inform.do", "cmd", "genInform", "id", inform("INFPROJ01"), "idproject", ""),
				"El campo Proyecto es obligatorio.");
		page = post("inform.do", "cmd", "genInform", "id", inform("INFPROJ01"), "idproject", id);
		assertContains(page, "Informe resumen del proyecto INF - Proyecto INF");
		assertContains(page, "<li>Analista</li>");
		assertContains(page, "<li>Cerrado</li>");
		// Expected workflow row, with its tabs, line breaks and the trailing space after "Cerrado"
		// exactly as the page renders them.
		assertContains(page, "<td>Analista</td>\n\t\t<td>Abierto</td>\n\t\t<td>Cerrado </td>");
		// The assignment row from fullProject: admin, shown as Administrador, holds the Analista
		// role.
		assertContains(page, "<td>Administrador</td><td>Analista</td>");
	}

	@Test
	public void otherReportsAreNotPermitted() throws Exception {
		String id = projectAndAdvancedUser("NOP");
		// Both other reports must be refused with the same message, and the page must again list
		// INFPROJ01 to choose from.
		for (String name : new String[] { "INFPROJ02", "INFPROJ03" }) {
			String page = post("inform.do", "cmd", "genInform", "id", inform(name), "idproject", id);
			assertContains(page, "Ese informe no est&aacute; disponible.");
			assertContains(page, "<td>INFPROJ01</td>");
		}
	}

	@Test
	public void administratorAndNormalUsersAreSentToSignIn() throws Exception {
		signin("admin", "admin");
		String page = get("inform.do?cmd=listInform");
		assertContains(page, "Bienvenido, Administrador");
		// Admin lands on the main page, shown by the welcome text, instead of the report list.
		assertFalse(page.contains("INFPROJ01"));
		post("user.do", "cmd", "createUser", "login", "normal1", "password", "clave1", "name", "Normal uno",
				"company", "", "email", "normal1@integra.local", "type", "Normal");
		get("auth.do?cmd=signout");
		signin("normal1", "clave1");
		assertFalse(get("inform.do?cmd=listInform").contains("INFPROJ01"));
		get("auth.do?cmd=signout");
		// With no session left after sign-out, even a well-formed generate request ends on the
		// sign-in page.
		page = post("inform.do", "cmd", "genInform", "id", inform("INFPROJ01"), "idproject", "1");
		assertContains(page, "Acceso al sistema");
	}

	@Test
	public void completeReportThroughTheFactoryManagerHasTheSameGroups() throws Exception {
		String id = projectAndAdvancedUser("COM");
		Properties factories = new Properties();
		// Reads the same factory file the web application uses, so the test gets the configured
		// implementation class rather than naming one.
		try (FileInputStream in = new FileInputStream("src/main/webapp/WEB-INF/config/business-factories.properties")) {
			factories.load(in);
		}
		// The class is built through its no-argument constructor by reflection and cast to the
		// interface.
		IBInfoManager manager = (IBInfoManager) Class.forName(factories.getProperty("factory.IBInfoManager"))
				.getDeclaredConstructor().newInstance();
		TOProject project = new TOProject();
		// Only the id is set on the project; informComp is expected to load everything else
		// itself, as the prefix check below shows.
		project.setId(Integer.parseInt(id));
		TOInformC inform = manager.informComp(project);
		assertEquals("COM", inform.getProject().getPrefix_code());
		// Roles come back in name order, so Analista comes before Programador.
		assertEquals("Analista", inform.getRols().get(0).getName());
		assertEquals("Programador", inform.getRols().get(1).getName());
		assertEquals(2, inform.getStates().size());
		// The single workflow entry leads from Abierto to Cerrado, as built in fullProject.
		assertEquals("Cerrado", inform.getWorkFlows().get(0).getIdstate_next().get(0).getName());
		assertEquals("Administrador", inform.getUsers().get(0).getNameUser());
	}
}
