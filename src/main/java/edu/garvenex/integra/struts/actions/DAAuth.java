/*
 * Handles sign-in, sign-out and password-recovery requests as dispatch methods on the shared
 * action base. Each method validates the AFAuth form, calls the authentication manager built by
 * createIBAuthManager, and stores errors or flags on the request. Sign-in puts the returned TOUser
 * into the session under SESSION_USER, where the role checks in the base class read it. Sign-out
 * removes it along with the two filter attributes. Every method ends by appending its query string
 * to the path of the Index forward, so each view is a page of one index screen.
 */
package edu.garvenex.integra.struts.actions;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.business.interfaces.IBAuthManager;
import edu.garvenex.integra.business.objects.transfers.TOUser;
import edu.garvenex.integra.struts.forms.AFAuth;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class DAAuth extends DACommom {

  // defines forwards
  public static final String VIEW_AUTH_SIGNIN = "?page=SignIn";
  public static final String VIEW_AUTH_SIGNOUT = "?page=SignOut";
  public static final String VIEW_AUTH_FORGOT_PASSWORD = "?page=ForgotPassword";

  // defines actions
  public static final String ACTION_SIGNIN = "signin";
  public static final String ACTION_SIGNOUT = "signout";
  public static final String ACTION_FORGOT_PASSWORD = "forgotPassword";

  // Permite al usuario autenticarse
  public ActionForward signin(ActionMapping mapping, ActionForm form, HttpServletRequest request,
      HttpServletResponse response) {
    // A successful sign-in also leaves this value, so the user returns to the sign-in page. A form
    // that is not an AFAuth skips all work and ends here too.
    String nextpage = VIEW_AUTH_SIGNIN;
    if (form instanceof AFAuth) {
      AFAuth afauth = (AFAuth) form;
      ActionErrors errors =afauth.validateSignin();
      if (errors.size() > 0) {
        addErrors(request, errors);
        nextpage = VIEW_AUTH_SIGNIN;
      } else {
        try {
          IBAuthManager iBAuthManager = createIBAuthManager();
          TOUser user = iBAuthManager.signin(afauth.getLogin(), afauth.getPassword());
          // The session user is what getUserId and the role checks in DACommom read. It is set
          // only when signin returns without throwing, under a new session id.
          request.getSession();
          // changeSessionId throws IllegalStateException when the request has no session, which is
          // why getSession runs first.
          request.changeSessionId();
          request.getSession().setAttribute(SESSION_USER, user);
        } catch (ExceptionControl e) {
          // Business failures stay on the sign-in page with SUCESS false, and the exception
          // message becomes the message key of a form error under errorInfo.
          request.setAttribute(SUCESS, false);
          ActionErrors arr = new ActionErrors();
          arr.add("errorInfo", new ActionMessage(e.getMessage()));
          addErrors(request, arr);
          nextpage = VIEW_AUTH_SIGNIN;
        } catch (Exception e) {
          // Any other failure, including reflection errors from createIBAuthManager, goes to the
          // general error page with these details on the request.
          request.setAttribute("infoClass", "DAAuth");
          request.setAttribute("type", e.getClass().getName());
          request.setAttribute("message", e.getMessage());
          request.setAttribute("action", ACTION_SIGNIN);
          e.printStackTrace();
          nextpage = VIEW_GLOBAL_ERROR;
        }
      }
    }
    ActionForward forward = mapping.findForward(VIEW_GLOBAL_INDEX);
    String path = forward.getPath();
    // For example, an Index path of /index.jsp gives /index.jsp?page=SignIn.
    nextpage = path + nextpage;
    return new ActionForward(nextpage);

  }

  // Cierre de sesión
  public ActionForward signout(ActionMapping mapping, ActionForm form, HttpServletRequest request,
      HttpServletResponse response) {
    String nextpage = VIEW_AUTH_SIGNOUT;
    // The session itself is kept; only these three attributes are removed, and the result is
    // always the sign-out page.
    request.getSession().removeAttribute(SESSION_USER);
    request.getSession().removeAttribute(SESSION_FILTER_USER);
    request.getSession().removeAttribute(SESSION_FILTER_PROJECT);

    ActionForward forward = mapping.findForward(VIEW_GLOBAL_INDEX);
    String path = forward.getPath();
    nextpage = path + nextpage;
    return new ActionForward(nextpage);

  }

  // Solicita la recuperación de la contraseña a partir del email del usuario
  public ActionForward forgotPassword(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) {
    String nextpage = VIEW_AUTH_FORGOT_PASSWORD;
    if (form instanceof AFAuth) {
      AFAuth afauth = (AFAuth) form;
      ActionErrors errors =afauth.validateForgotPassword();
      if (errors.size() > 0) {
        // Validation errors keep nextpage at the forgot-password page.
        addErrors(request, errors);
      } else {
        try {
          IBAuthManager iBAuthManager = createIBAuthManager();
          iBAuthManager.forgotPassword(afauth.getEmail());
          request.setAttribute(SUCESS, true);
        } catch (Exception e) {
          // los mensajes "errors." son errores de validación que se muestran en el formulario
          if (e.getMessage() != null && e.getMessage().startsWith("errors.")) {
            // For example, an exception message of errors.x becomes a form error on the Email
            // field, and the user stays on the forgot-password page instead of going to the error
            // page.
            addErrors(request, afauth.generarError("Email", e.getMessage()));
          } else {
            request.setAttribute("infoClass", "DAAuth");
            request.setAttribute("type", e.getClass().getName());
            request.setAttribute("message", e.getMessage());
            request.setAttribute("action", ACTION_FORGOT_PASSWORD);
            e.printStackTrace();
            nextpage = VIEW_GLOBAL_ERROR;
          }
        }
      }
    }
    ActionForward forward = mapping.findForward(VIEW_GLOBAL_INDEX);
    String path = forward.getPath();
    nextpage = path + nextpage;
    return new ActionForward(nextpage);
  }

}
