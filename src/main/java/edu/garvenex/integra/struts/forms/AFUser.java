package edu.garvenex.integra.struts.forms;

import edu.garvenex.integra.business.functions.IBCommonManagerImpl;
import edu.garvenex.integra.business.objects.transfers.TOUser;
import edu.garvenex.integra.lib.utils.Validations;

import org.apache.struts.action.ActionErrors;

/**
 * 
 * Formulario para gestion de usuarios.
 *
 */
public class AFUser extends AFCommon
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Longitud mínima del nombre de usuario
	 */
	public static final int LOGIN_MIN_LENGTH=5;
	/**
	 * Longitud máxima del nombre de usuario
	 */
	public static final int LOGIN_MAX_LENGTH=20;
	/**
	 * Longitud mínima del password del usuario
	 */
	public static final int PASSWORD_MIN_LENGTH=5;
	/**
	 * Longitud máxima del password del usuario
	 */
	public static final int PASSWORD_MAX_LENGTH=20;

	/**
	 * Identificador de usuario.
	 */
	private String id;
	/**
	 * Nombre de usuario
	 */
	private String login;
	/**
	 * Password de usuario
	 */
	private String password;
	/**
	 * Nombre real del usuario.
	 */
	private String name;
	/**
	 * Empresa a la que pertenece el usuario.
	 */
	private String company;
	/**
	 * Correo electrónico del usuario.
	 */
	private String email;
	/**
	 * Intentos fallidos
	 */
	private String intentos;
	/**
	 * Bloqueado
	 */
	private String locked;
	/**
	 * Tipo de usuario
	 */
	private String type;
	/**
	 * Fecha de el último acceso al sistema.
	 */
	private String last_login;
	
	/**
	 * Nombre de filtro para seleccionar los usuarios por nombre de usuario.
	 */
	private String filtroLogin;
	/**
	 * Nombre de filtro para seleccionar los usuarios por nombre.
	 */
	private String filtroName;
	/**
	 * Nombre de filtro para seleccionar los usuarios por nombre de empresa.
	 */
	private String filtroCompany;
	/**
	 * Nombre de filtro para seleccionar los usuarios por email.
	 */
	private String filtroEmail;
	/**
	 * Nombre de filtro para seleccionar los usuarios por tipo de usuario.
	 */
	private String filtroType;

	/**
	 * Método para validar la creación de un usuario
	 * @return errores de validación
	 */
	public ActionErrors validateCreateUser()
	{
		// Reset first so errors left over from an earlier validation are not returned again. Each
		// check below adds at most one error for its field, and all fields are checked even after
		// one fails.
		clearErrors();
		
		validateLogin();
		
		validatePassword();
		
		validateName();
		
		validateEmail();
		
		validateType();

		return errors;
	}

	/**
	 * Método para validar la modificación de un usuario
	 * @return errores de validación
	 */
	public ActionErrors validateModifyUser()
	{
		// Same checks as creation, so a modification also requires a valid password.
		clearErrors();
		
		validateLogin();
		
		validatePassword();
		
		validateName();

		validateEmail();	
		
		validateType();

		return errors;
	}
	
	/**
	 * Método para copiar propiedades
	 * @param usuario
	 */
	public void copyProperties(TOUser usuario)
	{
		// A null user leaves every field of the form unchanged.
		if(usuario!=null)
		{
			this.id = Integer.toString(usuario.getId());
			this.login = usuario.getLogin();
			this.password = usuario.getPassword();
			this.name = usuario.getName();
			this.company = usuario.getCompany();
			this.email = usuario.getEmail();
			// Numeric and boolean values are kept as text, e.g. 3 attempts becomes "3" and an
			// unlocked user becomes "false".
			this.setIntentos(Integer.toString(usuario.getIntentos()));
			this.locked = Boolean.toString(usuario.getLocked());
			this.type = usuario.getType();
			// A null last access is replaced by a fixed placeholder, so last_login is never null
			// after a copy.
			if(usuario.getLast_login()!=null)
				this.last_login = usuario.getLast_login().toString();
			else
				this.last_login = "01-01-0001 01:01:01";
			System.out.println("last_login="+last_login);
		}
	}


	
	/**
	 * Método para validar el nombre de usuario
	 */
	private void validateLogin()
	{
		// The emptiness check comes first, so the length error only appears for a non-empty login.
		// The allowed length is bounded by LOGIN_MIN_LENGTH (5) and LOGIN_MAX_LENGTH (20).
		if (Validations.isEmpty(this.login))
			ErrorFieldEmpty("login","Login");
		else if(!Validations.isInRange(this.login, LOGIN_MIN_LENGTH, LOGIN_MAX_LENGTH))
			ErrorFieldOutRange("login", "Login",LOGIN_MIN_LENGTH,LOGIN_MAX_LENGTH);
	}

	/**
	 * Método para validar la contraseña del usuario
	 */
	private void validatePassword()
	{
		// Same rule as the login: an empty value gets the empty error, otherwise the length must
		// be within 5 and 20.
		if (Validations.isEmpty(this.password))
			ErrorFieldEmpty("password","Password");
		else if(!Validations.isInRange(this.password, PASSWORD_MIN_LENGTH, PASSWORD_MAX_LENGTH))
			ErrorFieldOutRange("password", "Password",PASSWORD_MIN_LENGTH,PASSWORD_MAX_LENGTH);
	}

	/**
	 * Método para validar el nombre del usuario
	 */
	private void validateName()
	{
		// The name is only required, with no length or format rule. The company is not validated
		// at all.
		if (Validations.isEmpty(this.name))
			ErrorFieldEmpty("name", "Nombre");
	}

	
	/**
	 * Método para validar el email del usuario
	 */
	private void validateEmail()
	{
		// An empty email and a malformed one report different errors.
		if (Validations.isEmpty(this.email))
			ErrorFieldEmpty("email", "Correo Electr&oacute;nico");
		else if(!Validations.isEmail(this.email))
			ErrorFieldInvalid("email", "Correo Electr&oacute;nico");
	}
	
	/**
	 * Método para validar el tipo de usuario
	 */
	private void validateType()
	{
		if (Validations.isEmpty(this.type))
			ErrorFieldEmpty("type", "Tipo de usuario");
		else
		{
			// The value is trimmed before comparison, so " Administrador " is rejected too. The
			// comparison is case-sensitive.
			if(this.type.trim().equals(IBCommonManagerImpl.TypeAutoriz.ADMINISTRADOR.toString()))
				ErrorFieldInvalid("type", "Tipo de Usuario");
		}
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getLogin()
	{
		return login;
	}

	public void setLogin(String login)
	{
		this.login = login;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getCompany()
	{
		return company;
	}

	public void setCompany(String company)
	{
		this.company = company;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getIntentos()
	{
		return intentos;
	}

	public void setIntentos(String intentos)
	{
		this.intentos = intentos;
	}

	public String getLocked()
	{
		return locked;
	}

	public void setLocked(String locked)
	{
		this.locked = locked;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getLast_login()
	{
		return last_login;
	}

	public void setLast_login(String last_login)
	{
		this.last_login = last_login;
	}

	public String getFiltroLogin()
	{
		return filtroLogin;
	}

	public void setFiltroLogin(String filtroLogin)
	{
		this.filtroLogin = filtroLogin;
	}

	public String getFiltroCompany()
	{
		return filtroCompany;
	}

	public void setFiltroCompany(String filtroCompany)
	{
		this.filtroCompany = filtroCompany;
	}

	public String getFiltroEmail()
	{
		return filtroEmail;
	}

	public void setFiltroEmail(String filtroEmail)
	{
		this.filtroEmail = filtroEmail;
	}

	public String getFiltroType()
	{
		return filtroType;
	}

	public void setFiltroType(String filtroType)
	{
		this.filtroType = filtroType;
	}

	public String getFiltroName()
	{
		return filtroName;
	}

	public void setFiltroName(String filtroName)
	{
		this.filtroName = filtroName;
	}

}
