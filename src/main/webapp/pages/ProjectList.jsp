<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Proyectos</h2>
<logic:equal name="sucess" value="deleteProject"><p>Proyecto borrado.</p></logic:equal>
<logic:present name="fail"><p class="error"><bean:message key="${fail}"/></p></logic:present>
<html:form action="/project">
	<input type="hidden" name="cmd" value="listProject"/>
	<input type="hidden" name="filterP" value="1"/>
	C&oacute;digo <html:text property="filtroPrefix_code" size="10"/>
	Nombre <html:text property="filtroName" size="20"/>
	<html:submit value="Filtrar"/>
</html:form>
<logic:present name="filterProject" scope="session"><p>Filtro activo. <a href="project.do?cmd=listProject&amp;filterP=1">Quitar filtro</a></p></logic:present>
<p><a href="project.do?cmd=createProject">Nuevo proyecto</a></p>
<table>
	<tr><th>C&oacute;digo</th><th>Nombre</th><th>Comienzo</th><th>Finalizaci&oacute;n</th><th></th></tr>
	<logic:present name="listProject">
	<logic:iterate id="p" name="listProject">
	<tr>
		<td><bean:write name="p" property="prefix_code"/></td>
		<td><bean:write name="p" property="name"/></td>
		<td><bean:write name="p" property="fecopen" format="dd/MM/yyyy"/></td>
		<td><bean:write name="p" property="fecclose" format="dd/MM/yyyy"/></td>
		<td>
			<a href="project.do?cmd=getProject&amp;id=${p.id}">Ver</a>
			<a href="project.do?cmd=getProjectModif&amp;id=${p.id}">Modificar</a>
			<a href="project.do?cmd=getProjectDelete&amp;id=${p.id}">Borrar</a>
			<a href="projectRol.do?cmd=listRolProject&amp;id=${p.id}">Roles</a>
			<a href="projectState.do?cmd=listStateProject&amp;id=${p.id}">Estados</a>
			<a href="projectWorkFlow.do?cmd=listWorkFlowProject&amp;id=${p.id}">Workflow</a>
			<a href="projectUserRol.do?cmd=listUserRolProject&amp;id=${p.id}">Usuarios</a>
		</td>
	</tr>
	</logic:iterate>
	</logic:present>
</table>
