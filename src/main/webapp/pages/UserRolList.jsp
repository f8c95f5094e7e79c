<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<logic:present name="project">
<h2>Usuarios del proyecto <bean:write name="project" property="prefix_code"/> - <bean:write name="project" property="name"/></h2>
</logic:present>
<logic:equal name="sucess" value="deleteUserRolProject"><p>Asignaci&oacute;n borrada.</p></logic:equal>
<logic:present name="fail"><p class="error"><bean:message key="${fail}"/></p></logic:present>
<logic:present name="project">
<p><a href="projectUserRol.do?cmd=createUserRolProject&amp;id=${project.id}">Asignar usuario</a> | <a href="project.do?cmd=listProject">Proyectos</a></p>
<table>
	<tr><th>Rol</th><th>Usuario</th><th></th></tr>
	<logic:iterate id="ur" name="listUserRol">
	<tr>
		<td><bean:write name="ur" property="nameRol"/></td>
		<td><bean:write name="ur" property="nameUser"/></td>
		<td><a href="projectUserRol.do?cmd=getUserRolProjectDelete&amp;idproject=${ur.idproject}&amp;iduserrol=${ur.id}">Borrar</a></td>
	</tr>
	</logic:iterate>
</table>
</logic:present>
