<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Datos del usuario</h2>
<html:errors/>
<table>
	<tr><th>Usuario</th><td><bean:write name="AFUser" property="login"/></td></tr>
	<tr><th>Nombre</th><td><bean:write name="AFUser" property="name"/></td></tr>
	<tr><th>Empresa</th><td><bean:write name="AFUser" property="company"/></td></tr>
	<tr><th>Correo electr&oacute;nico</th><td><bean:write name="AFUser" property="email"/></td></tr>
	<tr><th>Tipo</th><td><bean:write name="AFUser" property="type"/></td></tr>
	<tr><th>Bloqueado</th><td><bean:write name="AFUser" property="locked"/></td></tr>
	<tr><th>Intentos fallidos</th><td><bean:write name="AFUser" property="intentos" ignore="true"/></td></tr>
</table>
<p><a href="user.do?cmd=getUserModif&amp;id=${AFUser.id}">Modificar</a> | <a href="user.do?cmd=listUser">Volver a la lista</a></p>
