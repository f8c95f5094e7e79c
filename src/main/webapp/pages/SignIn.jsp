<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<logic:present name="userInfo" scope="session">
<h2>Bienvenido, <bean:write name="userInfo" property="name" scope="session"/></h2>
</logic:present>
<logic:notPresent name="userInfo" scope="session">
<h2>Acceso al sistema</h2>
<html:errors property="errorInfo"/>
<html:form action="/auth">
	<input type="hidden" name="cmd" value="signin"/>
	Nombre de usuario: <html:text property="login"/> <html:errors property="Login"/><br/>
	Contrase&ntilde;a: <html:password property="password" redisplay="false"/> <html:errors property="Password"/><br/>
	<html:submit value="Entrar"/>
</html:form>
</logic:notPresent>
