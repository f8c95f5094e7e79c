<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Informe resumen del proyecto <bean:write name="project" property="prefix_code"/> - <bean:write name="project" property="name"/></h2>
<p><bean:write name="project" property="descript" ignore="true"/></p>
<p>Del <bean:write name="project" property="fecopen" format="dd/MM/yyyy" ignore="true"/> al <bean:write name="project" property="fecclose" format="dd/MM/yyyy" ignore="true"/></p>
<h3>Roles</h3>
<ul><logic:iterate id="r" name="listRol"><li><bean:write name="r" property="name"/></li></logic:iterate></ul>
<h3>Estados</h3>
<ul><logic:iterate id="s" name="listState"><li><bean:write name="s" property="name"/></li></logic:iterate></ul>
<h3>Workflow</h3>
<table>
	<tr><th>Rol</th><th>Estado</th><th>Estados siguientes</th></tr>
	<logic:iterate id="w" name="listWorkFlow">
	<tr>
		<td><bean:write name="w" property="nameRol"/></td>
		<td><bean:write name="w" property="nameState"/></td>
		<td><logic:iterate id="n" name="w" property="idstate_next"><bean:write name="n" property="name"/> </logic:iterate></td>
	</tr>
	</logic:iterate>
</table>
<h3>Usuarios asignados</h3>
<table>
	<tr><th>Usuario</th><th>Rol</th></tr>
	<logic:iterate id="u" name="listUserRol">
	<tr><td><bean:write name="u" property="nameUser"/></td><td><bean:write name="u" property="nameRol"/></td></tr>
	</logic:iterate>
</table>
<p><a href="inform.do?cmd=listInform">Volver a los informes</a></p>
