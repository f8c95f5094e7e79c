<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<logic:present name="project">
<h2>Roles del proyecto <bean:write name="project" property="prefix_code"/> - <bean:write name="project" property="name"/></h2>
</logic:present>
<logic:equal name="sucess" value="deleteRolProject"><p>Rol borrado.</p></logic:equal>
<logic:present name="fail"><p class="error"><bean:message key="${fail}"/></p></logic:present>
<logic:present name="project">
<p><a href="projectRol.do?cmd=createRolProject&amp;id=${project.id}">Nuevo rol</a> | <a href="project.do?cmd=listProject">Proyectos</a></p>
<table>
	<tr><th>Nombre</th><th></th></tr>
	<logic:iterate id="e" name="listRol">
	<tr>
		<td><bean:write name="e" property="name"/></td>
		<td>
			<a href="projectRol.do?cmd=getRolProjectModif&amp;idproject=${e.idproject}&amp;idrol=${e.id}">Modificar</a>
			<a href="projectRol.do?cmd=getRolProjectDelete&amp;idproject=${e.idproject}&amp;idrol=${e.id}">Borrar</a>
		</td>
	</tr>
	</logic:iterate>
</table>
</logic:present>
