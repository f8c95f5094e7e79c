/*
 * Implements the report screens for users who pass isAvanzado: listing reports, opening one report
 * together with the project list, and generating a report for a chosen project. Users who fail the
 * check are sent to the sign-in page rather than the index; in getInform, so are requests with a
 * bad id or form. Only the summary report, whose stored name is INFPROJ01, is generated. It takes
 * a TOInformR for the project and spreads its project, roles, states, workflows and users over
 * separate request attributes. Failures go to the general error page with their details.
 */
package edu.garvenex.integra.struts.actions;

import edu.garvenex.integra.business.interfaces.IBInfoManager;
import edu.garvenex.integra.business.interfaces.IBProjectManager;
import edu.garvenex.integra.business.objects.transfers.TOInform;
import edu.garvenex.integra.business.objects.transfers.TOInformR;
import edu.garvenex.integra.business.objects.transfers.TOProject;
import edu.garvenex.integra.lib.utils.Validations;
import edu.garvenex.integra.struts.forms.AFInform;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DAInfo extends DACommom {

  // definimos página de forward
  public static final String VIEW_ADVAN_LIST_INFORM = "?opt=advan&page=InformList";
  public static final String VIEW_ADVAN_INFORM_RESU = "?opt=advan&page=InformResu";
  public static final String VIEW_ADVAN_INFORM_COMP = "?opt=advan&page=InformComp";
  public static final String VIEW_ADVAN_INFORM_EVOL = "?opt=advan&page=InformEvol";
  public static final String VIEW_ADVAN_INFORM_INFO = "?opt=advan&page=InformInfo";
  /**
   * Same value as the sign-in view in DAAuth.
   */
  public static final String VIEW_AUTH_SIGNIN = "?page=SignIn";

  // definimos acciones
  public static final String ACTION_GENE_INFORM = "genInform";
  public static final String ACTION_LIST_INFORM = "listInform";
  public static final String ACTION_GET_INFORM = "getInform";

  // definimos mensajes estándares de lectura
  public static final String SUCESS = "sucess";
  public static final String FAIL = "fail";

  // definimos mensajes que nos asocian a información
  public static final String LIST_INFORM = "listInform";
  public static final String LIST_PROJECT = "listProject";
  public static final String PROJECT = "project";

  //list
  public static final String ROLS = "listRol";
  public static final String STATES = "listState";
  public static final String WORKFLOWS = "listWorkFlow";
  public static final String USERS = "listUserRol";

  //informes
  public static final String INFORM_RESU = "INFPROJ01";
  public static final String INFORM_COMP = "INFPROJ02";
  public static final String INFORM_EVOL = "INFPROJ03";

  // Recupera la lista de informes que hay en la tabla y los almacena en el request
  public ActionForward listInform(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) {
    // Every branch below replaces this initial value.
    String nextpage = " ";
    // A user who is not advanced, including one with no session user, goes to the sign-in page.
    if (isAvanzado(request)) {
      List inform = null;
      try {
        IBInfoManager iBInfoManager = createIBInfoManager();
        inform = iBInfoManager.listInform();

        request.setAttribute(LIST_INFORM, inform);
        nextpage = VIEW_ADVAN_LIST_INFORM;
      } catch (Exception e) {
        request.setAttribute("infoClass", "DAInfo");
        request.setAttribute("type", e.getClass().getName());
        request.setAttribute("message", e.getMessage());
        request.setAttribute("action", ACTION_LIST_INFORM);
        e.printStackTrace();
        nextpage = VIEW_GLOBAL_ERROR;
      }

    } else
      nextpage = VIEW_AUTH_SIGNIN;
    ActionForward forward = mapping.findForward(VIEW_GLOBAL_INDEX);
    String path = forward.getPath();
    nextpage = path + nextpage;
    return new ActionForward(nextpage);
  }

  // Recupera el informe y la lista de proyectos
  public ActionForward getInform(ActionMapping mapping, ActionForm form, HttpServletRequest request,
      HttpServletResponse response) {
    String nextpage = " ";
    TOInform toinform = null;
    // All three conditions must hold. For example, an advanced user whose id fails
    // Validations.isInteger is sent to the sign-in page, not the error page.
    if (isAvanzado(request) && Validations.isInteger(request.getParameter("id"))
        && form instanceof AFInform) {
      try {
        int id = Integer.parseInt(request.getParameter("id"));
        IBInfoManager iBInfoManager = createIBInfoManager();
        toinform = iBInfoManager.getInform(id);

        IBProjectManager iBProjectManager = createIBProjectManager();
        // Both lookups finish before the form is filled, so a failure in either leaves the form
        // untouched.
        List listproject = iBProjectManager.listProject();
        ((AFInform) form).copyProperties(toinform);
        // The project list is stored for the report page; genInform stores it again when
        // validation fails.
        request.setAttribute(LIST_PROJECT, listproject);
        nextpage = VIEW_ADVAN_INFORM_INFO;
      } catch (Exception e) {
        request.setAttribute("infoClass", "DAInfo");
        request.setAttribute("type", e.getClass().getName());
        request.setAttribute("message", e.getMessage());
        request.setAttribute("action", ACTION_GET_INFORM);
        e.printStackTrace();
        nextpage = VIEW_GLOBAL_ERROR;
      }
    } else
      nextpage = VIEW_AUTH_SIGNIN;
    ActionForward forward = mapping.findForward(VIEW_GLOBAL_INDEX);
    String path = forward.getPath();
    nextpage = path + nextpage;
    return new ActionForward(nextpage);
  }

  public ActionForward genInform(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) {
    String nextpage = " ";
    // The form must also be an AFInform; otherwise the sign-in page is shown.
    if (isAvanzado(request) && form instanceof AFInform) {
      AFInform afinform = (AFInform) form;
      ActionErrors errors = afinform.validateInform();
      // On validation errors the report page is shown again, so the project list is reloaded for
      // it along with the errors.
      if (errors.size() > 0) {
        try {
          IBProjectManager iBProjectManager = createIBProjectManager();
          List listproject = iBProjectManager.listProject();
          addErrors(request, errors);

          request.setAttribute(LIST_PROJECT, listproject);
          nextpage = VIEW_ADVAN_INFORM_INFO;
        } catch (Exception e) {
          request.setAttribute("infoClass", "DAInfo");
          request.setAttribute("type", e.getClass().getName());
          request.setAttribute("message", e.getMessage());
          request.setAttribute("action", ACTION_GENE_INFORM);
          e.printStackTrace();
          nextpage = VIEW_GLOBAL_ERROR;
        }
      } else {
        try {
          IBInfoManager iBInfoManager = createIBInfoManager();
          // The form's id and project id are parsed with Integer.parseInt. A non-numeric value
          // throws NumberFormatException and leads to the error page.
          TOInform toinform = iBInfoManager.getInform(Integer.parseInt(afinform.getId()));

          IBProjectManager iBProjectManager = createIBProjectManager();
          // The project is loaded even when the report turns out not to be the summary one.
          TOProject toproject = iBProjectManager.getProject(Integer.parseInt(afinform.getIdproject()));
          List listinform = null;
          TOInformR toInformR = null;
          // solo el informe resumen está disponible
          if (toinform.getName().equals(INFORM_RESU)){
            toInformR = iBInfoManager.informResu(toproject);
            // For example, a report named INFPROJ01 fills project, listRol, listState,
            // listWorkFlow and listUserRol and shows the summary page.
            request.setAttribute(PROJECT, toInformR.getProject());
            request.setAttribute(ROLS, toInformR.getRols());
            request.setAttribute(STATES, toInformR.getStates());
            request.setAttribute(WORKFLOWS, toInformR.getWorkFlows());
            request.setAttribute(USERS, toInformR.getUsers());
            nextpage = VIEW_ADVAN_INFORM_RESU;
          }
          else {
            // The user returns to the report list with the key under FAIL.
            listinform = iBInfoManager.listInform();
            request.setAttribute(LIST_INFORM, listinform);
            // Any other report name, INFPROJ02 and INFPROJ03 included, ends here.
            request.setAttribute(FAIL, "error.inform.no.permit");
            nextpage = VIEW_ADVAN_LIST_INFORM;
          }

        } catch (Exception e) {
          // Errors from either manager, from the parsing or from informResu all land here under
          // ACTION_GENE_INFORM.
          request.setAttribute("infoClass", "DAInfo");
          request.setAttribute("type", e.getClass().getName());
          request.setAttribute("message", e.getMessage());
          request.setAttribute("action", ACTION_GENE_INFORM);
          e.printStackTrace();
          nextpage = VIEW_GLOBAL_ERROR;
        }
      }
    } else
      nextpage = VIEW_AUTH_SIGNIN;
    ActionForward forward = mapping.findForward(VIEW_GLOBAL_INDEX);
    String path = forward.getPath();
    nextpage = path + nextpage;
    return new ActionForward(nextpage);
  }

}
