/*
 * Serves as the abstract base of the dispatch actions and holds the forward names and the request
 * and session keys they share. Business managers are created on each call by loading a class whose
 * name is stored as a servlet context attribute. The execute override post-processes each forward
 * that DispatchAction returns. The helpers read the TOUser that sign-in stores under SESSION_USER
 * to give the user id and the role checks.
 */
package edu.garvenex.integra.struts.actions;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.business.functions.IBCommonManagerImpl;
import edu.garvenex.integra.business.interfaces.IBAuthManager;
import edu.garvenex.integra.business.interfaces.IBConfigManager;
import edu.garvenex.integra.business.interfaces.IBInfoManager;
import edu.garvenex.integra.business.interfaces.IBProjectManager;
import edu.garvenex.integra.business.interfaces.IBUserManager;
import edu.garvenex.integra.business.objects.transfers.TOUser;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public abstract class DACommom extends DispatchAction {

  // definimos página de forward
  public static final String VIEW_GLOBAL_INDEX = "Index";
  public static final String VIEW_GLOBAL_ERROR = "?page=ErrorGeneral";

  // definimos mensajes estándares de lectura
  public static final String SUCESS = "sucess";
  public static final String FAIL = "fail";

  /**
   * Key under which the signed-in TOUser is kept in the session.
   */
  public static final String SESSION_USER = "userInfo";
  public static final String SESSION_FILTER_PROJECT = "filterProject";
  public static final String SESSION_FILTER_USER = "filterUser";

  /**
   * Reads the class name from the context attribute IBConfigManager and instantiates it through
   * its no-argument constructor, giving a new object on each call. A missing attribute makes
   * Class.forName fail with NullPointerException, and a class that does not implement the
   * interface fails the cast with ClassCastException. The four factories below follow the same
   * pattern, each with its own attribute name.
   */
  protected IBConfigManager createIBConfigManager() throws InstantiationException,
      IllegalAccessException, ClassNotFoundException {
    return (IBConfigManager) Class
        .forName((String) getServlet().getServletContext().getAttribute("IBConfigManager"))
        .newInstance();
  }

  protected IBAuthManager createIBAuthManager() throws InstantiationException,
      IllegalAccessException, ClassNotFoundException {
    return (IBAuthManager) Class
        .forName((String) getServlet().getServletContext().getAttribute("IBAuthManager"))
        .newInstance();
  }

  protected IBUserManager createIBUserManager() throws InstantiationException,
      IllegalAccessException, ClassNotFoundException {
    return (IBUserManager) Class
        .forName((String) getServlet().getServletContext().getAttribute("IBUserManager"))
        .newInstance();
  }

  protected IBProjectManager createIBProjectManager() throws InstantiationException,
      IllegalAccessException, ClassNotFoundException {
    return (IBProjectManager) Class
        .forName((String) getServlet().getServletContext().getAttribute("IBProjectManager"))
        .newInstance();
  }

  protected IBInfoManager createIBInfoManager() throws InstantiationException,
      IllegalAccessException, ClassNotFoundException {
    return (IBInfoManager) Class
        .forName((String) getServlet().getServletContext().getAttribute("IBInfoManager"))
        .newInstance();
  }

  // Si no se pasa la comprobación la página queda en " ": se recorta la ruta para que el forward
  // lleve a la pantalla principal y no a "/index.jsp ".
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
      HttpServletResponse response) throws Exception {
    // DispatchAction picks the subclass method named by the request parameter configured on the
    // mapping, so the trimming below applies to every action method.
    ActionForward forward = super.execute(mapping, form, request, response);
    // The trimmed copy keeps the redirect flag of the original forward.
    if (forward != null && forward.getPath() != null && forward.getPath().endsWith(" "))
      forward = new ActionForward(forward.getPath().trim(), forward.getRedirect());
    return forward;
  }

  // Dirige a una página de error
  protected ActionForward processException(Class c, Exception e, String s, ActionMapping mapping,
      HttpServletRequest request) {
    // Stores the details under zClass, type, message and transaction, then forwards to the Index
    // path plus ?page=error.
    request.setAttribute("zClass", c.getName());
    request.setAttribute("type", e.getClass().getName());
    request.setAttribute("message", e.getMessage());
    request.setAttribute("transaction", s);
    ActionForward forward = mapping.findForward(VIEW_GLOBAL_INDEX);
    e.printStackTrace();
    return new ActionForward(forward.getPath() + "?page=error");
  }

  /**
   * Returns the id of the session TOUser. When the session holds no TOUser, it throws
   * ExceptionControl with MSG_USER_ID_INVALID.
   */
  protected int getUserId(HttpServletRequest request) throws ExceptionControl {
    // getSession creates a session if none exists, so these reads never see a null session.
    Object object = request.getSession().getAttribute(SESSION_USER);
    if (object != null && object instanceof TOUser) {
      return ((TOUser) object).getId();
    } else
      throw new ExceptionControl(ExceptionControl.MSG_USER_ID_INVALID);
  }



  /**
   * True only when the session user's type string equals the text of the ADMINISTRADOR constant;
   * with no TOUser in the session it returns false.
   */
  protected boolean isAdmin(HttpServletRequest request) {
    Object object = request.getSession().getAttribute(SESSION_USER);
    if (object != null && object instanceof TOUser) {
      return (((TOUser) object).getType().equals(IBCommonManagerImpl.TypeAutoriz.ADMINISTRADOR.toString()));
    } else
      return false;
  }

  /**
   * Exact string match against the AVANZADO text, so a user passes only the check whose constant
   * text equals its type.
   */
  protected boolean isAvanzado(HttpServletRequest request) {
    Object object = request.getSession().getAttribute(SESSION_USER);
    if (object != null && object instanceof TOUser) {
      return (((TOUser) object).getType().equals(IBCommonManagerImpl.TypeAutoriz.AVANZADO.toString()));
    } else
      return false;
  }

  protected boolean isNormal(HttpServletRequest request) {
    Object object = request.getSession().getAttribute(SESSION_USER);
    if (object != null && object instanceof TOUser) {
      return (((TOUser) object).getType().equals(IBCommonManagerImpl.TypeAutoriz.NORMAL.toString()));
    } else
      return false;
  }

}
