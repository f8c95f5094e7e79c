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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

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

	/** Primer grupo de la expresión en la página. */
	protected static String find(String page, String regex) {
		Matcher m = Pattern.compile(regex).matcher(page);
		assertTrue("Falta " + regex + " en:\n" + page, m.find());
		return m.group(1);
	}
}
