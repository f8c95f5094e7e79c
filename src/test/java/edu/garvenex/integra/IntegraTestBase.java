package edu.garvenex.integra;

import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Arranca una sola vez para todas las pruebas la aplicación tal como se une (web.xml,
 * struts-config, PIntegra, acciones, gestores y MariaDB con el esquema recién cargado) en un
 * Jetty embebido, y un servidor SMTP GreenMail en localhost:3025. Cada prueba navega con su propia
 * sesión HTTP.
 */
public abstract class IntegraTestBase {

	protected static GreenMail greenMail;
	private static String base;

	protected final CookieManager cookies = new CookieManager();
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(cookies).build();

	static {
		try {
			try (Connection c = DriverManager.getConnection("jdbc:mariadb://localhost:3306/?allowMultiQueries=true", "root", "");
					Statement st = c.createStatement()) {
				st.execute(new String(Files.readAllBytes(Paths.get("src/main/sql/integra.sql")), StandardCharsets.UTF_8));
			}
			greenMail = new GreenMail(ServerSetupTest.SMTP);
			greenMail.start();
			Server server = new Server(0);
			WebAppContext webapp = new WebAppContext("src/main/webapp", "/integra");
			webapp.setParentLoaderPriority(true);
			webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/struts-taglib-[^/]*\\.jar$");
			Configuration.ClassList.setServerDefault(server).addBefore(
					"org.eclipse.jetty.webapp.JettyWebXmlConfiguration", "org.eclipse.jetty.annotations.AnnotationConfiguration");
			server.setHandler(webapp);
			server.start();
			base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/integra/";
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** GET de una ruta relativa a la aplicación; devuelve la página. */
	protected String get(String path) throws Exception {
		return client.send(HttpRequest.newBuilder(URI.create(base + path)).build(),
				HttpResponse.BodyHandlers.ofString()).body();
	}

	/** POST de un formulario con pares nombre, valor; devuelve la página. */
	protected String post(String path, String... fields) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2)
			form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
					.append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
		return client.send(HttpRequest.newBuilder(URI.create(base + path))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form.toString())).build(),
				HttpResponse.BodyHandlers.ofString()).body();
	}

	protected String signin(String login, String password) throws Exception {
		return post("auth.do", "cmd", "signin", "login", login, "password", password);
	}

	/** Consulta de un solo valor en la base integra. */
	protected static String query(String sql) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:mariadb://localhost:3306/integra", "root", "");
				Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/** Comprueba que la página contiene el texto. */
	protected static void assertContains(String page, String text) {
		assertTrue("Falta «" + text + "» en:\n" + page, page.contains(text));
	}

	/** Crea un proyecto desde la página de alta; idP es el proyecto que se copia o _nil_. */
	protected String createProject(String code, String name, String idP) throws Exception {
		get("project.do?cmd=createProject");
		return post("project.do", "cmd", "createProject", "sec", "create", "prefix_code", code, "name", name,
				"descript", "Proyecto de prueba", "fecopenday", "07", "fecopenmonth", "3", "fecopenyear", "2010",
				"feccloseday", "31", "fecclosemonth", "12", "feccloseyear", "2011", "idP", idP);
	}

	protected static String projectId(String code) throws Exception {
		return query("select id from project where prefix_code='" + code + "'");
	}

	protected static String count(String table, String projectId) throws Exception {
		return query("select count(*) from " + table + " where idproject=" + projectId);
	}

	/** Proyecto con dos roles, dos estados, una entrada de workflow con un estado siguiente y un usuario asignado. */
	protected String fullProject(String code) throws Exception {
		createProject(code, "Proyecto " + code, "_nil_");
		String id = projectId(code);
		for (String rol : new String[] { "Analista", "Programador" })
			post("projectRol.do", "cmd", "createRolProject", "sec", "1", "idproject", id, "name", rol);
		for (String state : new String[] { "Abierto", "Cerrado" })
			post("projectState.do", "cmd", "createStateProject", "sec", "1", "idproject", id, "name", state);
		String rol = query("select id from rol where name='Analista' and idproject=" + id);
		String open = query("select id from state where name='Abierto' and idproject=" + id);
		String closed = query("select id from state where name='Cerrado' and idproject=" + id);
		post("projectWorkFlow.do", "cmd", "createWorkFlowProject", "sec", "1", "id", id, "idproject", id, "idRol", rol, "idState", open);
		String wf = query("select id from workflow where idproject=" + id);
		post("projectWorkFlow.do", "cmd", "createWorkFlowStateProject", "sec", "1", "id", wf, "idproject", id,
				"idRol", rol, "idState", open, "idStateNext", closed);
		post("projectUserRol.do", "cmd", "createUserRolProject", "sec", "1", "id", id, "idproject", id,
				"idUser", query("select id from users where login='admin'"), "idRol", rol);
		return id;
	}
}
