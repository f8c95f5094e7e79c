<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Recordar contrase&ntilde;a</h2>
<logic:present name="sucess">
<p>Le hemos enviado por correo su usuario y su contrase&ntilde;a.</p>
</logic:present>
<html:form action="/auth">
	<input type="hidden" name="cmd" value="forgotPassword"/>
	Correo electr&oacute;nico: <html:text property="email"/> <html:errors property="Email"/><br/>
	Confirme el correo: <html:text property="confirmEmail"/> <html:errors property="ConfirmEmail"/><br/>
	<html:submit value="Enviar"/>
</html:form>
