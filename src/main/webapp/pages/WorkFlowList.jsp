<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<logic:present name="project">
<h2>Workflow del proyecto <bean:write name="project" property="prefix_code"/> - <bean:write name="project" property="name"/></h2>
</logic:present>
<logic:equal name="sucess" value="deleteWorkFlowProject"><p>Entrada del workflow borrada.</p></logic:equal>
<logic:present name="fail"><p class="error"><bean:message key="${fail}"/></p></logic:present>
<logic:present name="project">
<p><a href="projectWorkFlow.do?cmd=createWorkFlowProject&amp;id=${project.id}">Nueva entrada</a> | <a href="project.do?cmd=listProject">Proyectos</a></p>
<table>
	<tr><th>Rol</th><th>Estado</th><th></th></tr>
	<logic:iterate id="w" name="listWorkFlow">
	<tr>
		<td><bean:write name="w" property="nameRol"/></td>
		<td><bean:write name="w" property="nameState"/></td>
		<td>
			<a href="projectWorkFlow.do?cmd=listWorkFlowStateProject&amp;idproject=${w.idproject}&amp;idworkflow=${w.id}">Estados siguientes</a>
			<a href="projectWorkFlow.do?cmd=getWorkFlowProjectModif&amp;idproject=${w.idproject}&amp;idworkflow=${w.id}">Modificar</a>
			<a href="projectWorkFlow.do?cmd=getWorkFlowProjectDelete&amp;idproject=${w.idproject}&amp;idworkflow=${w.id}">Borrar</a>
		</td>
	</tr>
	</logic:iterate>
</table>
</logic:present>
