/*
 * Serves the administration pages for projects and, under each project, their roles, states,
 * workflows, workflow next-states and user-role assignments. Each public method proceeds only when
 * isAdmin accepts the request, usually also checking the form type and id parameters. It then
 * calls an IBProjectManager from createIBProjectManager and puts the results in request attributes
 * under the key constants. Create methods run in two phases keyed on the sec parameter, and
 * listProject keeps its filter in the session. Every method returns a forward made of the index
 * forward's path plus a VIEW_ query string, VIEW_GLOBAL_ERROR, or a single space when a guard
 * fails.
 */
package edu.garvenex.integra.struts.actions;

import edu.garvenex.integra.business.exceptions.ExceptionControl;
import edu.garvenex.integra.business.interfaces.IBProjectManager;
import edu.garvenex.integra.business.interfaces.IBUserManager;
import edu.garvenex.integra.business.objects.transfers.TOProject;
import edu.garvenex.integra.business.objects.transfers.TORol;
import edu.garvenex.integra.business.objects.transfers.TOState;
import edu.garvenex.integra.business.objects.transfers.TOUserRol;
import edu.garvenex.integra.business.objects.transfers.TOWorkFlow;
import edu.garvenex.integra.lib.utils.Validations;
import edu.garvenex.integra.struts.forms.AFProject;
import edu.garvenex.integra.struts.forms.AFProjectRol;
import edu.garvenex.integra.struts.forms.AFProjectState;
import edu.garvenex.integra.struts.forms.AFProjectUserRol;
import edu.garvenex.integra.struts.forms.AFProjectWorkFlow;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 *
 * Acción que define la logica y la gestión del  Proyecto
 */
public class DAProject extends DACommom {

    /**
     * View selectors are query strings, not paths: every action appends one of them to the path of
     * the VIEW_GLOBAL_INDEX forward. If that forward's path were /index.jsp,
     * VIEW_ADMIN_CREATE_PROJECT would produce /index.jsp?opt=admin&page=ProjectNew. The page value
     * is what picks the screen, so renaming a constant is harmless but changing its string changes
     * the target page.
     */
    public static final String VIEW_ADMIN_CREATE_PROJECT = "?opt=admin&page=ProjectNew";
    public static final String VIEW_ADMIN_LIST_PROJECT = "?opt=admin&page=ProjectList";
    public static final String VIEW_ADMIN_PROJECT_INFO = "?opt=admin&page=ProjectInfo";
    public static final String VIEW_ADMIN_PROJECT_MODIF = "?opt=admin&page=ProjectModif";
    public static final String VIEW_ADMIN_PROJECT_DELETE = "?opt=admin&page=ProjectDelete";
    /**
     * Role views: RolNew and RolList serve creation and listing under one project, while RolModif
     * and RolDelete are reached from getRolProjectModif and getRolProjectDelete with the role
     * already copied into the form.
     */
    public static final String VIEW_ADMIN_CREATE_ROL = "?opt=admin&page=RolNew";
    public static final String VIEW_ADMIN_LIST_ROL = "?opt=admin&page=RolList";
    public static final String VIEW_ADMIN_ROL_INFO = "?opt=admin&page=RolInfo";
    public static final String VIEW_ADMIN_ROL_MODIF = "?opt=admin&page=RolModif";
    public static final String VIEW_ADMIN_ROL_DELETE = "?opt=admin&page=RolDelete";
    /**
     * State views follow the same five-page pattern as roles and are filled by the
     * createStateProject, listStateProject, getStateProjectModif and getStateProjectDelete family.
     */
    public static final String VIEW_ADMIN_CREATE_STATE = "?opt=admin&page=StateNew";
    public static final String VIEW_ADMIN_LIST_STATE = "?opt=admin&page=StateList";
    public static final String VIEW_ADMIN_STATE_INFO = "?opt=admin&page=StateInfo";
    public static final String VIEW_ADMIN_STATE_MODIF = "?opt=admin&page=StateModif";
    public static final String VIEW_ADMIN_STATE_DELETE = "?opt=admin&page=StateDelete";
    /**
     * Workflow views have no info page; only create, list, modify and delete screens exist for a
     * workflow.
     */
    public static final String VIEW_ADMIN_CREATE_WORKFLOW = "?opt=admin&page=WorkFlowNew";
    public static final String VIEW_ADMIN_LIST_WORKFLOW = "?opt=admin&page=WorkFlowList";
    public static final String VIEW_ADMIN_WORKFLOW_MODIF = "?opt=admin&page=WorkFlowModif";
    public static final String VIEW_ADMIN_WORKFLOW_DELETE = "?opt=admin&page=WorkFlowDelete";
    /**
     * Pages for the next states attached to one workflow; the list page is fed from the workflow's
     * own getIdstate_next list rather than from the project's states.
     */
    public static final String VIEW_ADMIN_CREATE_WORKFLOW_STATE = "?opt=admin&page=WorkFlowStateNew";
    public static final String VIEW_ADMIN_LIST_WORKFLOW_STATE = "?opt=admin&page=WorkFlowStateList";
    /**
     * User-role assignments can only be created, listed and deleted; no modify view exists for
     * them.
     */
    public static final String VIEW_ADMIN_CREATE_USERROL = "?opt=admin&page=UserRolNew";
    public static final String VIEW_ADMIN_LIST_USERROL = "?opt=admin&page=UserRolList";
    public static final String VIEW_ADMIN_USERROL_DELETE = "?opt=admin&page=UserRolDelete";
    
    /**
     * Operation tags written to the "action" request attribute when an unexpected exception sends
     * the user to VIEW_GLOBAL_ERROR. The three-part delete actions also put their ACTION_DELETE_
     * value under SUCESS so the list page can tell which deletion succeeded. ACTION_LIST_PROJECT
     * and LIST_PROJECT share the string "listProject" but serve different purposes.
     */
    public static final String ACTION_CREATE_PROJECT = "createProject";
    public static final String ACTION_UNLOCK_PROJECT = "unlockProject";
    public static final String ACTION_DELETE_PROJECT = "deleteProject";
    public static final String ACTION_GET_PROJECT = "getProject";
    public static final String ACTION_LIST_PROJECT = "listProject";
    public static final String ACTION_CREATE_ROL = "createRolProject";
    public static final String ACTION_MODIFY_ROL = "modifyRolProject";
    public static final String ACTION_DELETE_ROL = "deleteRolProject";
    public static final String ACTION_GET_ROL = "getRolProject";
    public static final String ACTION_LIST_ROL = "listRolProject";
    public static final String ACTION_CREATE_STATE = "createStateProject";
    public static final String ACTION_MODIFY_STATE = "modifyStateProject";
    public static final String ACTION_DELETE_STATE = "deleteStateProject";
    public static final String ACTION_GET_STATE = "getStateProject";
    public static final String ACTION_LIST_STATE = "listStateProject";
    public static final String ACTION_CREATE_WORKFLOW = "createWorkFlowProject";
    public static final String ACTION_MODIFY_WORKFLOW = "modifyWorkFlowProject";
    public static final String ACTION_DELETE_WORKFLOW = "deleteWorkFlowProject";
    public static final String ACTION_GET_WORKFLOW = "getWorkFlowProject";
    public static final String ACTION_LIST_WORKFLOW = "listWorkFlowProject";
    public static final String ACTION_CREATE_WORKFLOW_STATE = "createWorkFlowStateProject";
    public static final String ACTION_DELETE_WORKFLOW_STATE = "deleteWorkFlowStateProject";
    public static final String ACTION_LIST_WORKFLOW_STATE = "listWorkFlowStateProject";
    public static final String ACTION_CREATE_USERROL = "createUserRolProject";
    public static final String ACTION_DELETE_USERROL = "deleteUserRolProject";
    public static final String ACTION_GET_USERROL = "getUserRolProject";
    public static final String ACTION_LIST_USERROL = "listUserRolProject";

    /**
     * Request-attribute keys shared with the views. SUCESS carries Boolean true after a create or
     * modify, but an ACTION_DELETE_ string after a delete, so a view testing it must accept both
     * kinds of value. FAIL carries the message of an ExceptionControl.
     */
    public static final String SUCESS = "sucess";
    public static final String FAIL = "fail";
    public static final String PROJECT = "project";
    public static final String LIST_PROJECT = "listProject";
    /**
     * Used both as a request parameter name (read with getParameter) and as a request attribute
     * key. The attribute is sometimes an int from a TO object and sometimes a String from a form,
     * depending on the branch.
     */
    public static final String IDPROJECT = "idproject";
    public static final String ROL = "rol";
    public static final String LIST_ROL = "listRol";
    public static final String STATE = "state";
    public static final String LIST_STATE = "listState";
    public static final String WORKFLOW = "workflow";
    public static final String LIST_WORKFLOW = "listWorkFlow";
    /**
     * Like IDPROJECT, read as a parameter by the workflow-state and workflow get actions and set
     * as an attribute by createWorkFlowStateProject.
     */
    public static final String IDWORKFLOW = "idworkflow";
    /**
     * Attribute keys for a single created assignment and for the project's assignment list; the
     * list of all users in createUserRolProject uses the literal key "listUser" instead of a
     * constant.
     */
    public static final String USERROL ="userrol"; 
    public static final String LIST_USERROL ="listUserRol"; 
    
    /**
     * Crea un nuevo Project
     *
     */
    public ActionForward createProject(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
        // A single space is the fallback: when the admin or form check fails, no view is chosen
        // and the forward path becomes the index path followed by " ".
        String retorno = " ";
        // Declared before the try so the ExceptionControl handler can put it back in the request;
        // it is still null if the failure happened before listProject returned.
        List toListProject = null;
        try {
            if (isAdmin(request) && form instanceof AFProject) {
                // The project list is loaded before branching because every outcome of the create
                // screen, including validation errors and controlled failures, hands LIST_PROJECT
                // to the view.
                toListProject = createIBProjectManager().listProject();
                AFProject afProject = (AFProject) form;
                // Two-phase switch: with no sec parameter the request only opens the empty create
                // form; with any sec value it is treated as a submission to validate and persist.
                if (Validations.isEmpty(request.getParameter("sec"))) {
                    request.setAttribute(LIST_PROJECT, toListProject);
                    // The view receives sec=create as an attribute, which is how the page knows it
                    // is in creation mode; the same pair is set again when validation fails.
                    request.setAttribute("sec", "create");
                    retorno = VIEW_ADMIN_CREATE_PROJECT;
                } else {
                    // Validation errors keep the user on the create page with the list and sec
                    // restored, and no project is built.
                    ActionErrors errors = afProject.validateCreateProyect();
                    if (errors.size() > 0) {
                        addErrors(request, errors);
                        request.setAttribute(LIST_PROJECT, toListProject);
                        request.setAttribute("sec", "create");
                        retorno = VIEW_ADMIN_CREATE_PROJECT;
                    } else {
                        // The transfer object takes its arguments in the order prefix code, name,
                        // description, opening date, closing date; swapping two arguments of the
                        // same type would compile and store wrong data.
                        TOProject toProject =
                            new TOProject(
                                afProject.getPrefix_code(),
                                afProject.getName(),
                                afProject.getDescript(),
                                afProject.getFecopenDate(),
                                afProject.getFeccloseDate());
                        IBProjectManager ibProjectManager = createIBProjectManager();
                        // The string "_nil_" in idP means no source project. Any other value must
                        // parse as an int: idP "7" calls createProjectFrom(toProject, 7), while a
                        // non-numeric value throws NumberFormatException and ends on the global
                        // error page.
                        if (!afProject.getIdP().equals("_nil_")) {
                            toProject = ibProjectManager.createProjectFrom(toProject, Integer.parseInt(afProject.getIdP()));
                        } else {
                            toProject = ibProjectManager.createProject(toProject);
                        }

                        // On success the created project returned by the manager is exposed with
                        // SUCESS true, and the create view is shown again as a confirmation.
                        request.setAttribute(PROJECT, toProject);
                        request.setAttribute(SUCESS, true);
                        retorno = VIEW_ADMIN_CREATE_PROJECT;
                    }
                }
            }
        } catch (ExceptionControl e) {
            // A controlled failure shows its message. Without sec (the opening step) the user
            // lands on the project list; on a submission the create form is shown again so the
            // input can be corrected.
            request.setAttribute(FAIL, e.getMessage());
            request.setAttribute(LIST_PROJECT, toListProject);
            if (Validations.isEmpty(request.getParameter("sec"))) {
                retorno = VIEW_ADMIN_LIST_PROJECT;
            } else
                retorno = VIEW_ADMIN_CREATE_PROJECT;

        } catch (Exception genericError) {
            // Any other exception is reported through four attributes read by the error page: the
            // class name "DAProject", the exception type, its message and the ACTION_ tag of the
            // failing operation.
            request.setAttribute("infoClass", "DAProject");
            request.setAttribute("type", genericError.getClass().getName());
            request.setAttribute("message", genericError.getMessage());
            request.setAttribute("action", ACTION_CREATE_PROJECT);
            genericError.printStackTrace();
            retorno = VIEW_GLOBAL_ERROR;
        }
        // Runs outside every try block, so its path is used whatever happened above. A fresh
        // ActionForward is built from the concatenated string instead of returning the mapping's
        // forward, which is what lets the query string travel with it.
        ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
        retorno = _myIndex.getPath() + retorno;
        return new ActionForward(retorno);
    }

    /**
     * Obtiene los datos del Project 
     */
    public ActionForward getProject(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
        // Starts as a single space so a failed guard still yields a usable string for the
        // concatenation at the end.
        String retorno = " ";

        // The id parameter must pass Validations.isInteger before it is parsed, so a missing or
        // non-numeric id skips the lookup and falls through to the index path plus a space, with
        // no error page.
        if (isAdmin(request)
            && Validations.isInteger(request.getParameter("id"))
            && form instanceof AFProject) {
            try {
                int id = Integer.parseInt(request.getParameter("id"));
                IBProjectManager ibProjectManager = createIBProjectManager();
                TOProject toProject = ibProjectManager.getProject(id);
                AFProject afProject = (AFProject) form;
                // The form is filled from the transfer object so the info view reads the project
                // through the form bean; formDescript(100) is applied afterwards, and the modify
                // variant leaves it out.
                afProject.copyProperties(toProject);
                afProject.formDescript(100);
                retorno = VIEW_ADMIN_PROJECT_INFO;
            } catch (Exception genericError) {
                request.setAttribute("infoClass", "DAProject");
                request.setAttribute(
                    "type",
                    genericError.getClass().getName());
                request.setAttribute("message", genericError.getMessage());
                request.setAttribute("action", ACTION_GET_PROJECT);
                genericError.printStackTrace();
                retorno = VIEW_GLOBAL_ERROR;
            }
        }
        ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
        retorno = _myIndex.getPath() + retorno;
        return new ActionForward(retorno);
    }

    public ActionForward getProjectModif(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
        // Same lookup as getProject, but it feeds the modify page, which submits to modifyProject.
        String retorno = " ";

        // Only admins with an integer id and an AFProject form get past this check; otherwise
        // nothing is loaded.
        if (isAdmin(request)
            && Validations.isInteger(request.getParameter("id"))
            && form instanceof AFProject) {
            try {
                int id = Integer.parseInt(request.getParameter("id"));
                IBProjectManager ibProjectManager = createIBProjectManager();
                TOProject toProject = ibProjectManager.getProject(id);
                AFProject afProject = (AFProject) form;
                // No formDescript call here, so the description stays exactly as copied from the
                // stored project; this is the value that modifyProject will send back.
                afProject.copyProperties(toProject);
                retorno = VIEW_ADMIN_PROJECT_MODIF;
            } catch (Exception genericError) {
                request.setAttribute("infoClass", "DAProject");
                request.setAttribute(
                    "type",
                    genericError.getClass().getName());
                request.setAttribute("message", genericError.getMessage());
                request.setAttribute("action", ACTION_GET_PROJECT);
                genericError.printStackTrace();
                retorno = VIEW_GLOBAL_ERROR;
            }
        }
        ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
        retorno = _myIndex.getPath() + retorno;
        return new ActionForward(retorno);
    }

    public ActionForward getProjectDelete(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
        // Loads the project for the delete confirmation page; the deletion itself happens in
        // deleteProject.
        String retorno = " ";

        // Same guard as the other project lookups: an admin, an integer id and an AFProject form.
        if (isAdmin(request)
            && Validations.isInteger(request.getParameter("id"))
            && form instanceof AFProject) {
            try {
                int id = Integer.parseInt(request.getParameter("id"));
                IBProjectManager ibProjectManager = createIBProjectManager();
                TOProject toProject = ibProjectManager.getProject(id);
                AFProject afProject = (AFProject) form;
                afProject.copyProperties(toProject);
                // As on the info page, formDescript(100) is applied after copying, before the
                // confirmation view shows the project.
                afProject.formDescript(100);
                retorno = VIEW_ADMIN_PROJECT_DELETE;
            } catch (Exception genericError) {
                request.setAttribute("infoClass", "DAProject");
                request.setAttribute(
                    "type",
                    genericError.getClass().getName());
                request.setAttribute("message", genericError.getMessage());
                request.setAttribute("action", ACTION_GET_PROJECT);
                genericError.printStackTrace();
                retorno = VIEW_GLOBAL_ERROR;
            }
        }
        ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
        retorno = _myIndex.getPath() + retorno;
        return new ActionForward(retorno);
    }

    public ActionForward modifyProject(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
        // Handles the submission of the modify page filled by getProjectModif.
        String retorno = " ";
        if (isAdmin(request) && form instanceof AFProject) {
            try {

                AFProject afProject = (AFProject) form;
                // Validation is done by the form itself; any error returns to the modify page
                // without calling the manager.
                ActionErrors errors = afProject.validateModifyProject();
                if (errors.size() > 0) {
                    addErrors(request, errors);
                    retorno = VIEW_ADMIN_PROJECT_MODIF;
                } else {
                    // The project id comes from the form's id field, not from a request parameter,
                    // so the modify page has to post it; a non-numeric value ends on the error
                    // page.
                    int id = Integer.parseInt(afProject.getId());
                    IBProjectManager ibProjectManager = createIBProjectManager();
                    // All editable fields are sent to modifyProject, and the project it returns is
                    // shown with SUCESS true on the same page.
                    TOProject toProject = ibProjectManager.modifyProject(
                    id,  afProject.getPrefix_code(), afProject.getName(),
                    afProject.getDescript(), afProject.getFecopenDate(), afProject.getFeccloseDate());
                    request.setAttribute(PROJECT, toProject);
                    request.setAttribute(SUCESS, true);
                    retorno = VIEW_ADMIN_PROJECT_MODIF;
                }
            } catch (ExceptionControl e) {
                request.setAttribute(FAIL, e.getMessage());
                retorno = VIEW_ADMIN_PROJECT_MODIF;
            } catch (Exception genericError) {
                request.setAttribute("infoClass", "DAProject");
                request.setAttribute(
                    "type",
                    genericError.getClass().getName());
                request.setAttribute("message", genericError.getMessage());
                request.setAttribute("action", ACTION_GET_PROJECT);
                genericError.printStackTrace();
                retorno = VIEW_GLOBAL_ERROR;
            }
        }
        ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
        retorno = _myIndex.getPath() + retorno;
        return new ActionForward(retorno);
    }

   public ActionForward deleteProject(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) {
            // Deletion needs only an admin and an integer id; the form is not used.
            String retorno = " ";
            if (isAdmin(request) && Validations.isInteger(request.getParameter("id"))) {
                try {

                    int id = Integer.parseInt(request.getParameter("id"));
                    IBProjectManager ibProjectManager = createIBProjectManager();
                    // Deletion happens first; the list is read afterwards so it no longer contains
                    // the removed project. SUCESS holds the string ACTION_DELETE_PROJECT rather
                    // than true.
                    ibProjectManager.deleteProject(id);
                    request.setAttribute(LIST_PROJECT, ibProjectManager.listProject());
                    request.setAttribute(SUCESS, ACTION_DELETE_PROJECT);
                    retorno = VIEW_ADMIN_LIST_PROJECT;

                } catch (ExceptionControl e) {
                    // When the manager refuses the deletion, a new manager is created and the list
                    // is loaded again so the list page can show the message next to the unchanged
                    // projects.
                    request.setAttribute(FAIL, e.getMessage());
                    try {
                        IBProjectManager ibProjectManager = createIBProjectManager();
                        request.setAttribute(LIST_PROJECT, ibProjectManager.listProject());
                        retorno = VIEW_ADMIN_LIST_PROJECT;
                    } catch (Exception genericError) {
                        request.setAttribute("infoClass", "DAProject");
                        request.setAttribute("type", genericError.getClass().getName());
                        request.setAttribute("message", genericError.getMessage());
                        request.setAttribute("action", ACTION_DELETE_PROJECT);
                        genericError.printStackTrace();
                        retorno = VIEW_GLOBAL_ERROR;
                    }
                } catch (Exception genericError) {
                    request.setAttribute("infoClass", "DAProject");
                    request.setAttribute("type", genericError.getClass().getName());
                    request.setAttribute("message", genericError.getMessage());
                    request.setAttribute("action", ACTION_DELETE_PROJECT);
                    genericError.printStackTrace();
                    retorno = VIEW_GLOBAL_ERROR;
                }
            }
            ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
            retorno = _myIndex.getPath() + retorno;
            return new ActionForward(retorno);
        }
    
    public ActionForward listProject(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
        // Builds the project list, applying filters from the request or from the session.
        String retorno = " ";
        if (isAdmin(request)) {
            List toListProject = null;
            try {
                // validamos si el form de la llamada es de proyecto
                if (form instanceof AFProject) {
                    AFProject afProject = (AFProject) form;
                    IBProjectManager ibProjectManager = createIBProjectManager();
                    // validamos si por get se enviaron filtros nuevos; si vienen vac&iacute;os se quitan
                    if (!Validations.isEmpty(request.getParameter("filterP"))) {
                        // When filterP is present but both filter fields are null, the stored
                        // session filter is dropped and the full list is returned. If only one
                        // field is null, for example prefix null and name "A", the filtered
                        // overload is still called with that null argument.
                        if (afProject.getFiltroPrefix_code() == null
                            && afProject.getFiltroName() == null) {
                            request.getSession().removeAttribute(SESSION_FILTER_PROJECT);
                            toListProject = ibProjectManager.listProject();
                        } else {
                            toListProject =
                                ibProjectManager.listProject(
                                    afProject.getFiltroPrefix_code(),
                                    afProject.getFiltroName());
                            // The form object itself is saved in the session, so later requests
                            // without filterP reuse the prefix and name it holds.
                            request.getSession().setAttribute(SESSION_FILTER_PROJECT, afProject);
                        }
                    } else {
                        // validamos si por session hay filtros definidos y si es as&iacute; los aplica
                        Object oAFSession = request.getSession().getAttribute(SESSION_FILTER_PROJECT);
                        // Only an AFProject under the session key is used as a filter; any other
                        // object, or none, gives the unfiltered list.
                        if (oAFSession != null && oAFSession instanceof AFProject) {
                            AFProject afSession = (AFProject) oAFSession;
                            toListProject = ibProjectManager
                            .listProject(afSession.getFiltroPrefix_code(),
                                afSession.getFiltroName());
                        } else
                            toListProject = ibProjectManager.listProject();
                    }
                } else {
                    // When the form is not an AFProject, the session filter is neither read nor
                    // changed and every project is listed.
                    toListProject = createIBProjectManager().listProject();
                }
                // LIST_PROJECT is set on every successful path, even when the filtered result is
                // empty.
                request.setAttribute(LIST_PROJECT, toListProject);
                retorno = VIEW_ADMIN_LIST_PROJECT;
            } catch (Exception genericError) {
                request.setAttribute("infoClass", "DAProject");
                request.setAttribute("type", genericError.getClass().getName());
                request.setAttribute("message", genericError.getMessage());
                request.setAttribute("action", ACTION_LIST_PROJECT);
                genericError.printStackTrace();
                retorno = VIEW_GLOBAL_ERROR;
            }
        }
        ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
        retorno = _myIndex.getPath() + retorno;
        return new ActionForward(retorno);
    }


    public ActionForward createRolProject(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
        // Creates a role inside a project, in the same two phases as createProject.
        String retorno = " ";

        try {
            if (isAdmin(request) && form instanceof AFProjectRol) {
                AFProjectRol afProjectRol = (AFProjectRol) form;
                // On the opening step the id parameter is parsed without an isInteger check, so a
                // missing or non-numeric id throws NumberFormatException and ends on the error
                // page tagged ACTION_CREATE_ROL.
                if (Validations.isEmpty(request.getParameter("sec"))) {
                    int id = Integer.parseInt(request.getParameter("id"));
                    IBProjectManager ibProjectManager = createIBProjectManager();
                    TOProject toProject = ibProjectManager.getProject(id);
                    // The form is pre-filled with the project id, prefix and name so that the
                    // later submission carries them back, because the posting branch reads them
                    // from the form rather than reloading the project.
                    afProjectRol.setIdproject(request.getParameter("id"));
                    afProjectRol.setPrefix_code(toProject.getPrefix_code());
                    afProjectRol.setNameP(toProject.getName());
                    request.setAttribute(IDPROJECT, toProject.getId());
                    retorno = VIEW_ADMIN_CREATE_ROL;
                } else {
                    // Validation failures return to the create page; IDPROJECT is taken from the
                    // form here because no project was loaded in this branch.
                    ActionErrors errors = afProjectRol.validateCreateRol();
                    if (errors.size() > 0) {
                        addErrors(request, errors);
                        request.setAttribute(IDPROJECT, afProjectRol.getIdproject());
                        retorno = VIEW_ADMIN_CREATE_ROL;
                    } else {
                        // The role is built with id 0 together with the project fields and the
                        // role name from the form; the TORol returned by createRolProject is what
                        // the confirmation page shows.
                        TORol toRol =
                            new TORol(
                                0,
                                Integer.parseInt(afProjectRol.getIdproject()),
                                afProjectRol.getPrefix_code(),
                                afProjectRol.getNameP(),
                                afProjectRol.getName());
                        IBProjectManager ibProjectManager = createIBProjectManager();
                        toRol = ibProjectManager.createRolProject(toRol);
                        request.setAttribute(ROL, toRol);
                        request.setAttribute(IDPROJECT, toRol.getIdproject());
                        request.setAttribute(SUCESS, true);
                        retorno = VIEW_ADMIN_CREATE_ROL;
                    }
                }
            }
        } catch (ExceptionControl e) {
            // The cast cannot fail here: ExceptionControl can only come from manager calls made
            // after the instanceof check. Without sec the user goes to the role list, and after a
            // submission back to the create form.
            request.setAttribute(FAIL, e.getMessage());
            request.setAttribute(
                IDPROJECT,
                ((AFProjectRol) form).getIdproject());
            if (Validations.isEmpty(request.getParameter("sec"))) {
                retorno = VIEW_ADMIN_LIST_ROL;
            } else
                retorno = VIEW_ADMIN_CREATE_ROL;

        } catch (Exception genericError) {
            request.setAttribute("infoClass", "DAProject");
            request.setAttribute("type", genericError.getClass().getName());
            request.setAttribute("message", genericError.getMessage());
            request.setAttribute("action", ACTION_CREATE_ROL);
            genericError.printStackTrace();
            retorno = VIEW_GLOBAL_ERROR;
        }
        ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
        retorno = _myIndex.getPath() + retorno;
        return new ActionForward(retorno);
    }


    public ActionForward listRolProject(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
        // Lists the roles of the project given by the id parameter.
        String retorno = " ";
        if (isAdmin(request)) {
            List toListRol = null;
            // Only emptiness is checked, so a non-numeric id reaches parseInt and ends on the
            // error page instead of redirecting.
            if (!Validations.isEmpty(request.getParameter("id"))) {
                try {
                    IBProjectManager ibProjectManager = createIBProjectManager();
                    // The project is loaded first because listRolProject takes the TOProject, and
                    // the list page shows the project next to its roles.
                    TOProject toProject = ibProjectManager.getProject(Integer.parseInt(request.getParameter("id")));
                    toListRol = ibProjectManager.listRolProject(toProject);
                    request.setAttribute(PROJECT, toProject);
                    request.setAttribute(LIST_ROL, toListRol);
                    retorno = VIEW_ADMIN_LIST_ROL;
                } catch (Exception genericError) {
                    request.setAttribute("infoClass", "DAProject");
                    request.setAttribute("type", genericError.getClass().getName());
                    request.setAttribute("message", genericError.getMessage());
                    request.setAttribute("action", ACTION_LIST_ROL);
                    genericError.printStackTrace();
                    retorno = VIEW_GLOBAL_ERROR;
                }
            } else
                // si no se especifica el proyecto se redirige a la lista de proyectos
                retorno = VIEW_ADMIN_LIST_PROJECT;
        }
        ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
        retorno = _myIndex.getPath() + retorno;
        return new ActionForward(retorno);
    }

   public ActionForward getRolProjectModif(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) {
            // Loads one role for the modify page, keyed by the idproject and idrol parameters.
            String retorno = " ";

            // Both ids must be integers and the form an AFProjectRol; otherwise nothing is loaded
            // and the path ends with a space.
            if (isAdmin(request)
                && Validations.isInteger(request.getParameter(IDPROJECT))
                && Validations.isInteger(request.getParameter("idrol"))
                && form instanceof AFProjectRol) {
                try {
                    int idProject = Integer.parseInt(request.getParameter(IDPROJECT));
                    int idRol = Integer.parseInt(request.getParameter("idrol"));
                    IBProjectManager ibProjectManager = createIBProjectManager();
                    // A role is looked up by the pair of project id and role id.
                    TORol toRol = ibProjectManager.getRolProject(idProject, idRol);
                    AFProjectRol afProjectRol = (AFProjectRol) form;
                    afProjectRol.copyProperties(toRol);
                    // IDPROJECT is re-read from the form after the copy, so the attribute is the
                    // String the form holds.
                    request.setAttribute(IDPROJECT, afProjectRol.getIdproject());
                    retorno = VIEW_ADMIN_ROL_MODIF;
                } catch (Exception genericError) {
                    request.setAttribute("infoClass", "DAProject");
                    request.setAttribute(
                        "type",
                        genericError.getClass().getName());
                    request.setAttribute("message", genericError.getMessage());
                    request.setAttribute("action", ACTION_GET_ROL);
                    genericError.printStackTrace();
                    retorno = VIEW_GLOBAL_ERROR;
                }
            }
            ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
            retorno = _myIndex.getPath() + retorno;
            return new ActionForward(retorno);
        }

    public ActionForward modifyRolProject(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
        // Saves the edited role name; only the name is passed to the manager, while project and
        // role ids identify the record.
        String retorno = " ";

        try {
            if (isAdmin(request) && form instanceof AFProjectRol) {
                AFProjectRol afProjectRol = (AFProjectRol) form;
                // Errors send the user back to the modify page with the project id restored for
                // the view.
                ActionErrors errors = afProjectRol.validateModifyRol();
                if (errors.size() > 0) {
                    addErrors(request, errors);
                    request.setAttribute(IDPROJECT, afProjectRol.getIdproject());
                    retorno = VIEW_ADMIN_ROL_MODIF;
                } else {
                    IBProjectManager ibProjectManager = createIBProjectManager();
                    // Both ids are parsed from hidden form fields; a non-numeric value causes a
                    // NumberFormatException and the error page tagged ACTION_MODIFY_ROL.
                    TORol toRol = ibProjectManager.modifyRolProject(
                        Integer.parseInt(afProjectRol.getIdproject()), Integer.parseInt(afProjectRol.getId()), afProjectRol.getName());
                    request.setAttribute(ROL, toRol);
                    request.setAttribute(IDPROJECT, toRol.getIdproject());
                    request.setAttribute(SUCESS, true);
                    retorno = VIEW_ADMIN_ROL_MODIF;
                }
            }
        } catch (ExceptionControl e) {
            // A controlled failure stays on the modify page with its message; the cast is safe
            // because the exception can only come from after the form-type check.
            request.setAttribute(FAIL, e.getMessage());
            request.setAttribute(
                IDPROJECT,
                ((AFProjectRol) form).getIdproject());
                retorno = VIEW_ADMIN_ROL_MODIF;
        } catch (Exception genericError) {
            request.setAttribute("infoClass", "DAProject");
            request.setAttribute("type", genericError.getClass().getName());
            request.setAttribute("message", genericError.getMessage());
            request.setAttribute("action", ACTION_MODIFY_ROL);
            genericError.printStackTrace();
            retorno = VIEW_GLOBAL_ERROR;
        }
        ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
        retorno = _myIndex.getPath() + retorno;
        return new ActionForward(retorno);
    }

    public ActionForward getRolProjectDelete(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) {
            // Same lookup as getRolProjectModif, but it opens the delete confirmation page.
            String retorno = " ";

            // The parameters are idproject and idrol here, while deleteRolProject expects the role
            // id under id.
            if (isAdmin(request)
                && Validations.isInteger(request.getParameter(IDPROJECT))
                && Validations.isInteger(request.getParameter("idrol"))
                && form instanceof AFProjectRol) {
                try {
                    int idProject = Integer.parseInt(request.getParameter(IDPROJECT));
                    int idRol = Integer.parseInt(request.getParameter("idrol"));
                    IBProjectManager ibProjectManager = createIBProjectManager();
                    TORol toRol = ibProjectManager.getRolProject(idProject, idRol);
                    AFProjectRol afProjectRol = (AFProjectRol) form;
                    afProjectRol.copyProperties(toRol);
                    request.setAttribute(IDPROJECT, afProjectRol.getIdproject());
                    retorno = VIEW_ADMIN_ROL_DELETE;
                } catch (Exception genericError) {
                    request.setAttribute("infoClass", "DAProject");
                    request.setAttribute(
                        "type",
                        genericError.getClass().getName());
                    request.setAttribute("message", genericError.getMessage());
                    request.setAttribute("action", ACTION_GET_ROL);
                    genericError.printStackTrace();
                    retorno = VIEW_GLOBAL_ERROR;
                }
            }
            ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
            retorno = _myIndex.getPath() + retorno;
            return new ActionForward(retorno);
        }

    public ActionForward deleteRolProject(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
        // Deletes a role, then lists the remaining roles of its project.
        String retorno = " ";
        // The role id arrives as id and the project id as idproject, and both must be integers.
        if (isAdmin(request)
            && Validations.isInteger(request.getParameter("id"))
            && Validations.isInteger(request.getParameter(IDPROJECT))) {
            try {

                int idProject = Integer.parseInt(request.getParameter(IDPROJECT));
                int idRol = Integer.parseInt(request.getParameter("id"));
                IBProjectManager ibProjectManager = createIBProjectManager();
                // Delete first, then reload project and roles so the list no longer shows the
                // removed role; SUCESS holds ACTION_DELETE_ROL.
                ibProjectManager.deleteRolProject(idProject, idRol);
                TOProject toProject = ibProjectManager.getProject(idProject);
                List toListRol = ibProjectManager.listRolProject(toProject);
                request.setAttribute(PROJECT, toProject);
                request.setAttribute(LIST_ROL, toListRol);
                request.setAttribute(SUCESS, ACTION_DELETE_ROL);
                retorno = VIEW_ADMIN_LIST_ROL;

            } catch (ExceptionControl e) {
                // On a refused deletion the project and its roles are reloaded with a new manager
                // so the list shows the message next to the role that remains.
                request.setAttribute(FAIL, e.getMessage());
                try {
                    int idProject = Integer.parseInt(request.getParameter(IDPROJECT));
                    IBProjectManager ibProjectManager = createIBProjectManager();
                    TOProject toProject = ibProjectManager.getProject(idProject);
                    List toListRol = ibProjectManager.listRolProject(toProject);
                    request.setAttribute(PROJECT, toProject);
                    request.setAttribute(LIST_ROL, toListRol);
                    retorno = VIEW_ADMIN_LIST_ROL;
                } catch (Exception genericError) {
                    request.setAttribute("infoClass", "DAProject");
                    request.setAttribute(
                        "type",
                        genericError.getClass().getName());
                    request.setAttribute("message", genericError.getMessage());
                    request.setAttribute("action", ACTION_DELETE_ROL);
                    genericError.printStackTrace();
                    retorno = VIEW_GLOBAL_ERROR;
                }
            } catch (Exception genericError) {
                request.setAttribute("infoClass", "DAProject");
                request.setAttribute(
                    "type",
                    genericError.getClass().getName());
                request.setAttribute("message", genericError.getMessage());
                request.setAttribute("action", ACTION_DELETE_ROL);
                genericError.printStackTrace();
                retorno = VIEW_GLOBAL_ERROR;
            }
        }
        ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
        retorno = _myIndex.getPath() + retorno;
        return new ActionForward(retorno);
    }

      public ActionForward createStateProject(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) {
            // Creates a state inside a project; it follows createRolProject step by step with
            // state types.
            String retorno = " ";

            try {
                if (isAdmin(request) && form instanceof AFProjectState) {
                    AFProjectState afProjectState = (AFProjectState) form;
                    // On the opening step id is parsed unchecked; a bad value leads to the error
                    // page tagged ACTION_CREATE_STATE.
                    if (Validations.isEmpty(request.getParameter("sec"))) {
                        int id = Integer.parseInt(request.getParameter("id"));
                        IBProjectManager ibProjectManager = createIBProjectManager();
                        TOProject toProject = ibProjectManager.getProject(id);
                        // Pre-filling idproject, prefix and project name on the form is what lets
                        // the submission build the state without reloading the project.
                        afProjectState.setIdproject(request.getParameter("id"));
                        afProjectState.setPrefix_code(toProject.getPrefix_code());
                        afProjectState.setNameP(toProject.getName());
                        request.setAttribute(IDPROJECT, toProject.getId());
                        retorno = VIEW_ADMIN_CREATE_STATE;
                    } else {
                        // Errors are validated by AFProjectState, and the page is shown again with
                        // the form's project id.
                        ActionErrors errors = afProjectState.validateCreateState();
                        if (errors.size() > 0) {
                            addErrors(request, errors);
                            request.setAttribute(IDPROJECT, afProjectState.getIdproject());
                            retorno = VIEW_ADMIN_CREATE_STATE;
                        } else {
                            // Built with id 0, the project fields and the state name; the
                            // manager's returned state is what gets displayed.
                            TOState toState =
                                new TOState(
                                    0,
                                    Integer.parseInt(afProjectState.getIdproject()),
                                    afProjectState.getPrefix_code(),
                                    afProjectState.getNameP(),
                                    afProjectState.getName());
                            IBProjectManager ibProjectManager = createIBProjectManager();
                            toState = ibProjectManager.createStateProject(toState);
                            request.setAttribute(STATE, toState);
                            request.setAttribute(IDPROJECT, toState.getIdproject());
                            request.setAttribute(SUCESS, true);
                            retorno = VIEW_ADMIN_CREATE_STATE;
                        }
                    }
                }
            } catch (ExceptionControl e) {
                // Without sec the user goes to the state list; with sec the create form is shown
                // again with the message.
                request.setAttribute(FAIL, e.getMessage());
                request.setAttribute(
                    IDPROJECT,
                    ((AFProjectState) form).getIdproject());
                if (Validations.isEmpty(request.getParameter("sec"))) {
                    retorno = VIEW_ADMIN_LIST_STATE;
                } else
                    retorno = VIEW_ADMIN_CREATE_STATE;

            } catch (Exception genericError) {
                request.setAttribute("infoClass", "DAProject");
                request.setAttribute(
                    "type",
                    genericError.getClass().getName());
                request.setAttribute("message", genericError.getMessage());
                request.setAttribute("action", ACTION_CREATE_STATE);
                genericError.printStackTrace();
                retorno = VIEW_GLOBAL_ERROR;
            }
            ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
            retorno = _myIndex.getPath() + retorno;
            return new ActionForward(retorno);
        }


    public ActionForward listStateProject(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
        // Lists the states of the project given by id.
        String retorno = " ";
        if (isAdmin(request)) {
            List toListState = null;
            // An empty id redirects to the project list; a non-empty, non-numeric one throws in
            // parseInt and shows the error page.
            if (!Validations.isEmpty(request.getParameter("id"))) {
                try {
                    IBProjectManager ibProjectManager = createIBProjectManager();
                    TOProject toProject = ibProjectManager.getProject(Integer.parseInt(request.getParameter("id")));
                    toListState = ibProjectManager.listStateProject(toProject);
                    request.setAttribute(PROJECT, toProject);
                    request.setAttribute(LIST_STATE, toListState);
                    retorno = VIEW_ADMIN_LIST_STATE;
                } catch (Exception genericError) {
                    request.setAttribute("infoClass", "DAProject");
                    request.setAttribute(
                        "type",
                        genericError.getClass().getName());
                    request.setAttribute("message", genericError.getMessage());
                    request.setAttribute("action", ACTION_LIST_STATE);
                    genericError.printStackTrace();
                    retorno = VIEW_GLOBAL_ERROR;
                }
            } else
                // si no se especifica el proyecto se redirige a la lista de proyectos
                retorno = VIEW_ADMIN_LIST_PROJECT;
        }
        ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
        retorno = _myIndex.getPath() + retorno;
        return new ActionForward(retorno);
    }

    public ActionForward getStateProjectModif(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
        // Loads a state for the modify page, keyed by idproject and idstate.
        String retorno = " ";

        if (isAdmin(request)
            && Validations.isInteger(request.getParameter(IDPROJECT))
            && Validations.isInteger(request.getParameter("idstate"))
            && form instanceof AFProjectState) {
            try {
                int idProject = Integer.parseInt(request.getParameter(IDPROJECT));
                int idState = Integer.parseInt(request.getParameter("idstate"));
                IBProjectManager ibProjectManager = createIBProjectManager();
                // The lookup uses the pair of project id and state id, and the form is filled from
                // the result.
                TOState toState = ibProjectManager.getStateProject(idProject, idState);
                AFProjectState afProjectState = (AFProjectState) form;
                afProjectState.copyProperties(toState);
                request.setAttribute(IDPROJECT, afProjectState.getIdproject());
                retorno = VIEW_ADMIN_STATE_MODIF;
            } catch (Exception genericError) {
                request.setAttribute("infoClass", "DAProject");
                request.setAttribute(
                    "type",
                    genericError.getClass().getName());
                request.setAttribute("message", genericError.getMessage());
                request.setAttribute("action", ACTION_GET_STATE);
                genericError.printStackTrace();
                retorno = VIEW_GLOBAL_ERROR;
            }
        }
        ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
        retorno = _myIndex.getPath() + retorno;
        return new ActionForward(retorno);
    }

    public ActionForward modifyStateProject(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
        // Saves a renamed state; the System.out.println calls in these methods only trace progress
        // to standard output.
        String retorno = " ";
        System.out.println("Acci&oacute;n  modifyStateProject");
        try {
            if (isAdmin(request) && form instanceof AFProjectState) {
                System.out.println("Realizamos Cast de los campos del formulario");
                AFProjectState afProjectState = (AFProjectState) form;
                System.out.println("Realizamos Validaciones de los campos del formulario");
                // Validation errors return to the modify page with IDPROJECT restored from the
                // form.
                ActionErrors errors = afProjectState.validateModifyState();
                if (errors.size() > 0) {
                    System.out.println("Hemos encontrado Errores");
                    addErrors(request, errors);
                    request.setAttribute(IDPROJECT, afProjectState.getIdproject());
                    retorno = VIEW_ADMIN_STATE_MODIF;
                } else {
                    System.out.println("Instanciamos IBProjectManager");
                    IBProjectManager ibProjectManager = createIBProjectManager();
                    System.out.println("Invocamos al metodo  modifyStateProject");
                    // As with roles, only the name is changed; project and state ids come from the
                    // form and must be numeric.
                    TOState toState = ibProjectManager.modifyStateProject(
                    Integer.parseInt(afProjectState.getIdproject()), Integer.parseInt(afProjectState.getId()), afProjectState.getName());
                    System.out.println("Informamos el estado modificado");
                    request.setAttribute(STATE, toState);
                    request.setAttribute(IDPROJECT, toState.getIdproject());
                    request.setAttribute(SUCESS, true);
                    retorno = VIEW_ADMIN_STATE_MODIF;
                }
            }
        } catch (ExceptionControl e) {
            // A controlled failure keeps the user on the modify page; the cast holds because the
            // exception can only arise after the form check.
            System.out.println("Indicamos que hay un error controlado");
            request.setAttribute(FAIL, e.getMessage());
            request.setAttribute(
                IDPROJECT,
                ((AFProjectState) form).getIdproject());
            retorno = VIEW_ADMIN_STATE_MODIF;

        } catch (Exception genericError) {
            System.out.println("createProjectState error no controlado =" + genericError);
            request.setAttribute("infoClass", "DAProject");
            request.setAttribute("type", genericError.getClass().getName());
            request.setAttribute("message", genericError.getMessage());
            request.setAttribute("action", ACTION_MODIFY_STATE);
            genericError.printStackTrace();
            retorno = VIEW_GLOBAL_ERROR;
        }
        ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
        System.out.println("Pr&oacute;xima P&aacute;gina =" + _myIndex.getPath() + retorno);
        retorno = _myIndex.getPath() + retorno;
        return new ActionForward(retorno);
    }

    
   public ActionForward getStateProjectDelete(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) {
            // Loads a state for the delete confirmation page.
            String retorno = " ";
            System.out.println("Acci&oacute;n getStateProjectDelete");
            // The else branch prints the non-admin message whenever any of the four conditions
            // fails, including a non-integer id or a different form type.
            if (isAdmin(request)
                && Validations.isInteger(request.getParameter(IDPROJECT))
                && Validations.isInteger(request.getParameter("idstate"))
                && form instanceof AFProjectState) {
                try {
                    System.out.println("Pasamos a Integer el identificador del proyecto");
                    int idProject = Integer.parseInt(request.getParameter(IDPROJECT));
                    System.out.println("Pasamos a Integer el identificador del estado");
                    int idState = Integer.parseInt(request.getParameter("idstate"));
                    System.out.println("Instanciamos IBProjectManager");
                    IBProjectManager ibProjectManager = createIBProjectManager();
                    System.out.println("Obtenemos  los datos del State");
                    TOState toState = ibProjectManager.getStateProject(idProject, idState);
                    System.out.println("Casteamos el formulario al tipo AFProjectState");                
                    AFProjectState afProjectState = (AFProjectState) form;
                    System.out.println("Copiamos la informaci&oacute;n al formulario");
                    afProjectState.copyProperties(toState);
                    System.out.println("afProjectState:" + afProjectState.getPrefix_code());
                    System.out.println("afProjectState:" + afProjectState.getNameP());
                    System.out.println("afProjectState:" + afProjectState.getName());
                    request.setAttribute(IDPROJECT, afProjectState.getIdproject());
                    retorno = VIEW_ADMIN_STATE_DELETE;
                } catch (Exception genericError) {
                    System.out.println("getStateProjectDelete error no controlado =" + genericError);
                    request.setAttribute("infoClass", "DAProject");
                    request.setAttribute("type", genericError.getClass().getName());
                    request.setAttribute("message", genericError.getMessage());
                    request.setAttribute("action", ACTION_GET_STATE);
                        genericError.printStackTrace();
                    retorno = VIEW_GLOBAL_ERROR;
                }
            }else System.out.println("NO ES ADMINISTRADOR, LO MANDAMOS A LA PANTALLA PRINCIPAL");
            ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
            System.out.println("Pr&oacute;xima P&aacute;gina =" + _myIndex.getPath() + retorno);
            retorno = _myIndex.getPath() + retorno;
            return new ActionForward(retorno);
        }

    public ActionForward deleteStateProject(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
        // Deletes a state, then shows the states that remain in its project.
        String retorno = " ";
        System.out.println("Acci&oacute;n deleteProject");
        // The state id is read from id and the project id from idproject; both must be integers.
        if (isAdmin(request)
            && Validations.isInteger(request.getParameter("id"))
            && Validations.isInteger(request.getParameter(IDPROJECT))) {
            try {
                System.out.println("Pasamos a Integer el identificador de proyecto");
                int idProject = Integer.parseInt(request.getParameter(IDPROJECT));
                System.out.println("Pasamos a Integer el identificador de estado");
                int idState = Integer.parseInt(request.getParameter("id"));
                System.out.println("Creamos una instancia de ibProjectManager");
                IBProjectManager ibProjectManager = createIBProjectManager();
                System.out.println("Invocamos al m&eacute;todo deleteState");
                // The deletion runs before the project and list are read, so the list reflects it;
                // SUCESS is set to ACTION_DELETE_STATE.
                ibProjectManager.deleteStateProject(idProject, idState);
                TOProject toProject = ibProjectManager.getProject(idProject);
                System.out.println("Refrescamos la lista de estados");
                List toListState = ibProjectManager.listStateProject(toProject);
                System.out.println("Retornamos la lista de proyectos");
                request.setAttribute(PROJECT, toProject);
                request.setAttribute(LIST_STATE, toListState);
                System.out.println("Indicamos que la operaci&oacute;n es correcta");
                request.setAttribute(SUCESS, ACTION_DELETE_STATE);
                retorno = VIEW_ADMIN_LIST_STATE;

            } catch (ExceptionControl e) {
                System.out.println("Se ha producido una exception");
                // A refused deletion reloads the project and its states so the list page can show
                // the message; a failure while reloading is reported through the error page.
                request.setAttribute(FAIL, e.getMessage());
                try {
                    System.out.println("Pasamos a Integer el identificador de proyecto");
                    int idProject = Integer.parseInt(request.getParameter(IDPROJECT));
                    System.out.println("Instanciamos IBProjectManager");
                    IBProjectManager ibProjectManager = createIBProjectManager();
                    TOProject toProject = ibProjectManager.getProject(idProject);
                    System.out.println("invocamos metodo listState");
                    List toListState = ibProjectManager.listStateProject(toProject);
                    System.out.println("Guardamos lista en par&aacute;metrolistState");
                    request.setAttribute(PROJECT, toProject);
                    request.setAttribute(LIST_STATE, toListState);
                    retorno = VIEW_ADMIN_LIST_STATE;
                } catch (Exception genericError) {
                    System.out.println("listProjectState error no controlado =" + genericError);
                    request.setAttribute("infoClass", "DAProject");
                    request.setAttribute("type", genericError.getClass().getName());
                    request.setAttribute("message", genericError.getMessage());
                    request.setAttribute("action", ACTION_DELETE_STATE);
                    genericError.printStackTrace();
                    retorno = VIEW_GLOBAL_ERROR;
                }
            } catch (Exception genericError) {                
                System.out.println("listProjectState error no controlado =" + genericError);
                request.setAttribute("infoClass", "DAProject");
                request.setAttribute("type", genericError.getClass().getName());
                request.setAttribute("message", genericError.getMessage());
                request.setAttribute("action", ACTION_DELETE_STATE);
                genericError.printStackTrace();
                retorno = VIEW_GLOBAL_ERROR;
            }
        }
        ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
        System.out.println("Pr&oacute;xima P&aacute;gina =" + _myIndex.getPath() + retorno);
        retorno = _myIndex.getPath() + retorno;
        return new ActionForward(retorno);
    }


public ActionForward createWorkFlowProject(ActionMapping mapping,
                                         ActionForm form,
                                         HttpServletRequest request,
                                         HttpServletResponse response) {
// Creates a workflow entry tying a role to a state in a project. The role and state lists are
// declared here so the ExceptionControl handler can return them to the page.
String retorno = " ";
List toListRol = null;
List toListState = null;
System.out.println("Acci&oacute;n  createWorkFlowProject");
try {
  if (isAdmin(request) && form instanceof AFProjectWorkFlow) {
      System.out.println("Pasamos a Integer el identificador de proyecto");                
      // The id parameter is parsed on both steps, so the submission must also carry it; a bad
      // value ends on the error page tagged ACTION_CREATE_WORKFLOW.
      int id = Integer.parseInt(request.getParameter("id"));
      System.out.println("Instanciamos createIBProjectManager");                      
      IBProjectManager ibProjectManager = createIBProjectManager();
      System.out.println("Recuperamos los Datos del Proyecto");                      
      // The project, its roles and its states are loaded before the sec branch, because the create
      // page needs the role and state choices on the opening step, after validation errors and
      // after controlled failures.
      TOProject toProject = ibProjectManager.getProject(id);
      System.out.println("Recuperamos los Roles Definidos en el Projecto");                
      toListRol = ibProjectManager.listRolProject(toProject);
      System.out.println("Recuperamos los Estados Definidos en el Proyecto");                      
      toListState = ibProjectManager.listStateProject(toProject);
      System.out.println("Realizamos Cast de los campos del formulario");                      
      AFProjectWorkFlow afProjectWorkFlow = (AFProjectWorkFlow) form;
      // On the opening step the form only receives the project identity, and the lists go to the
      // view under LIST_ROL and LIST_STATE.
      if (Validations.isEmpty(request.getParameter("sec"))) {
          System.out.println("Actualizamos el formulario con los Datos del Proyecto");                      
          afProjectWorkFlow.setIdproject(request.getParameter("id"));
          afProjectWorkFlow.setPrefix_code(toProject.getPrefix_code());
          afProjectWorkFlow.setNameP(toProject.getName());
          System.out.println("Guardamos listRol");
          request.setAttribute(LIST_ROL, toListRol);
          System.out.println("Guardamos listState");
          request.setAttribute(LIST_STATE, toListState);
          request.setAttribute(IDPROJECT, toProject.getId());
          retorno = VIEW_ADMIN_CREATE_WORKFLOW;
      } else {
          System.out.println("Realizamos Validaciones de los campos del formulario");                      
          // Validation errors redisplay the page with both choice lists and the form's project id.
          ActionErrors errors = afProjectWorkFlow.validateCreateWorkFlow();
          if (errors.size() > 0) {
              System.out.println("Hemos encontrado Errores");                      
              addErrors(request, errors);
              System.out.println("Guardamos listRol");
              request.setAttribute(LIST_ROL, toListRol);
              System.out.println("Guardamos listState");
              request.setAttribute(LIST_STATE, toListState);
              request.setAttribute(IDPROJECT, afProjectWorkFlow.getIdproject());
              retorno = VIEW_ADMIN_CREATE_WORKFLOW;
          } else {
              System.out.println("Creamos un objeto tipo TOWorkFlow con la informaci&oacute;n");                      
              // Argument order is id 0, project id, prefix, project name, role id, role name,
              // state id, state name; the role and state ids must parse as ints.
              TOWorkFlow toWorkFlow =
                  new TOWorkFlow(
                      0,
                      Integer.parseInt(afProjectWorkFlow.getIdproject()),
                      afProjectWorkFlow.getPrefix_code(),
                      afProjectWorkFlow.getNameP(),
                      Integer.parseInt(afProjectWorkFlow.getIdRol()),
                      afProjectWorkFlow.getNameRol(),
                      Integer.parseInt(afProjectWorkFlow.getIdState()),
                      afProjectWorkFlow.getNameState());
              System.out.println("Instanciamos IBProjectManager");                      
              // A second manager is created for the insert; the returned workflow is shown with
              // SUCESS true.
              ibProjectManager = createIBProjectManager();
              System.out.println("Invocamos al metodo  createWorkFlowProject");                      
              toWorkFlow = ibProjectManager.createWorkFlowProject(toWorkFlow);
              System.out.println("Informamos el proyecto creado");
              System.out.println("toWorkFlow.idproject="+toWorkFlow.getIdproject());
              request.setAttribute(WORKFLOW, toWorkFlow);
              request.setAttribute(IDPROJECT, toWorkFlow.getIdproject());
              request.setAttribute(SUCESS, true);
              retorno = VIEW_ADMIN_CREATE_WORKFLOW;
          }
      }
  }
} catch (ExceptionControl e) {
  // The message and both lists (null if loading failed before them) are returned with the project
  // id. Without sec the user goes to the workflow list, otherwise back to the create page.
  System.out.println("Indicamos que hay un error controlado");                      
  request.setAttribute(FAIL, e.getMessage());
  AFProjectWorkFlow afProjectWorkFlow = (AFProjectWorkFlow) form;                      
  System.out.println("Guardamos listRol");
  request.setAttribute(LIST_ROL, toListRol);
  System.out.println("Guardamos listState");
  request.setAttribute(LIST_STATE, toListState);
  request.setAttribute(IDPROJECT, afProjectWorkFlow.getIdproject());
  if (Validations.isEmpty(request.getParameter("sec"))) {
      retorno = VIEW_ADMIN_LIST_WORKFLOW;
  } else
      retorno = VIEW_ADMIN_CREATE_WORKFLOW;
} catch (Exception genericError) {
  System.out.println("createProjectWorkFlow error no controlado ="+genericError);                  
  request.setAttribute("infoClass", "DAProject");
  request.setAttribute("type", genericError.getClass().getName());
  request.setAttribute("message", genericError.getMessage());
  request.setAttribute("action", ACTION_CREATE_WORKFLOW);
  genericError.printStackTrace();
  retorno = VIEW_GLOBAL_ERROR;
}
ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
System.out.println("Pr&oacute;xima P&aacute;gina =" + _myIndex.getPath() + retorno);
retorno = _myIndex.getPath() + retorno;
return new ActionForward(retorno);
}

public ActionForward createWorkFlowStateProject(ActionMapping mapping,
                                                  ActionForm form,
                                                  HttpServletRequest request,
                                                  HttpServletResponse response) {
      // Adds a next state to an existing workflow; the project's states are the candidates
      // offered.
      String retorno = " ";
      List toListState = null;
      System.out.println("Acci&oacute;n  createWorkFlowStateProject");                      
      try {
        if (isAdmin(request) && form instanceof AFProjectWorkFlow) {
              System.out.println("Pasamos a Integer el identificador de proyecto");                
            // The project id comes from idproject and the workflow id from id; both are parsed
            // without a prior isInteger check, so bad values end on the error page.
            int idProject = Integer.parseInt(request.getParameter(IDPROJECT));
            System.out.println("Pasamos a Integer el identificador de workflow");         
            int id = Integer.parseInt(request.getParameter("id"));             
            System.out.println("Instanciamos createIBProjectManager");                      
            IBProjectManager ibProjectManager = createIBProjectManager();
            System.out.println("Recuperamos los Datos del Proyecto");                      
            TOProject toProject = ibProjectManager.getProject(idProject);
          System.out.println("Recuperamos los Datos del WorkFlow");                                      
            // Project, workflow and candidate states are loaded before the sec branch so every
            // outcome can rebuild the page.
            TOWorkFlow toWorkFlow = ibProjectManager.getWorkFlowProject(idProject,id);
            System.out.println("Recuperamos los Estados Definidos en el Proyecto");                      
            toListState = ibProjectManager.listStateProject(toProject);
            System.out.println("Realizamos Cast de los campos del formulario");                      
            AFProjectWorkFlow afProjectWorkFlow = (AFProjectWorkFlow) form;
            // On the opening step the existing workflow is copied into the form; the "action"
            // attribute set to "states" uses the same key the error page reads.
            if (Validations.isEmpty(request.getParameter("sec"))) {
                System.out.println("Actualizamos el formulario con los Datos del WorkFlow");                      
                afProjectWorkFlow.copyProperties(toWorkFlow);
                System.out.println("Guardamos listState");
                request.setAttribute(LIST_STATE, toListState);
                request.setAttribute(IDPROJECT, toProject.getId());
                request.setAttribute(IDWORKFLOW, toWorkFlow.getId());
                request.setAttribute("action", "states");
                retorno = VIEW_ADMIN_CREATE_WORKFLOW_STATE;
            } else {
                System.out.println("Realizamos Validaciones de los campos del formulario");                      
                // Validation uses validateCreateWorkFlowState, which differs from the check used
                // when creating the workflow itself.
                ActionErrors errors = afProjectWorkFlow.validateCreateWorkFlowState();
                if (errors.size() > 0) {
                    System.out.println("Hemos encontrado Errores");                      
                    addErrors(request, errors);
                    System.out.println("Guardamos listState");
                    request.setAttribute(LIST_STATE, toListState);
                    request.setAttribute(IDPROJECT, afProjectWorkFlow.getIdproject());
                    retorno = VIEW_ADMIN_CREATE_WORKFLOW_STATE;
                } else {
                    System.out.println("Creamos un objeto tipo TOWorkFlow con la informaci&oacute;n");                      
                    // The workflow is rebuilt from the form, this time with its real id; the same
                    // argument order as in createWorkFlowProject applies.
                    toWorkFlow =
                        new TOWorkFlow(
                            Integer.parseInt(afProjectWorkFlow.getId()),
                            Integer.parseInt(afProjectWorkFlow.getIdproject()),
                            afProjectWorkFlow.getPrefix_code(),
                            afProjectWorkFlow.getNameP(),
                            Integer.parseInt(afProjectWorkFlow.getIdRol()),
                            afProjectWorkFlow.getNameRol(),
                            Integer.parseInt(afProjectWorkFlow.getIdState()),
                            afProjectWorkFlow.getNameState());
                            System.out.println("Creamos un objeto tipo TOState con la informaci&oacute;n");                      
                    // The chosen next state is passed as a TOState whose id is idStateNext and
                    // whose name is nameStateNext, plus the project fields. For idStateNext "4"
                    // the state id becomes 4.
                    TOState toState = new TOState(Integer.parseInt(afProjectWorkFlow.getIdStateNext()),Integer.parseInt(afProjectWorkFlow.getIdproject()),
                    afProjectWorkFlow.getPrefix_code(),
                    afProjectWorkFlow.getNameP(),
                    afProjectWorkFlow.getNameStateNext());
                    System.out.println("Instanciamos IBProjectManager");                      
                    ibProjectManager = createIBProjectManager();
                    System.out.println("Invocamos al metodo  createWorkFlowStateProject");                      
                    // Both objects go to the manager together, and the workflow it returns is what
                    // the view shows.
                    toWorkFlow = ibProjectManager.createWorkFlowStateProject(toWorkFlow,toState);
                    System.out.println("Informamos el proyecto creado");
                    System.out.println("toWorkFlow.idproject="+toWorkFlow.getIdproject());
                    request.setAttribute(WORKFLOW, toWorkFlow);
                    request.setAttribute(IDPROJECT, toWorkFlow.getIdproject());
                    request.setAttribute(SUCESS, true);
                    retorno = VIEW_ADMIN_CREATE_WORKFLOW_STATE;
                }
            }
        }
      } catch (ExceptionControl e) {
          System.out.println("Indicamos que hay un error controlado");                      
          // Without sec the user goes to the workflow-state list; after a submission the create
          // page is shown again with the candidate states.
          request.setAttribute(FAIL, e.getMessage());
          AFProjectWorkFlow afProjectWorkFlow = (AFProjectWorkFlow) form;                      
          System.out.println("Guardamos listState");
          request.setAttribute(LIST_STATE, toListState);
          request.setAttribute(IDPROJECT, afProjectWorkFlow.getIdproject());
          if (Validations.isEmpty(request.getParameter("sec"))) {
              retorno = VIEW_ADMIN_LIST_WORKFLOW_STATE;
          } else
              retorno = VIEW_ADMIN_CREATE_WORKFLOW_STATE;
      } catch (Exception genericError) {
          System.out.println("createProjectWorkFlow error no controlado ="+genericError);                  
          request.setAttribute("infoClass", "DAProject");
          request.setAttribute("type", genericError.getClass().getName());
          request.setAttribute("message", genericError.getMessage());
          request.setAttribute("action", ACTION_CREATE_WORKFLOW_STATE);
          genericError.printStackTrace();
          retorno = VIEW_GLOBAL_ERROR;
      }
      ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
      System.out.println("Pr&oacute;xima P&aacute;gina =" + _myIndex.getPath() + retorno);
      retorno = _myIndex.getPath() + retorno;
      return new ActionForward(retorno);
  }


  
  


public ActionForward listWorkFlowStateProject(
    ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response) {
    // Lists the next states of one workflow.
    String retorno = " ";
    System.out.println("Acci&oacute;n listWorkFlowStateProject");
    if (isAdmin(request)) {
        System.out.println("Usuario Administrador");
        List toListWorkFlowState = null;
        // Both idproject and idworkflow must be non-empty; a non-numeric value still reaches
        // parseInt and ends on the error page.
        if (!Validations.isEmpty(request.getParameter(IDPROJECT)) &&
            !Validations.isEmpty(request.getParameter(IDWORKFLOW)) ) {
            try {
                System.out.println("Pasamos a Integer el identificador del proyecto");
                int idProject =Integer.parseInt(request.getParameter(IDPROJECT));
                System.out.println("Pasamos a Integer el identificador del workflow");
                int idWorkFlow =Integer.parseInt(request.getParameter(IDWORKFLOW));                
                System.out.println("Instanciamos IBProjectManager");
                IBProjectManager ibProjectManager = createIBProjectManager();
                System.out.println("invocamos metodo getProject");                                
                TOProject toProject = ibProjectManager.getProject(idProject);
                System.out.println("invocamos metodo getWorkFlowProject");                                      
                TOWorkFlow toWorkFlow = ibProjectManager.getWorkFlowProject(idProject, idWorkFlow);
                System.out.println("invocamos metodo listWorkFlowProject");                                      
                // The next states are read from the workflow object itself with getIdstate_next,
                // not from a separate manager call, and are stored under LIST_STATE, the same key
                // used for a project's states.
                toListWorkFlowState = toWorkFlow.getIdstate_next();
                System.out.println("Guardamos lista en par&aacute;metrolistState");
                request.setAttribute(PROJECT, toProject);
                request.setAttribute(WORKFLOW, toWorkFlow);                
                request.setAttribute(LIST_STATE, toListWorkFlowState);
                // The project id attribute is the int from the loaded project, so the view gets it
                // even when no form is involved.
                request.setAttribute(IDPROJECT,toProject.getId());
                retorno = VIEW_ADMIN_LIST_WORKFLOW_STATE;
            } catch (Exception genericError) {
                System.out.println("listState error no controlado ="+genericError);            
                request.setAttribute("infoClass", "DAProject");
                request.setAttribute(
                    "type",
                    genericError.getClass().getName());
                request.setAttribute("message", genericError.getMessage());
                request.setAttribute("action", ACTION_LIST_WORKFLOW_STATE);
                genericError.printStackTrace();
                retorno = VIEW_GLOBAL_ERROR;
            }
        } else{
            System.out.println("NO EXISTE PROYECTO, LO REDIGIRIMOS A LA LISTA DE PROYECTOS");
            retorno = VIEW_ADMIN_LIST_PROJECT;}
    }else System.out.println("NO ES ADMINISTRADOR, LO MANDAMOS A LA PANTALLA PRINCIPAL"); 
    ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
    System.out.println("Pr&oacute;xima P&aacute;gina =" + _myIndex.getPath() + retorno);
    retorno = _myIndex.getPath() + retorno;
    return new ActionForward(retorno);
}


public ActionForward listWorkFlowProject(
    ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response) {
    // Lists the workflows of the project given by id.
    String retorno = " ";
    System.out.println("Acci&oacute;n listStateProject");
    if (isAdmin(request)) {
        System.out.println("Usuario Administrador");
        List toListWorkFlow = null;
        if (!Validations.isEmpty(request.getParameter("id"))) {
            try {
                System.out.println("Instanciamos IBProjectManager");
                IBProjectManager ibProjectManager = createIBProjectManager();
                System.out.println("invocamos metodo getProject");                                
                TOProject toProject = ibProjectManager.getProject(Integer.parseInt(request.getParameter("id")));
                System.out.println("invocamos metodo listWorkFlowProject");                                      
                // The project is loaded first because listWorkFlowProject takes the TOProject, and
                // both are placed in the request.
                toListWorkFlow = ibProjectManager.listWorkFlowProject(toProject);
                System.out.println("Guardamos lista en par&aacute;metrolistWorkFlow");
                request.setAttribute(PROJECT, toProject);
                request.setAttribute(LIST_WORKFLOW, toListWorkFlow);
                retorno = VIEW_ADMIN_LIST_WORKFLOW;
            } catch (Exception genericError) {
                System.out.println("listState error no controlado ="+genericError);            
                request.setAttribute("infoClass", "DAProject");
                request.setAttribute(
                    "type",
                    genericError.getClass().getName());
                request.setAttribute("message", genericError.getMessage());
                request.setAttribute("action", ACTION_LIST_WORKFLOW);
                genericError.printStackTrace();
                retorno = VIEW_GLOBAL_ERROR;
            }
        } else{
            System.out.println("NO EXISTE PROYECTO, LO REDIGIRIMOS A LA LISTA DE PROYECTOS");
            retorno = VIEW_ADMIN_LIST_PROJECT;}
    }else System.out.println("NO ES ADMINISTRADOR, LO MANDAMOS A LA PANTALLA PRINCIPAL"); 
    ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
    System.out.println("Pr&oacute;xima P&aacute;gina =" + _myIndex.getPath() + retorno);
    retorno = _myIndex.getPath() + retorno;
    return new ActionForward(retorno);
}


public ActionForward getWorkFlowProjectModif(ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
// Loads a workflow for the modify page, keyed by idproject and idworkflow.
String retorno = " ";
System.out.println("Acci&oacute;n getWorkflowProjectModif");
if (isAdmin(request) &&  Validations.isInteger(request.getParameter(IDPROJECT)) &&
    Validations.isInteger(request.getParameter(IDWORKFLOW)) && form instanceof AFProjectWorkFlow) {
  try {
      System.out.println("Pasamos a Integer el identificador del proyecto");
    int idProject = Integer.parseInt(request.getParameter(IDPROJECT));
    System.out.println("Pasamos a Integer el identificador del workflow");
    int idWorkFlow = Integer.parseInt(request.getParameter(IDWORKFLOW));    
    System.out.println("Instanciamos IBProjectManager");
    IBProjectManager ibProjectManager = createIBProjectManager();
    System.out.println("Obtenemos  los datos del Workflow");
    // The workflow is looked up by project id and workflow id, then copied into the form.
    TOWorkFlow toWorkFlow = ibProjectManager.getWorkFlowProject(idProject, idWorkFlow);
    System.out.println("Casteamos el formulario al tipo AFProjectWorkFlow");        
    AFProjectWorkFlow afProjectWorkFlow = (AFProjectWorkFlow) form;
    System.out.println("Copiamos la informaci&oacute;n al formulario");
    afProjectWorkFlow.copyProperties(toWorkFlow);
    System.out.println("afProjectWorkflow:" + afProjectWorkFlow.getPrefix_code());
    System.out.println("afProjectWorkflow:" + afProjectWorkFlow.getNameP());
    System.out.println("afProjectWorkflow:" + afProjectWorkFlow.getNameRol());
    System.out.println("afProjectWorkflow:" + afProjectWorkFlow.getNameState());        
    request.setAttribute(IDPROJECT, afProjectWorkFlow.getIdproject());
    // la vista de modificación elige entre los roles y estados del proyecto
    TOProject toProject = ibProjectManager.getProject(idProject);
    // The project is reloaded because listRolProject and listStateProject take a TOProject, which
    // getWorkFlowProject does not supply.
    request.setAttribute(LIST_ROL, ibProjectManager.listRolProject(toProject));
    request.setAttribute(LIST_STATE, ibProjectManager.listStateProject(toProject));
    retorno = VIEW_ADMIN_WORKFLOW_MODIF;
  } catch (Exception genericError) {
      System.out.println("getWorkFlowProjectModif error no controlado ="+genericError);
    request.setAttribute("infoClass", "DAProject");
    request.setAttribute("type", genericError.getClass().getName());
    request.setAttribute("message", genericError.getMessage());
    request.setAttribute("action", ACTION_GET_WORKFLOW);
    genericError.printStackTrace();
    retorno = VIEW_GLOBAL_ERROR;
  }
} else System.out.println("NO ES ADMINISTRADOR, LO MANDAMOS A LA PANTALLA PRINCIPAL");
ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
System.out.println("Pr&oacute;xima P&aacute;gina =" + _myIndex.getPath() + retorno);
retorno = _myIndex.getPath() + retorno;
return new ActionForward(retorno);
}

public ActionForward modifyWorkFlowProject(ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
// Saves the edited role and state of a workflow.
String retorno = " ";
System.out.println("Acci&oacute;n  getWorkFlowProjectModif");
try {
  if (isAdmin(request) && form instanceof AFProjectWorkFlow) {
      System.out.println("Realizamos Cast de los campos del formulario");                                  
    AFProjectWorkFlow afProjectWorkFlow = (AFProjectWorkFlow) form;
    System.out.println("Realizamos Validaciones de los campos del formulario");                                      
    // The same validateCreateWorkFlow check used for creation is applied to the edit.
    ActionErrors errors = afProjectWorkFlow.validateCreateWorkFlow();
    if (errors.size() > 0) {
        System.out.println("Hemos encontrado Errores");                                      
      addErrors(request, errors);
      request.setAttribute(IDPROJECT, afProjectWorkFlow.getIdproject());
      retorno = VIEW_ADMIN_WORKFLOW_MODIF;

    } else {
        System.out.println("Instanciamos IBProjectManager");                      
      IBProjectManager ibProjectManager = createIBProjectManager();   
      System.out.println("Informamos datos del formulario");                                              
      // The workflow is rebuilt from the form with its existing id; every numeric field must
      // parse, or the error page tagged ACTION_MODIFY_WORKFLOW is shown.
      TOWorkFlow toWorkFlow =
          new TOWorkFlow(
              Integer.parseInt(afProjectWorkFlow.getId()),
              Integer.parseInt(afProjectWorkFlow.getIdproject()),
              afProjectWorkFlow.getPrefix_code(),
              afProjectWorkFlow.getNameP(),
              Integer.parseInt(afProjectWorkFlow.getIdRol()),
              afProjectWorkFlow.getNameRol(),
              Integer.parseInt(afProjectWorkFlow.getIdState()),
              afProjectWorkFlow.getNameState());
      System.out.println("Invocamos al metodo  modifyWorkFlowProject");
      // The manager's returned workflow is shown with SUCESS true on the modify page.
      toWorkFlow = ibProjectManager.modifyWorkFlowProject(toWorkFlow);
      System.out.println("Informamos el estado modificado");
      request.setAttribute(WORKFLOW, toWorkFlow);
      request.setAttribute(IDPROJECT, toWorkFlow.getIdproject());
      request.setAttribute(SUCESS, true);
      retorno = VIEW_ADMIN_WORKFLOW_MODIF;      
    }
  }
} catch (ExceptionControl e) {
  // A controlled failure keeps the user on the modify page, with the project id read back from the
  // form.
  System.out.println("Indicamos que hay un error controlado");
  request.setAttribute(FAIL, e.getMessage());
  request.setAttribute(
      IDPROJECT,
      ((AFProjectWorkFlow) form).getIdproject());
      retorno = VIEW_ADMIN_WORKFLOW_MODIF;

} catch (Exception genericError) {
  System.out.println("modifyWorkFlowProject error no controlado ="+genericError);
  request.setAttribute("infoClass", "DAProject");
  request.setAttribute("type", genericError.getClass().getName());
  request.setAttribute("message", genericError.getMessage());
  request.setAttribute("action", ACTION_MODIFY_WORKFLOW);
  genericError.printStackTrace();
  retorno = VIEW_GLOBAL_ERROR;
}
ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
System.out.println("Pr&oacute;xima P&aacute;gina =" + _myIndex.getPath() + retorno);
retorno = _myIndex.getPath() + retorno;
return new ActionForward(retorno);
}

public ActionForward getWorkFlowProjectDelete(ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
// Loads a workflow for the delete confirmation page.
String retorno = " ";
System.out.println("Acci&oacute;n getWorkFlowProjectDelete");        
if (isAdmin(request) &&  Validations.isInteger(request.getParameter(IDPROJECT)) && 
    Validations.isInteger(request.getParameter(IDWORKFLOW)) && form instanceof AFProjectWorkFlow) {
  try {
      System.out.println("Pasamos a Integer el identificador del proyecto");
    int idProject = Integer.parseInt(request.getParameter(IDPROJECT));
    System.out.println("Pasamos a Integer el identificador del workflow");
    int idWorkFlow = Integer.parseInt(request.getParameter(IDWORKFLOW));    
    System.out.println("Instanciamos IBProjectManager");    
    IBProjectManager ibProjectManager = createIBProjectManager();
    System.out.println("Obtenemos  los datos del WorkFlow");    
    // Same lookup and copy as getWorkFlowProjectModif, but no role or state lists are loaded,
    // because the delete page only shows the workflow.
    TOWorkFlow toWorkFlow = ibProjectManager.getWorkFlowProject(idProject, idWorkFlow);
    System.out.println("Casteamos el formulario al tipo AFProjectWorkFlow");            
    AFProjectWorkFlow afProjectWorkFlow = (AFProjectWorkFlow) form;
    System.out.println("Copiamos la informaci&oacute;n al formulario");
    afProjectWorkFlow.copyProperties(toWorkFlow);
    System.out.println("afProjectWorkflow:" + afProjectWorkFlow.getPrefix_code());
    System.out.println("afProjectWorkflow:" + afProjectWorkFlow.getNameP());
    System.out.println("afProjectWorkflow:" + afProjectWorkFlow.getNameRol());
    System.out.println("afProjectWorkflow:" + afProjectWorkFlow.getNameState());            
    request.setAttribute(IDPROJECT, afProjectWorkFlow.getIdproject());
    retorno = VIEW_ADMIN_WORKFLOW_DELETE;
  } catch (Exception genericError) {
      System.out.println("getWorkFlowProjectDelete error no controlado ="+genericError);        
    request.setAttribute("infoClass", "DAProject");
    request.setAttribute("type", genericError.getClass().getName());
    request.setAttribute("message", genericError.getMessage());
    request.setAttribute("action", ACTION_GET_WORKFLOW);
    genericError.printStackTrace();
    retorno = VIEW_GLOBAL_ERROR;
  }
}else System.out.println("NO ES ADMINISTRADOR, LO MANDAMOS A LA PANTALLA PRINCIPAL"); 
ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
System.out.println("Pr&oacute;xima P&aacute;gina =" + _myIndex.getPath() + retorno);
retorno = _myIndex.getPath() + retorno;
return new ActionForward(retorno);
}

public ActionForward deleteWorkFlowProject(
    ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response) {
    // Deletes a workflow, then lists those left in its project.
    String retorno = " ";
    System.out.println("Acci&oacute;n deleteWorkFlowProject");            
    if (isAdmin(request)
        && Validations.isInteger(request.getParameter("id"))
        && Validations.isInteger(request.getParameter(IDPROJECT))) {
        try {
            System.out.println("Pasamos a Integer el identificador de proyecto");                    
            int idProject =Integer.parseInt(request.getParameter(IDPROJECT));
            System.out.println("Pasamos a Integer el identificador de workflow");                    
            int id = Integer.parseInt(request.getParameter("id"));
            System.out.println("Creamos una instancia de ibProjectManager");    
            IBProjectManager ibProjectManager = createIBProjectManager();
            System.out.println("Invocamos al m&eacute;todo deleteWorkFlow");    
            // The two-argument deleteWorkFlowProject removes the whole workflow; the
            // three-argument form used by deleteWorkFlowStateProject removes a single next state.
            ibProjectManager.deleteWorkFlowProject(idProject,id);
            TOProject toProject = ibProjectManager.getProject(idProject);
            System.out.println("Refrescamos la lista de workflows");                
            List toListWorkFlow = ibProjectManager.listWorkFlowProject(toProject);
            System.out.println("Retornamos la lista de proyectos");                
            request.setAttribute(PROJECT, toProject);          
            request.setAttribute(LIST_WORKFLOW, toListWorkFlow);
            System.out.println("Indicamos que la operaci&oacute;n es correcta");        
            // SUCESS is set to ACTION_DELETE_WORKFLOW so the list page can report the deletion.
            request.setAttribute(SUCESS, ACTION_DELETE_WORKFLOW);
            retorno = VIEW_ADMIN_LIST_WORKFLOW;
            
        } catch (ExceptionControl e) {
            System.out.println("Se ha producido una exception");             
            // After a refused deletion the project and its workflows are reloaded so the message
            // appears next to the current list.
            request.setAttribute(FAIL, e.getMessage());
            try {
                System.out.println("Pasamos a Integer el identificador de proyecto");                            
                int idProject =Integer.parseInt(request.getParameter(IDPROJECT));
                System.out.println("Instanciamos IBProjectManager");                            
                IBProjectManager ibProjectManager =createIBProjectManager();
                TOProject toProject = ibProjectManager.getProject(idProject);
                System.out.println("invocamos metodo listWorkFlow");                            
                List tolistWorkFlow = ibProjectManager.listWorkFlowProject(toProject);
                System.out.println("Guardamos lista en par&aacute;metrolistWorkFlow");                                        
                request.setAttribute(PROJECT, toProject);
                request.setAttribute(LIST_WORKFLOW, tolistWorkFlow);
                retorno = VIEW_ADMIN_LIST_WORKFLOW;
            } catch (Exception genericError) {
                System.out.println("listProjectWorkFlow error no controlado ="+genericError);                    
                request.setAttribute("infoClass", "DAProject");
                request.setAttribute(
                    "type",
                    genericError.getClass().getName());
                request.setAttribute("message", genericError.getMessage());
                request.setAttribute("action", ACTION_DELETE_WORKFLOW);
                genericError.printStackTrace();
                retorno = VIEW_GLOBAL_ERROR;
            }
        } catch (Exception genericError) {
            System.out.println("listProjectWorkFlow error no controlado ="+genericError);                        
            request.setAttribute("infoClass", "DAProject");
            request.setAttribute(
                "type",
                genericError.getClass().getName());
            request.setAttribute("message", genericError.getMessage());
            request.setAttribute("action", ACTION_DELETE_WORKFLOW);
            genericError.printStackTrace();
            retorno = VIEW_GLOBAL_ERROR;
        }
    }
    ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
    System.out.println("Pr&oacute;xima P&aacute;gina =" + _myIndex.getPath() + retorno);
    retorno = _myIndex.getPath() + retorno;
    return new ActionForward(retorno);
}



public ActionForward deleteWorkFlowStateProject(ActionMapping mapping,
                                                ActionForm form,
                                                HttpServletRequest request,
                                                HttpServletResponse response) {
    // Removes one next state from a workflow and shows the workflow's remaining next states.
    String retorno = " ";
    System.out.println("Acci&oacute;n deleteWorkFlowStateProject");            
    // Three integer parameters are required: idstate, idproject and idworkflow.
    if (isAdmin(request) && Validations.isInteger(request.getParameter("idstate")) && 
        Validations.isInteger(request.getParameter(IDPROJECT)) && Validations.isInteger(request.getParameter(IDWORKFLOW))) {
        try {
            System.out.println("Pasamos a Integer el identificador de idproject");                    
            int idProject = Integer.parseInt(request.getParameter(IDPROJECT));
            System.out.println("Pasamos a Integer el identificador de idworkflow");                    
            int idWorkFlow = Integer.parseInt(request.getParameter(IDWORKFLOW));              
            System.out.println("Pasamos a Integer el identificador de estado");                    
            int idState = Integer.parseInt(request.getParameter("idstate"));
            System.out.println("Creamos una instancia de ibProjectManager");    
            IBProjectManager ibProjectManager = createIBProjectManager();
            System.out.println("Invocamos al m&eacute;todo deleteWorkFlow");    
            // The deletion happens before the workflow is read again, so the getIdstate_next list
            // that follows no longer contains the removed state.
            ibProjectManager.deleteWorkFlowProject(idProject,idWorkFlow,idState);
            TOProject toProject = ibProjectManager.getProject(idProject);
            TOWorkFlow toworkFlow = ibProjectManager.getWorkFlowProject(idProject, idWorkFlow);            
            List toListState = toworkFlow.getIdstate_next();
            request.setAttribute(PROJECT, toProject);          
            request.setAttribute(WORKFLOW, toworkFlow);
            request.setAttribute(LIST_STATE, toListState);
            request.setAttribute(IDPROJECT,toProject.getId());
            System.out.println("Indicamos que la operaci&oacute;n es correcta");        
            // SUCESS holds ACTION_DELETE_WORKFLOW_STATE, and the user goes to the workflow-state
            // list page.
            request.setAttribute(SUCESS, ACTION_DELETE_WORKFLOW_STATE);
            retorno = VIEW_ADMIN_LIST_WORKFLOW_STATE;
            
        } catch (ExceptionControl e) {
            System.out.println("Se ha producido una exception");             
            // On a refused deletion the project and workflow are reloaded so the list shows the
            // next states that are still attached.
            request.setAttribute(FAIL, e.getMessage());
            try {
                System.out.println("Pasamos a Integer el identificador de proyecto");                            
                int idProject = Integer.parseInt(request.getParameter(IDPROJECT));
                System.out.println("Pasamos a Integer el identificador de idworkflow");                            
                int idWorkFlow = Integer.parseInt(request.getParameter(IDWORKFLOW));
                System.out.println("Creamos una instancia de ibProjectManager");    
                IBProjectManager ibProjectManager = createIBProjectManager();
                TOProject toProject = ibProjectManager.getProject(idProject);
                TOWorkFlow toworkFlow = ibProjectManager.getWorkFlowProject(idProject, idWorkFlow);                                                  
                List tolistState = toworkFlow.getIdstate_next();
                request.setAttribute(PROJECT, toProject);          
                request.setAttribute(WORKFLOW, toworkFlow);
                request.setAttribute(LIST_STATE, tolistState);
                request.setAttribute(IDPROJECT,toProject.getId());
                retorno = VIEW_ADMIN_LIST_WORKFLOW_STATE;
            } catch (Exception genericError) {
                System.out.println("listProjectWorkFlow error no controlado ="+genericError);                    
                request.setAttribute("infoClass", "DAProject");
                request.setAttribute(
                    "type",
                    genericError.getClass().getName());
                request.setAttribute("message", genericError.getMessage());
                request.setAttribute("action", ACTION_DELETE_WORKFLOW_STATE);
                genericError.printStackTrace();
                retorno = VIEW_GLOBAL_ERROR;
            }
        } catch (Exception genericError) {
            System.out.println("listProjectWorkFlow error no controlado ="+genericError);                        
            request.setAttribute("infoClass", "DAProject");
            request.setAttribute(
                "type",
                genericError.getClass().getName());
            request.setAttribute("message", genericError.getMessage());
            request.setAttribute("action", ACTION_DELETE_WORKFLOW_STATE);
            genericError.printStackTrace();
            retorno = VIEW_GLOBAL_ERROR;
        }
    }
    ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
    System.out.println("Pr&oacute;xima P&aacute;gina =" + _myIndex.getPath() + retorno);
    retorno = _myIndex.getPath() + retorno;
    return new ActionForward(retorno);
}


public ActionForward createUserRolProject(ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
// Assigns a user to a role in a project. Users and roles are declared outside the try so the
// failure handler can put them back in the request.
String retorno = " ";
List toListUser = null;
List toListRol = null;
System.out.println("Acci&oacute;n  createUserRolProject");                      
try {
if (isAdmin(request) && form instanceof AFProjectUserRol) {
 System.out.println("Pasamos a Integer el identificador de proyecto");                
 // The project id is parsed without a check on both steps; a bad value ends on the error page
 // tagged ACTION_CREATE_USERROL.
 int id = Integer.parseInt(request.getParameter("id"));
 System.out.println("Instanciamos createIBProjectManager");                      
 IBProjectManager ibProjectManager = createIBProjectManager();
 System.out.println("Instanciamos createIBUserManager");                      
 // A user manager is needed as well, because the users offered come from listUser over the whole
 // system, while the roles come from this project alone.
 IBUserManager ibUserManager = createIBUserManager();                      
 System.out.println("Recuperamos los Datos del Proyecto");                      
 TOProject toProject = ibProjectManager.getProject(id);
 System.out.println("Recuperamos los Usuarios Registrados en el Sistema");                
 toListUser = ibUserManager.listUser();
 System.out.println("Recuperamos los Roles Definidos en el Sistema");
 toListRol = ibProjectManager.listRolProject(toProject);                
 System.out.println("Realizamos Cast de los campos del formulario");                      
 AFProjectUserRol afProjectUserRol = (AFProjectUserRol) form;
 // The opening step pre-fills the project identity on the form and passes users under the literal
 // key "listUser" and roles under LIST_ROL.
 if (Validations.isEmpty(request.getParameter("sec"))) {
     System.out.println("Actualizamos el formulario con los Datos del Proyecto");                      
     afProjectUserRol.setIdproject(request.getParameter("id"));
     afProjectUserRol.setPrefix_code(toProject.getPrefix_code());
     afProjectUserRol.setNameP(toProject.getName());
     System.out.println("Guardamos listUser");
     request.setAttribute("listUser", toListUser);          
     System.out.println("Guardamos listRol");
     request.setAttribute(LIST_ROL, toListRol);
     request.setAttribute(IDPROJECT, toProject.getId());
     retorno = VIEW_ADMIN_CREATE_USERROL;
 } else {
     System.out.println("Realizamos Validaciones de los campos del formulario");                      
     // Validation errors redisplay the page with both lists and the form's project id.
     ActionErrors errors = afProjectUserRol.validateCreateUserRol();
     if (errors.size() > 0) {
         System.out.println("Hemos encontrado Errores");                      
         addErrors(request, errors);
         System.out.println("Guardamos listUser");
         request.setAttribute("listUser", toListUser);          
         System.out.println("Guardamos listRol");
         request.setAttribute(LIST_ROL, toListRol);
         request.setAttribute(IDPROJECT, afProjectUserRol.getIdproject());
         retorno = VIEW_ADMIN_CREATE_USERROL;
     } else {
         System.out.println("Creamos un objeto tipo TOUserRol con la informaci&oacute;n");                      
         // Argument order is id 0, project id, prefix, project name, user id, user name, role id,
         // role name; the user and role ids must parse as ints.
         TOUserRol toUserRol = new TOUserRol(0,
         Integer.parseInt(afProjectUserRol.getIdproject()),           
         afProjectUserRol.getPrefix_code(),
         afProjectUserRol.getNameP(), Integer.parseInt(afProjectUserRol.getIdUser()),
         afProjectUserRol.getNameUser(),Integer.parseInt(afProjectUserRol.getIdRol()),
         afProjectUserRol.getNameRol());
         System.out.println("Invocamos al metodo  createUserRolProject");                      
         // The insert reuses the manager created at the start of the method, unlike the workflow
         // create methods, which create a second one.
         toUserRol = ibProjectManager.createUserRolProject(toUserRol);
         System.out.println("Informamos el proyecto creado");
         System.out.println("toUserRol.idproject="+toUserRol.getIdproject());
         request.setAttribute(USERROL, toUserRol);
         request.setAttribute(IDPROJECT, toUserRol.getIdproject());
         request.setAttribute(SUCESS, true);
         retorno = VIEW_ADMIN_CREATE_USERROL;
     }
 }
}
} catch (ExceptionControl e) {
System.out.println("Indicamos que hay un error controlado");                      
// Without sec the user goes to the assignment list with no user or role lists attached; on a
// submission both lists are restored for the create page.
request.setAttribute(FAIL, e.getMessage());
request.setAttribute(IDPROJECT, ((AFProjectUserRol) form).getIdproject());
if (Validations.isEmpty(request.getParameter("sec"))) {
 retorno = VIEW_ADMIN_LIST_USERROL;
} else {
 System.out.println("Guardamos listUser");
 request.setAttribute("listUser", toListUser);          
 System.out.println("Guardamos listRol");
 request.setAttribute(LIST_ROL, toListRol);
 retorno = VIEW_ADMIN_CREATE_USERROL;
}
} catch (Exception genericError) {
System.out.println("createProjectUserRol error no controlado ="+genericError);
request.setAttribute("infoClass", "DAProject");
request.setAttribute("type", genericError.getClass().getName());
request.setAttribute("message", genericError.getMessage());
request.setAttribute("action", ACTION_CREATE_USERROL);
genericError.printStackTrace();
retorno = VIEW_GLOBAL_ERROR;
}
ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
System.out.println("Pr&oacute;xima P&aacute;gina =" + _myIndex.getPath() + retorno);
retorno = _myIndex.getPath() + retorno;
return new ActionForward(retorno);
}

public ActionForward listUserRolProject(
    ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response) {
    // Lists the user-role assignments of the project given by id.
    String retorno = " ";
    System.out.println("Acci&oacute;n listUserRolProject");
    if (isAdmin(request)) {
        System.out.println("Usuario Administrador");
        List toListUserRol = null;
        if (!Validations.isEmpty(request.getParameter("id"))) {
            try {
                System.out.println("Instanciamos IBProjectManager");
                IBProjectManager ibProjectManager = createIBProjectManager();
                System.out.println("invocamos metodo getProject");                                
                TOProject toProject = ibProjectManager.getProject(Integer.parseInt(request.getParameter("id")));
                System.out.println("invocamos metodo listUserRolProject");                                      
                // Assignments are listed from the loaded TOProject; the list goes under
                // LIST_USERROL and the project under PROJECT.
                toListUserRol = ibProjectManager.listUserRolProject(toProject);
                System.out.println("Guardamos lista en par&aacute;metrolistUserRol");
                request.setAttribute(PROJECT, toProject);
                request.setAttribute(LIST_USERROL, toListUserRol);
                retorno = VIEW_ADMIN_LIST_USERROL;
            } catch (Exception genericError) {
                System.out.println("listState error no controlado ="+genericError);            
                request.setAttribute("infoClass", "DAProject");
                request.setAttribute(
                    "type",
                    genericError.getClass().getName());
                request.setAttribute("message", genericError.getMessage());
                request.setAttribute("action", ACTION_LIST_USERROL);
                genericError.printStackTrace();
                retorno = VIEW_GLOBAL_ERROR;
            }
        } else{
            System.out.println("NO EXISTE PROYECTO, LO REDIGIRIMOS A LA LISTA DE PROYECTOS");
            retorno = VIEW_ADMIN_LIST_PROJECT;}
    }else System.out.println("NO ES ADMINISTRADOR, LO MANDAMOS A LA PANTALLA PRINCIPAL"); 
    ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
    System.out.println("Pr&oacute;xima P&aacute;gina =" + _myIndex.getPath() + retorno);
    retorno = _myIndex.getPath() + retorno;
    return new ActionForward(retorno);
}


public ActionForward getUserRolProjectDelete(ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response) {
// Loads one assignment for the delete confirmation page, keyed by idproject and iduserrol.
String retorno = " ";
System.out.println("Acci&oacute;n getUserRolProjectDelete");        
if (isAdmin(request) &&  Validations.isInteger(request.getParameter(IDPROJECT)) && 
    Validations.isInteger(request.getParameter("iduserrol")) && form instanceof AFProjectUserRol) {
  try {
      System.out.println("Pasamos a Integer el identificador del proyecto");
    int idProject = Integer.parseInt(request.getParameter(IDPROJECT));
    System.out.println("Pasamos a Integer el identificador del userrol");
    int idUserRol = Integer.parseInt(request.getParameter("iduserrol"));
    System.out.println("Instanciamos IBProjectManager");        
    IBProjectManager ibProjectManager = createIBProjectManager();
    System.out.println("Obtenemos  los datos del UserRol");    
    // The assignment is looked up by project id and assignment id, then copied into the form for
    // the view.
    TOUserRol toUserRol = ibProjectManager.getUserRolProject(idProject, idUserRol);
    System.out.println("Casteamos el formulario al tipo AFProjectUserRol");            
    AFProjectUserRol afProjectUserRol = (AFProjectUserRol) form;
    System.out.println("Copiamos la informaci&oacute;n al formulario");
    afProjectUserRol.copyProperties(toUserRol);
    System.out.println("afProjectUserRol:" + afProjectUserRol.getPrefix_code());
    System.out.println("afProjectUserRol:" + afProjectUserRol.getNameP());
    System.out.println("afProjectUserRol:" + afProjectUserRol.getNameRol());
    System.out.println("afProjectUserRol:" + afProjectUserRol.getNameUser());        
    request.setAttribute(IDPROJECT, afProjectUserRol.getIdproject());
    retorno = VIEW_ADMIN_USERROL_DELETE;
  } catch (Exception genericError) {
      System.out.println("getUserRolProjectDelete error no controlado ="+genericError);        
    request.setAttribute("infoClass", "DAProject");
    request.setAttribute("type", genericError.getClass().getName());
    request.setAttribute("message", genericError.getMessage());
    request.setAttribute("action", ACTION_GET_USERROL);
    genericError.printStackTrace();
    retorno = VIEW_GLOBAL_ERROR;
  }
}else System.out.println("NO ES ADMINISTRADOR, LO MANDAMOS A LA PANTALLA PRINCIPAL"); 
ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
System.out.println("Pr&oacute;xima P&aacute;gina =" + _myIndex.getPath() + retorno);
retorno = _myIndex.getPath() + retorno;
return new ActionForward(retorno);
}



public ActionForward deleteUserRolProject(
    ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response) {
    // Deletes an assignment, then lists the remaining ones of its project.
    String retorno = " ";
    System.out.println("Acci&oacute;n deleteUserRolProject");            
    // The assignment id arrives as id, unlike the iduserrol parameter read by
    // getUserRolProjectDelete.
    if (isAdmin(request)
        && Validations.isInteger(request.getParameter("id"))
        && Validations.isInteger(request.getParameter(IDPROJECT))) {
        try {
            System.out.println("Pasamos a Integer el identificador de proyecto");                    
            int idProject = Integer.parseInt(request.getParameter(IDPROJECT));
            System.out.println("Pasamos a Integer el identificador de userrol");                    
            int id = Integer.parseInt(request.getParameter("id"));
            System.out.println("Creamos una instancia de ibProjectManager");    
            IBProjectManager ibProjectManager = createIBProjectManager();
            System.out.println("Invocamos al m&eacute;todo deleteUserRol");    
            // The deletion runs before the list is reloaded; SUCESS holds ACTION_DELETE_USERROL.
            ibProjectManager.deleteUserRolProject(idProject,id);
            TOProject toProject = ibProjectManager.getProject(idProject);
            System.out.println("Refrescamos la lista de userRols");                
            List toListUserRol = ibProjectManager.listUserRolProject(toProject);
            System.out.println("Retornamos la lista de proyectos");                
            request.setAttribute(PROJECT, toProject);          
            request.setAttribute(LIST_USERROL, toListUserRol);
            System.out.println("Indicamos que la operaci&oacute;n es correcta");        
            request.setAttribute(SUCESS, ACTION_DELETE_USERROL);
            retorno = VIEW_ADMIN_LIST_USERROL;
            
        } catch (ExceptionControl e) {
            System.out.println("Se ha producido una exception");             
            // A refused deletion reloads the project and its assignments so the list page shows
            // the message; a failure while reloading ends on the error page.
            request.setAttribute(FAIL, e.getMessage());
            try {
                System.out.println("Pasamos a Integer el identificador de proyecto");                            
                int idProject =Integer.parseInt(request.getParameter(IDPROJECT));
                System.out.println("Instanciamos IBProjectManager");                            
                IBProjectManager ibProjectManager =createIBProjectManager();
                TOProject toProject = ibProjectManager.getProject(idProject);
                System.out.println("invocamos metodo listUserRol");                            
                List tolistUserRol = ibProjectManager.listUserRolProject(toProject);
                System.out.println("Guardamos lista en par&aacute;metrolistUserRol");                                        
                request.setAttribute(PROJECT, toProject);
                request.setAttribute(LIST_USERROL, tolistUserRol);
                retorno = VIEW_ADMIN_LIST_USERROL;
            } catch (Exception genericError) {
                System.out.println("listUserRolProject error no controlado ="+genericError);                    
                request.setAttribute("infoClass", "DAProject");
                request.setAttribute(
                    "type",
                    genericError.getClass().getName());
                request.setAttribute("message", genericError.getMessage());
                request.setAttribute("action", ACTION_DELETE_USERROL);
                genericError.printStackTrace();
                retorno = VIEW_GLOBAL_ERROR;
            }
        } catch (Exception genericError) {
            System.out.println("listProjectUserRol error no controlado ="+genericError);                        
            request.setAttribute("infoClass", "DAProject");
            request.setAttribute(
                "type",
                genericError.getClass().getName());
            request.setAttribute("message", genericError.getMessage());
            request.setAttribute("action", ACTION_DELETE_USERROL);
            genericError.printStackTrace();
            retorno = VIEW_GLOBAL_ERROR;
        }
    }
    ActionForward _myIndex = mapping.findForward(VIEW_GLOBAL_INDEX);
    System.out.println("Pr&oacute;xima P&aacute;gina =" + _myIndex.getPath() + retorno);
    retorno = _myIndex.getPath() + retorno;
    return new ActionForward(retorno);
}


    
        
}
