<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Modificar usuario</h2>
<logic:present name="sucess"><p>Usuario <bean:write name="user" property="login"/> modificado.</p></logic:present>
<logic:present name="fail"><p class="error"><bean:message key="${fail}"/></p></logic:present>
<html:form action="/user">
	<input type="hidden" name="cmd" value="modifyUser"/>
	<html:hidden property="id"/>
	<table>
	<tr><th>Usuario</th><td><html:text property="login"/> <html:errors property="login"/></td></tr>
	<tr><th>Contrase&ntilde;a</th><td><html:password property="password"/> <html:errors property="password"/></td></tr>
	<tr><th>Nombre</th><td><html:text property="name"/> <html:errors property="name"/></td></tr>
	<tr><th>Empresa</th><td><html:text property="company"/></td></tr>
	<tr><th>Correo electr&oacute;nico</th><td><html:text property="email"/> <html:errors property="email"/></td></tr>
	<tr><th>Bloqueado</th><td><html:checkbox property="locked" value="true"/></td></tr>
	<tr><th>Tipo</th><td><html:select property="type">
		<html:option value="Administrador">Administrador</html:option>
		<html:option value="Avanzado">Avanzado</html:option>
		<html:option value="Normal">Normal</html:option>
	</html:select> <html:errors property="type"/></td></tr>
	</table>
	<html:submit value="Guardar"/>
</html:form>
<p><a href="user.do?cmd=listUser">Volver a la lista</a></p>
