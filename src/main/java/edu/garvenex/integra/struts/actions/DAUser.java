package edu.garvenex.integra.struts.actions;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.business.interfaces.IBUserManager;
import edu.garvenex.integra.business.objects.transfers.TOUser;
import edu.garvenex.integra.lib.utils.Validations;
import edu.garvenex.integra.struts.forms.AFUser;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * User administration actions. Every handler checks isAdmin first and forwards to the Index
 * mapping's path with one of the VIEW_ query strings appended.
 */
public class DAUser extends DACommom {

	/**
	 * The view constants are query strings that are appended to the Index forward path, not full
	 * paths.
	 */
	public static final String VIEW_ADMIN_CREATE_USER = "?opt=admin&page=UserNew";

	public static final String VIEW_ADMIN_LIST_USER = "?opt=admin&page=UserList";

	public static final String VIEW_ADMIN_USER_INFO = "?opt=admin&page=UserInfo";

	public static final String VIEW_ADMIN_USER_MODIF = "?opt=admin&page=UserModif";

	public static final String VIEW_ADMIN_USER_DELETE = "?opt=admin&page=UserDelete";

	/**
	 * The ACTION_ values equal the handler method names and are also written to the "action"
	 * attribute of the general error page.
	 */
	public static final String ACTION_CREATE_USER = "createUser";

	public static final String ACTION_UNLOCK_USER = "unlockUser";

	public static final String ACTION_DELETE_USER = "deleteUser";

	public static final String ACTION_GET_USER = "getUser";

	public static final String ACTION_LIST_USER = "listUser";

	public static final String ACTION_EMAIL_USER = "emailDatUser";

	/**
	 * This key holds Boolean true after create and modify, but the action name string (unlockUser,
	 * deleteUser, emailDatUser) after list actions, so pages reading it must accept both types.
	 */
	public static final String SUCESS = "sucess";

	public static final String FAIL = "fail";

	public static final String USER = "user";

	public static final String LIST_USER = "listUser";

	/**
	 * Alta de usuario
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward createUser(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		// Stays a single space when the admin check or the form check fails, so the forward then
		// points at the Index path with only " " appended.
		String destiny = " ";

		// Comprobación de que el usuario que está dando de alta un usuario
		// es un administrador de la aplicación
		if (isAdmin(request) && form instanceof AFUser) {

			AFUser vUser = (AFUser) form;

			// Comprobación de errores
			ActionErrors errors = vUser.validateCreateUser();

			// Any validation error returns to the create view without calling the manager.
			if (errors.size() > 0) {
				// Añadir errores al jsp
				addErrors(request, errors);
				destiny = VIEW_ADMIN_CREATE_USER;
			} else {

				TOUser user;

				// Extraer información del usuario
				boolean locked = Boolean.parseBoolean(vUser.getLocked());
				// The id is 0 because the manager assigns the real one. Boolean.parseBoolean
				// yields true only for "true" in any case, so null, "" or "yes" create an unlocked
				// user.
				user = new TOUser(vUser.getLogin(), vUser.getPassword(),
						vUser.getName(), vUser.getCompany(), vUser.getEmail(),
						0, locked, vUser.getType());

				try {
					IBUserManager eIBUserManager = this.createIBUserManager();
					// The user returned by the manager, not the one that was built, is what the
					// view gets under USER.
					user = eIBUserManager.createUser(user);
					request.setAttribute(USER, user);
					request.setAttribute(SUCESS, true);
					destiny = VIEW_ADMIN_CREATE_USER;
				} catch (ExceptionControl ce) {
					request.setAttribute(FAIL, ce.getMessage());
					destiny = VIEW_ADMIN_CREATE_USER;
				} catch (Exception e) {
					// Generar la página de Error General
					request.setAttribute("infoClass", "DAUser");
					// The general error page reads infoClass, type, message and action from the
					// request.
					request.setAttribute("type", e.getClass().getName());
					request.setAttribute("message", e.getMessage());
					request.setAttribute("action", ACTION_CREATE_USER);
					e.printStackTrace();
					destiny = VIEW_GLOBAL_ERROR;
				}
			}
		}

		// Every outcome ends here. For example, a successful list action forwards to the Index
		// path followed by "?opt=admin&page=UserList".
		ActionForward path = mapping.findForward(VIEW_GLOBAL_INDEX);
		return new ActionForward(path.getPath() + destiny);
	}

	/**
	 * Obtener datos de usuario
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward getUser(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		String destiny = " ";

		// Comprobación de que el usuario que está obteniendo los datos de un
		// usuario es un administrador de la aplicación

		if (isAdmin(request) && Validations.isInteger(request.getParameter("id"))
				&& form instanceof AFUser) {
			try {
				// The id is parsed only after Validations.isInteger accepts it. Any parse failure
				// that still occurs is caught by the generic catch.
				int idUser = Integer.parseInt(request.getParameter("id"));
				IBUserManager eIBUserManager = this.createIBUserManager();
				TOUser toUser = eIBUserManager.getUser(idUser);

				((AFUser) form).copyProperties(toUser);
				destiny = VIEW_ADMIN_USER_INFO;
			} catch (Exception e) {
				// Generar la página de Error General
				request.setAttribute("infoClass", "DAUser");
				request.setAttribute("type", e.getClass().getName());
				request.setAttribute("message", e.getMessage());
				request.setAttribute("action", ACTION_GET_USER);
				e.printStackTrace();
				destiny = VIEW_GLOBAL_ERROR;
			}
		}

		ActionForward path = mapping.findForward(VIEW_GLOBAL_INDEX);
		return new ActionForward(path.getPath() + destiny);
	}

	/**
	 * Same as getUser, but forwards to the modify view.
	 */
	public ActionForward getUserModif(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		String destiny = " ";

		// Comprobación de que el usuario que está obteniendo los datos de un
		// usuario es un administrador de la aplicación

		if (isAdmin(request) && Validations.isInteger(request.getParameter("id"))
				&& form instanceof AFUser) {
			try {
				int idUser = Integer.parseInt(request.getParameter("id"));
				IBUserManager eIBUserManager = this.createIBUserManager();
				TOUser toUser = eIBUserManager.getUser(idUser);

				((AFUser) form).copyProperties(toUser);
				destiny = VIEW_ADMIN_USER_MODIF;
			} catch (Exception e) {
				// Generar la página de Error General
				request.setAttribute("infoClass", "DAUser");
				request.setAttribute("type", e.getClass().getName());
				request.setAttribute("message", e.getMessage());
				request.setAttribute("action", ACTION_GET_USER);
				e.printStackTrace();
				destiny = VIEW_GLOBAL_ERROR;
			}
		}

		ActionForward path = mapping.findForward(VIEW_GLOBAL_INDEX);
		return new ActionForward(path.getPath() + destiny);
	}

	/**
	 * Same as getUser, but forwards to the delete confirmation view.
	 */
	public ActionForward getUserDelete(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		String destiny = " ";

		// Comprobación de que el usuario que está obteniendo los datos de un
		// usuario es un administrador de la aplicación

		if (isAdmin(request) && Validations.isInteger(request.getParameter("id"))
				&& form instanceof AFUser) {
			try {
				int idUser = Integer.parseInt(request.getParameter("id"));
				IBUserManager eIBUserManager = this.createIBUserManager();
				TOUser toUser = eIBUserManager.getUser(idUser);

				((AFUser) form).copyProperties(toUser);
				destiny = VIEW_ADMIN_USER_DELETE;
			} catch (Exception e) {
				// Generar la página de Error General
				request.setAttribute("infoClass", "DAUser");
				request.setAttribute("type", e.getClass().getName());
				request.setAttribute("message", e.getMessage());
				request.setAttribute("action", ACTION_GET_USER);
				e.printStackTrace();
				destiny = VIEW_GLOBAL_ERROR;
			}
		}

		ActionForward path = mapping.findForward(VIEW_GLOBAL_INDEX);
		return new ActionForward(path.getPath() + destiny);
	}

	/**
	 * Modificar datos de usuario
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward modifyUser(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		String destiny = " ";

		// Comprobación de que el usuario que está modificando los datos de un
		// usuario es un administrador de la aplicación
		if (isAdmin(request) && form instanceof AFUser) {
			// A non-numeric id from the form makes parseInt throw NumberFormatException, which
			// lands in the generic catch and the error page.
			try {
				AFUser vUser = (AFUser) form;

				// Comprobación de errores
				ActionErrors errors = vUser.validateModifyUser();

				if (errors.size() > 0) {
					// Añadir errores al jsp
					addErrors(request, errors);
					// Validation errors send the user back to the info view, while success and
					// business errors both go to the modify view.
					destiny = VIEW_ADMIN_USER_INFO;
				} else {
					// Extraer información del usuario
					int idUser = Integer.parseInt(vUser.getId());
					boolean locked = Boolean.parseBoolean(vUser.getLocked());
					IBUserManager eIBUserManager = this.createIBUserManager();
					TOUser user = eIBUserManager.modifyUser(idUser,
							vUser.getLogin(), vUser.getPassword(),
							vUser.getName(), vUser.getCompany(),
							vUser.getEmail(), vUser.getType(), locked);
					request.setAttribute(USER, user);
					request.setAttribute(SUCESS, true);
					destiny = VIEW_ADMIN_USER_MODIF;
				}
			} catch (ExceptionControl ce) {
				request.setAttribute(FAIL, ce.getMessage());
				destiny = VIEW_ADMIN_USER_MODIF;
			} catch (Exception e) {
				// Generar la página de Error General
				request.setAttribute("infoClass", "DAUser");
				request.setAttribute("type", e.getClass().getName());
				request.setAttribute("message", e.getMessage());
				request.setAttribute("action", ACTION_GET_USER);
				e.printStackTrace();
				destiny = VIEW_GLOBAL_ERROR;
			}
		}

		ActionForward path = mapping.findForward(VIEW_GLOBAL_INDEX);
		return new ActionForward(path.getPath() + destiny);
	}

	/**
	 * Desbloquear usuario
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward unlockUser(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		String destiny = " ";

		// Comprobación de que el usuario que está desbloqueando un usuario
		// es un administrador de la aplicación
		if (isAdmin(request) && Validations.isInteger(request.getParameter("id"))) {
			try {
				int idUser = Integer.parseInt(request.getParameter("id"));
				IBUserManager eIBUserManager = this.createIBUserManager();
				eIBUserManager.unlockUser(idUser);
				// The list is fetched after the unlock so that the list view shows the new state.
				List<TOUser> listUser = eIBUserManager.listUser();
				request.setAttribute(LIST_USER, listUser);
				request.setAttribute(SUCESS, ACTION_UNLOCK_USER);
				destiny = VIEW_ADMIN_LIST_USER;
			} catch (ExceptionControl ce) {
				request.setAttribute(FAIL, ce.getMessage());
				// After a business error the list is reloaded on its own, so the list page still
				// shows users next to the FAIL message. If that reload fails too, the error page
				// is shown instead.
				try {
					// Obtener lista de todos los usuarios
					IBUserManager eIBUserManager = this.createIBUserManager();
					List<TOUser> listUser = eIBUserManager.listUser();
					request.setAttribute(LIST_USER, listUser);
					destiny = VIEW_ADMIN_LIST_USER;
				} catch (Exception e) {
					// Generar la página de Error General
					request.setAttribute("infoClass", "DAUser");
					request.setAttribute("type", e.getClass().getName());
					request.setAttribute("message", e.getMessage());
					request.setAttribute("action", ACTION_UNLOCK_USER);
					e.printStackTrace();
					destiny = VIEW_GLOBAL_ERROR;
				}
			} catch (Exception e) {
				// Generar la página de Error General
				request.setAttribute("infoClass", "DAUser");
				request.setAttribute("type", e.getClass().getName());
				request.setAttribute("message", e.getMessage());
				request.setAttribute("action", ACTION_UNLOCK_USER);
				e.printStackTrace();
				destiny = VIEW_GLOBAL_ERROR;
			}
		}

		ActionForward path = mapping.findForward(VIEW_GLOBAL_INDEX);
		return new ActionForward(path.getPath() + destiny);
	}

	/**
	 * Borrar usuario
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward deleteUser(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		String destiny = " ";

		// Comprobación de que el usuario que está borrando un usuario
		// es un administrador de la aplicación
		if (isAdmin(request) && Validations.isInteger(request.getParameter("id"))) {
			try {
				int idUser = Integer.parseInt(request.getParameter("id"));
				IBUserManager eIBUserManager = this.createIBUserManager();
				eIBUserManager.deleteUser(idUser);
				// The list is fetched after the delete, so the removed user is no longer in it.
				List<TOUser> listUser = eIBUserManager.listUser();
				request.setAttribute(LIST_USER, listUser);
				request.setAttribute(SUCESS, ACTION_DELETE_USER);
				destiny = VIEW_ADMIN_LIST_USER;
			} catch (ExceptionControl ce) {
				request.setAttribute(FAIL, ce.getMessage());
				// Same reload as in unlockUser: FAIL stays set, and the list is fetched again for
				// the list view.
				try {
					// Obtener lista de todos los usuarios
					IBUserManager eIBUserManager = this.createIBUserManager();
					List<TOUser> listUser = eIBUserManager.listUser();
					request.setAttribute(LIST_USER, listUser);
					destiny = VIEW_ADMIN_LIST_USER;
				} catch (Exception e) {
					// Generar la página de Error General
					request.setAttribute("infoClass", "DAUser");
					request.setAttribute("type", e.getClass().getName());
					request.setAttribute("message", e.getMessage());
					request.setAttribute("action", ACTION_DELETE_USER);
					e.printStackTrace();
					destiny = VIEW_GLOBAL_ERROR;
				}
			} catch (Exception e) {
				// Generar la página de Error General
				request.setAttribute("infoClass", "DAUser");
				request.setAttribute("type", e.getClass().getName());
				request.setAttribute("message", e.getMessage());
				request.setAttribute("action", ACTION_DELETE_USER);
				e.printStackTrace();
				destiny = VIEW_GLOBAL_ERROR;
			}
		}

		ActionForward path = mapping.findForward(VIEW_GLOBAL_INDEX);
		return new ActionForward(path.getPath() + destiny);
	}

	/**
	 * Listar todos los usuarios registrados en el sistema
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward listUser(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		String destiny = " ";

		// Comprobación de que el usuario que está listando los usuarios
		// de la aplicación es un administrador
		if (isAdmin(request)) {
			try {
				// Every branch below assigns the list, so null never reaches the request.
				List<TOUser> listUser = null;
				// A form that is not an AFUser skips filtering and lists every user.
				if (form instanceof AFUser) {
					AFUser filter = (AFUser) form;
					IBUserManager eIBUserManager = this.createIBUserManager();

					// Si la aplicación está en el modo de edición de filtro
					if (!Validations.isEmpty(request.getParameter("filter"))) {
						// Si no hay información que filtrar
						if (filter.getFiltroLogin() == null
								&& filter.getFiltroName() == null
								&& filter.getFiltroCompany() == null
								&& filter.getFiltroEmail() == null
								&& filter.getFiltroType() == null) {
							// Quitar el formulario de la sesión
							request.getSession().removeAttribute(SESSION_FILTER_USER);
							// Mostrar todos los usuarios en la lista pero sin
							// filtrar
							listUser = eIBUserManager.listUser();
						} else
						// Si hay información que filtrar
						{
							// Si se seleccionó la opción "todos"
							if (filter.getFiltroType() == null) {
								filter.setFiltroType("");
							}

							// Obtener lista de usuarios
							listUser = eIBUserManager.listUser(filter
									.getFiltroLogin(), filter.getFiltroCompany(),
									filter.getFiltroEmail(), filter
											.getFiltroType());

							// Se guarda el filtro en la sesión
							request.getSession().setAttribute(SESSION_FILTER_USER, filter);
						}
					}
					// Si no hay modo de edición de filtro
					else {
						// Se obtienen los datos del formulario guardado en la
						// sesion
						Object obj = request.getSession().getAttribute(SESSION_FILTER_USER);
						// Any session value that is not an AFUser is ignored, and the full list is
						// shown.
						if (obj != null && obj instanceof AFUser) {
							AFUser filtro = (AFUser) obj;
							// A filter stored in the session gets the same null-to-"" type rule
							// before it is reused.
							if (filtro.getFiltroType() == null)
								filtro.setFiltroType("");
							listUser = eIBUserManager.listUser(
									filtro.getFiltroLogin(),
									filtro.getFiltroCompany(),
									filtro.getFiltroEmail(),
									filtro.getFiltroType());
						} else
							listUser = eIBUserManager.listUser();
					}
				} else {
					// Obtener lista de todos los usuarios
					IBUserManager eIBUserManager = this.createIBUserManager();
					listUser = eIBUserManager.listUser();
				}
				request.setAttribute(LIST_USER, listUser);
				destiny = VIEW_ADMIN_LIST_USER;
			} catch (Exception e) {
				// Generar la página de Error General
				request.setAttribute("infoClass", "DAUser");
				request.setAttribute("type", e.getClass().getName());
				request.setAttribute("message", e.getMessage());
				request.setAttribute("action", ACTION_LIST_USER);
				e.printStackTrace();
				destiny = VIEW_GLOBAL_ERROR;
			}
		}

		ActionForward path = mapping.findForward(VIEW_GLOBAL_INDEX);
		return new ActionForward(path.getPath() + destiny);
	}
	
	/**
	 * Enviar por email los datos del usuario.
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */

	public ActionForward emailDatUser(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		String destiny = " ";

		// Comprobación de que el usuario que está enviando el email
		// es un administrador de la aplicación
		if (isAdmin(request) && Validations.isInteger(request.getParameter("id"))) {
			try {
				int idUser = Integer.parseInt(request.getParameter("id"));
				IBUserManager eIBUserManager = this.createIBUserManager();
				eIBUserManager.emailDatosUser(idUser);
				List<TOUser> listUser = eIBUserManager.listUser();
				request.setAttribute(LIST_USER, listUser);
				request.setAttribute(SUCESS, ACTION_EMAIL_USER);
				destiny = VIEW_ADMIN_LIST_USER;
			} catch (ExceptionControl ce) {
				request.setAttribute(FAIL, ce.getMessage());
				// Same reload as in unlockUser, with ACTION_EMAIL_USER reported if the reload
				// itself fails.
				try {
					// Obtener lista de todos los usuarios
					IBUserManager eIBUserManager = this.createIBUserManager();
					List<TOUser> listUser = eIBUserManager.listUser();
					request.setAttribute(LIST_USER, listUser);
					destiny = VIEW_ADMIN_LIST_USER;
				} catch (Exception e) {
					// Generar la página de Error General
					request.setAttribute("infoClass", "DAUser");
					request.setAttribute("type", e.getClass().getName());
					request.setAttribute("message", e.getMessage());
					request.setAttribute("action", ACTION_EMAIL_USER);
					e.printStackTrace();
					destiny = VIEW_GLOBAL_ERROR;
				}
			} catch (Exception e) {
				// Generar la página de Error General
				request.setAttribute("infoClass", "DAUser");
				request.setAttribute("type", e.getClass().getName());
				request.setAttribute("message", e.getMessage());
				request.setAttribute("action", ACTION_EMAIL_USER);
				e.printStackTrace();
				destiny = VIEW_GLOBAL_ERROR;
			}
		}

		ActionForward path = mapping.findForward(VIEW_GLOBAL_INDEX);
		return new ActionForward(path.getPath() + destiny);
	}

}
