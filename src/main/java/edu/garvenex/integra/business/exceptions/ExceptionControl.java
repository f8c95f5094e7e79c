/*
 * A checked exception whose message is a key string such as "errors.user.locked" rather than
 * display text. The constants list the keys that the managers throw. MSG_AUTH_PARAM_NULL,
 * MSG_USER_PARAM_NULL and MSG_PROJECT_PARAM_NULL all hold the same key, so a caller reading only
 * the message cannot tell those three cases apart.
 */
package edu.garvenex.integra.business.exceptions;

public class ExceptionControl extends Exception{

    /**
     * Exception is Serializable, so a fixed id keeps the serialized form stable across rebuilds of
     * this class.
     */
    private static final long serialVersionUID = 1L;
	
    public static final String MSG_AUTH_PARAM_NULL = "errors.param.null";
	
	public static final String MSG_USER_PARAM_NULL = "errors.param.null";
	
	public static final String MSG_PROJECT_PARAM_NULL = "errors.param.null";
    
	public static final String MSG_USER_PASSWORD_INVALID = "errors.user.password.invalid";
    
    public static final String MSG_USER_LOCKED = "errors.user.locked";
    
    /**
     * Despite its name, this id check reports a login key, "errors.user.login.invalid".
     */
    public static final String MSG_USER_ID_INVALID = "errors.user.login.invalid";
    
    public static final String MSG_USER_NOT_REGISTER = "errors.user.invalid";

    public static final String MSG_USER_LOGIN_REGISTER = "errors.user.login.register";
    
    public static final String MSG_USER_EMAIL_REGISTER = "errors.user.email.register";
    
    public static final String MSG_USER_EMAIL_REGISTER_NOT = "errors.user.email.register.not";
    
    public static final String MSG_USER_ADMIN_TYPE = "errors.user.admin.type";
    
    public static final String MSG_USER_ADMIN_ACTION = "errors.user.admin.action";

    public static final String MSG_CONFIG_ID_INVALID = "errors.config.login.invalid";

    public static final String MSG_CONFIGURATION_NOT_LOAD = "errors.config.load";

    public static final String MSG_PROJECT_ID_INVALID = "errors.project.invalid";
	
    public static final String MSG_PROJECT_PREFIX_CODE_REGISTER = "errors.project.prefix.code.register";
	
    public static final String MSG_PROJECT_NAME_REGISTER = "errors.project.name.register";

    public static final String MSG_PROJECT_ROL_NOT_DEFINE = "errors.project.rol.not.define";

    public static final String MSG_PROJECT_STATE_NOT_DEFINE = "errors.project.state.not.define";

    public static final String MSG_ROL_NAME_REGISTER = "errors.rol.name.register";

    public static final String MSG_STATE_NAME_REGISTER = "errors.state.name.register";

    public static final String MSG_PROJECT_WORKFLOW_EXIST = "errors.workflow.exist";
    
    public static final String MSG_PROJECT_WORKFLOW_NOT_DEFINE = "errors.project.workflow.not.define";

    public static final String MSG_PROJECT_WORKFLOW_STATE_EXIST = "errors.workflow.state.exist";
    
    public static final String MSG_PROJECT_USER_ROL_EXIST = "errors.user.rol.exist";
    
    public static final String MSG_INFORM_ID_INVALID = "errors.inform.invalid";
    
    /**
     * The message is stored unchanged. The managers pass either one of the key constants above or
     * the message of an exception they caught and wrapped.
     */
    public ExceptionControl(String message) {
        super(message);
    }
    
}
