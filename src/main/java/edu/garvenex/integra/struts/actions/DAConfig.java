/*
 * Implements the administrator screens for configuration parameters. It lists the email, user and
 * project parameter groups, loads one parameter by id into the AFConfig form for viewing or
 * editing, and saves a change. Every method first checks isAdmin; when the check fails, nextpage
 * stays a single space and the forward becomes the Index path plus a space, which DACommom.execute
 * trims to the bare index page. Loaded lists and results go on the request under the keys declared
 * here, and unexpected failures go to the general error page with their details.
 */
package edu.garvenex.integra.struts.actions;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.business.functions.IBCommonManagerImpl;
import edu.garvenex.integra.business.interfaces.IBConfigManager;
import edu.garvenex.integra.business.objects.transfers.TOConfig;
import edu.garvenex.integra.lib.utils.Validations;
import edu.garvenex.integra.struts.forms.AFConfig;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DAConfig extends DACommom {

  // definimos página de forward
  public static final String VIEW_ADMIN_LIST_CONFIG = "?opt=admin&page=ConfigList";
  public static final String VIEW_ADMIN_CONFIG_INFO = "?opt=admin&page=ConfigInfo";
  public static final String VIEW_ADMIN_CONFIG_MODIF = "?opt=admin&page=ConfigModif";

  // definimos acciones
  public static final String ACTION_GET_CONFIG = "getConfig";
  public static final String ACTION_LIST_CONFIG = "listConfig";
  public static final String ACTION_MODIF_CONFIG = "modifyConfig";

  // definimos mensajes estándares de lectura
  public static final String SUCESS = "sucess";
  public static final String FAIL = "fail";

    
  /**
   * Request key for the TOConfig returned by a modification.
   */
  public static final String CONFIG = "config";

    
  public static final String LIST_CONFIG_EMAIL = "listConfigEmail";
  public static final String LIST_CONFIG_USER = "listConfigUser";
  public static final String LIST_CONFIG_PROY = "listConfigProy";

  // Recupera la lista de config que hay en la tabla y los almacena en el request
  public ActionForward listConfig(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) {
    // Stays a space for non-administrators.
    String nextpage = " ";
    
    // These System.out lines trace each step to standard output; the entities are printed exactly
    // as written.
    System.out.println("Acci&oacute;n listConfig");
    
    if (isAdmin(request)) {
        System.out.println("Usuario Administrador");
      try {
  
        System.out.println("Instanciamos IBConfigManager");
        IBConfigManager iBConfigManager = createIBConfigManager();
        
        System.out.println("invocamos metodo listConfigEmail");
        // The three lists are fetched in order and stored only after all three calls succeed, so a
        // failure in any call leaves none of them on the request.
        List listconfigemail = iBConfigManager.listConfigEmail();
        System.out.println("Registros recuperados ="+listconfigemail.size());
        
        System.out.println("invocamos metodo listConfigUser");
        List listconfiguser = iBConfigManager.listConfigUser();
        System.out.println("Registros recuperados ="+listconfiguser.size());
        
        System.out.println("invocamos metodo listConfigProject");
        List listconfigproject = iBConfigManager.listConfigProject();
        System.out.println("Registros recuperados ="+listconfigproject.size());
        
        System.out.println("Guardamos lista en par&aacute;metro listConfigEmail,listConfigProy,listConfigUser");
        request.setAttribute(LIST_CONFIG_EMAIL, listconfigemail);
        // The project parameters are stored under listConfigProy.
        request.setAttribute(LIST_CONFIG_PROY, listconfigproject);
        request.setAttribute(LIST_CONFIG_USER, listconfiguser);
        
        nextpage = VIEW_ADMIN_LIST_CONFIG;
      } 
      
      catch (Exception e) {
        System.out.println("listConfig error no controlado ="+e);
        request.setAttribute("infoClass", "DAConfig");
        request.setAttribute("type", e.getClass().getName());
        request.setAttribute("message", e.getMessage());
        request.setAttribute("action", ACTION_LIST_CONFIG);
        e.printStackTrace();
        nextpage = VIEW_GLOBAL_ERROR;
      } 
    }
    else System.out.println("NO ES ADMINISTRADOR, LO MANDAMOS A LA PANTALLA PRINCIPAL");
    
    // For a non-administrator nextpage is still a space. With an Index path of /index.jsp the
    // forward becomes /index.jsp plus a space, which execute trims to /index.jsp.
    ActionForward forward = mapping.findForward(VIEW_GLOBAL_INDEX);
    String path = forward.getPath();
    nextpage = path + nextpage;
    System.out.println("Pr&oacute;xima P&aacute;gina ="+nextpage);
    return new ActionForward(nextpage);
  }

  // Recupera el config
  public ActionForward getConfig(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) {
    String nextpage = " ";
    TOConfig config = null;
    // If the user is not an administrator, the id parameter fails Validations.isInteger, or the
    // form is not an AFConfig, nothing is loaded and the index page is shown.
    if (isAdmin(request) && Validations.isInteger(request.getParameter("id"))
        && form instanceof AFConfig) {
      try {
        int id = Integer.parseInt(request.getParameter("id"));
        IBConfigManager iBConfigManager = createIBConfigManager();
        // The form is filled only after getConfig returns, so a failed lookup leaves the form as
        // it was and leads to the error page.
        config = iBConfigManager.getConfig(id);
        ((AFConfig) form).copyProperties(config);

        nextpage = VIEW_ADMIN_CONFIG_INFO;
      } catch (Exception e) {
        request.setAttribute("infoClass", "DAConfig");
        request.setAttribute("type", e.getClass().getName());
        request.setAttribute("message", e.getMessage());
        request.setAttribute("action", ACTION_GET_CONFIG);
        e.printStackTrace();
        nextpage = VIEW_GLOBAL_ERROR;
      }

    }
    ActionForward forward = mapping.findForward(VIEW_GLOBAL_INDEX);
    String path = forward.getPath();
    nextpage = path + nextpage;
    return new ActionForward(nextpage);
  }
  
  
  // Recupera el config para su modificación
  public ActionForward getConfigModif(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) {
    // Same flow as getConfig; it differs only in the edit page it forwards to, and its error
    // details also name ACTION_GET_CONFIG.
    String nextpage = " ";
    TOConfig config = null;
    if (isAdmin(request) && Validations.isInteger(request.getParameter("id"))
        && form instanceof AFConfig) {
      try {
        int id = Integer.parseInt(request.getParameter("id"));
        IBConfigManager iBConfigManager = createIBConfigManager();
        config = iBConfigManager.getConfig(id);
        ((AFConfig) form).copyProperties(config);

        nextpage = VIEW_ADMIN_CONFIG_MODIF;
      } catch (Exception e) {
        request.setAttribute("infoClass", "DAConfig");
        request.setAttribute("type", e.getClass().getName());
        request.setAttribute("message", e.getMessage());
        request.setAttribute("action", ACTION_GET_CONFIG);
        e.printStackTrace();
        nextpage = VIEW_GLOBAL_ERROR;
      }

    }
    ActionForward forward = mapping.findForward(VIEW_GLOBAL_INDEX);
    String path = forward.getPath();
    nextpage = path + nextpage;
    return new ActionForward(nextpage);
  }

  /**
   * Saves an edited parameter. Validation errors return to the edit page with the errors.
   * Otherwise the form's type selects the manager call, and the returned TOConfig is stored under
   * CONFIG with SUCESS true.
   */
  public ActionForward modifyConfig(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) {
    String nextpage = " ";
    if (isAdmin(request) && form instanceof AFConfig) {
      try {
        AFConfig afconfig = (AFConfig)form;
        ActionErrors errors = afconfig.validate();
        if (errors.size() > 0) {
          addErrors(request, errors);
          nextpage = VIEW_ADMIN_CONFIG_MODIF;
        }
        else {
          IBConfigManager iBConfigManager = createIBConfigManager();
          TOConfig config = null;
          // The three type checks are separate ifs. A type matching none of them makes no call and
          // leaves config null, which is still stored below.
          if (afconfig.getType().equals(IBCommonManagerImpl.TypeParam.EMAIL.toString())){
            config = iBConfigManager.modifyConfigEmail(afconfig.getName(), afconfig.getValue());
          }
          if (afconfig.getType().equals(IBCommonManagerImpl.TypeParam.USER.toString())){
              config = iBConfigManager.modifyConfigUser(afconfig.getName(), afconfig.getValue());
            }
          if (afconfig.getType().equals(IBCommonManagerImpl.TypeParam.PROJECT.toString())){
              config = iBConfigManager.modifyConfigProject(afconfig.getName(), afconfig.getValue());
            }
  
          request.setAttribute(CONFIG, config);
          request.setAttribute(SUCESS, true);
          nextpage = VIEW_ADMIN_CONFIG_MODIF;
        }
      } 
      catch (ExceptionControl e) {
        // Business failures stay on the edit page with the exception message under FAIL. This
        // handler comes before the general one so that they do not reach the error page.
        System.out.println("Indicamos que hay un error controlado");
        request.setAttribute(FAIL, e.getMessage());
        nextpage = VIEW_ADMIN_CONFIG_MODIF;
        }
      catch (Exception e) {
        System.out.println("modifyConfig error no controlado ="+e);
        // Any other failure, including reflection errors from createIBConfigManager, goes to the
        // general error page.
        request.setAttribute("infoClass", "DAConfig");
        request.setAttribute("type", e.getClass().getName());
        request.setAttribute("message", e.getMessage());
        request.setAttribute("action", ACTION_MODIF_CONFIG);
        e.printStackTrace();
        nextpage = VIEW_GLOBAL_ERROR;
      }

    }
    ActionForward forward = mapping.findForward(VIEW_GLOBAL_INDEX);
    String path = forward.getPath();
    nextpage = path + nextpage;
    System.out.println("Pr&oacute;xima P&aacute;gina ="+nextpage);
    return new ActionForward(nextpage);
  }



}
