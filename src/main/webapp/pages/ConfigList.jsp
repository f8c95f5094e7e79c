<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Par&aacute;metros de configuraci&oacute;n</h2>
<h3>Correo</h3>
<table>
	<tr><th>Nombre</th><th>Valor</th><th></th></tr>
	<logic:iterate id="c" name="listConfigEmail">
	<tr>
		<td><bean:write name="c" property="name"/></td>
		<td><bean:write name="c" property="value"/></td>
		<td><a href="config.do?cmd=getConfig&amp;id=${c.id}">Ver</a> <a href="config.do?cmd=getConfigModif&amp;id=${c.id}">Modificar</a></td>
	</tr>
	</logic:iterate>
</table>
<h3>Usuarios</h3>
<table>
	<tr><th>Nombre</th><th>Valor</th><th></th></tr>
	<logic:iterate id="c" name="listConfigUser">
	<tr>
		<td><bean:write name="c" property="name"/></td>
		<td><bean:write name="c" property="value"/></td>
		<td><a href="config.do?cmd=getConfig&amp;id=${c.id}">Ver</a> <a href="config.do?cmd=getConfigModif&amp;id=${c.id}">Modificar</a></td>
	</tr>
	</logic:iterate>
</table>
<h3>Proyectos</h3>
<table>
	<tr><th>Nombre</th><th>Valor</th><th></th></tr>
	<logic:iterate id="c" name="listConfigProy">
	<tr>
		<td><bean:write name="c" property="name"/></td>
		<td><bean:write name="c" property="value"/></td>
		<td><a href="config.do?cmd=getConfig&amp;id=${c.id}">Ver</a> <a href="config.do?cmd=getConfigModif&amp;id=${c.id}">Modificar</a></td>
	</tr>
	</logic:iterate>
</table>
