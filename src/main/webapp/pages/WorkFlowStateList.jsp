<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<logic:present name="workflow">
<h2>Estados siguientes de <bean:write name="workflow" property="nameRol"/> - <bean:write name="workflow" property="nameState"/> (proyecto <bean:write name="workflow" property="codeProject"/> - <bean:write name="workflow" property="nameProject"/>)</h2>
</logic:present>
<logic:equal name="sucess" value="deleteWorkFlowStateProject"><p>Estado siguiente quitado.</p></logic:equal>
<logic:present name="fail"><p class="error"><bean:message key="${fail}"/></p></logic:present>
<logic:present name="workflow">
<p><a href="projectWorkFlow.do?cmd=createWorkFlowStateProject&amp;idproject=${workflow.idproject}&amp;id=${workflow.id}">A&ntilde;adir estado siguiente</a> | <a href="projectWorkFlow.do?cmd=listWorkFlowProject&amp;id=${workflow.idproject}">Volver al workflow</a></p>
<table>
	<tr><th>Estado siguiente</th><th></th></tr>
	<logic:iterate id="s" name="listState">
	<tr>
		<td><bean:write name="s" property="name"/></td>
		<td><a href="projectWorkFlow.do?cmd=deleteWorkFlowStateProject&amp;idproject=${workflow.idproject}&amp;idworkflow=${workflow.id}&amp;idstate=${s.id}">Quitar</a></td>
	</tr>
	</logic:iterate>
</table>
</logic:present>
