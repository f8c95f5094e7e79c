package edu.garvenex.integra.business.interfaces;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.business.objects.transfers.TOConfig;

import java.util.List;

/**
 * Reads and changes three groups of configuration parameters: email notification, user and
 * project.
 */
public interface IBConfigManager {
	
	/**
	 * Permite modificar los parametros de configuración del envío de notificaciones de eventos.
	 * @param name
	 * @param value
	 * @return config
	 * @exception ExceptionControl
	 */
	public TOConfig modifyConfigEmail(String name,String value) throws ExceptionControl;
	
	/**
	 * Permite consultar los parametros de configuración del envío de notificaciones de eventos.
	 * @return configs
	 * @exception ExceptionControl
	 */
	public List<TOConfig> listConfigEmail() throws ExceptionControl;
	
	/**
	 * Permite modificar los parametros de configuración del usuario.
	 * @param name
	 * @param value
	 * @return config
	 * @exception ExceptionControl
	 */
	public TOConfig modifyConfigUser(String name,String value) throws ExceptionControl;
	
	/**
	 * Permite consultar los parametros de configuración del usuario.
	 * @return configs
	 * @exception ExceptionControl
	 */
	public List<TOConfig> listConfigUser() throws ExceptionControl;
	
	/**
	 * Permite modificar los parametros de configuración del proyecto.
	 * @param name
	 * @param value
	 * @return config
	 * @exception ExceptionControl
	 */
	public TOConfig modifyConfigProject(String name,String value) throws ExceptionControl;
	
	/**
	 * Permite consultar los parametros de configuración del proyecto.
	 * @return configs
	 * @exception ExceptionControl
	 */
	public List<TOConfig> listConfigProject() throws ExceptionControl;

	/**
	 * Permite consultar los parametros de configuración.
	 * @return configs
	 * @exception ExceptionControl
	 */
	public List<TOConfig> listConfig() throws ExceptionControl;
	
	/**
	 * Permite consultar los datoas de un parametros de configuración.
	 * @param configID
	 * @return config
	 * @exception ExceptionControl
	 */
	public TOConfig getConfig(int configID) throws ExceptionControl;
}
