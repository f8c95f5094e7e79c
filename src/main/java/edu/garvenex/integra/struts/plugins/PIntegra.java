/*
 * Reads a properties file when Struts starts the module. Its "interfaces" key holds a
 * comma-separated list of names, and for each name the class under "factory." plus that name is
 * loaded. That class name is then stored as a servlet-context attribute keyed by the interface
 * name. The file path comes from the factories property, set before init, or DEFAULT_PATH when it
 * is null.
 */
package edu.garvenex.integra.struts.plugins;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletException;

import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;

public class PIntegra implements PlugIn
{
	/**
	 * Ruta por defecto del fichero que contiene los factories
	 */
	public static final String DEFAULT_PATH="/WEB-INF/config/business-factories.properties";
	
	/**
	 * Ruta del fichero que contiene los factories
	 */
	protected String factories;

	/**
	 * @return the factories
	 */
	public String getFactories()
	{
		return factories;
	}

	/**
	 * @param factories the factories to set
	 */
	public void setFactories(String factories)
	{
		this.factories = factories;
	}

	public void destroy()
	{
	}

	public void init(ActionServlet servlet, ModuleConfig config) throws ServletException
	{
		File fbusiness;
		Properties propi;
		StringTokenizer ainterfaces;
		String sInterface;
		String sClass;
		
		if(factories==null)
			factories=DEFAULT_PATH;
		try
		{
			// The path is taken relative to the web application's real root directory.
			fbusiness = new File(servlet.getServletContext().getRealPath("/")+factories);
			if(!fbusiness.exists() || !fbusiness.canRead())
				throw new ServletException("Error: No se puede acceder al fichero: "+factories);
			propi = new Properties();
			try (FileInputStream in = new FileInputStream(fbusiness)) {
				propi.load(in);
			}
			if(!propi.containsKey("interfaces"))
				throw new ServletException("Error: No existe la clave 'interfaces'en el fichero: "+factories);
			else
			{
				// Tokens are trimmed, so "a, b" requires the keys "factory.a" and "factory.b"; an
				// empty value registers nothing.
				ainterfaces=new StringTokenizer(propi.getProperty("interfaces"),",");
				while(ainterfaces.hasMoreTokens())
				{
					sInterface = ainterfaces.nextToken().trim();
					if(!propi.containsKey("factory."+sInterface))
						throw new ServletException("Error: No existe la clave: "+"factory."+sInterface+",en el fichero: "+factories);
					else
					{
						sClass = propi.getProperty("factory."+sInterface);
						try
						{
							// Loading only proves the class exists and initializes it; the context
							// attribute holds the name string, not an instance.
							Class.forName(sClass);
							// Registra la clase factory bajo el nombre de su interfaz
							servlet.getServletContext().setAttribute(sInterface,sClass);
						} 
						catch (ClassNotFoundException ce)
						{
							throw new ServletException("Error: No se puede encontrar la clase: "+sClass);
						}
					}
				}
			}
		} 
		catch (Exception e)
		{
			// Every failure, including the ServletExceptions thrown above, is rewrapped with only
			// its message, so the original cause and stack trace are not kept.
			throw new ServletException(e.getMessage());
		}
	
	}

}
