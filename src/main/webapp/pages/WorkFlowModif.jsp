<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Modificar entrada del workflow del proyecto <bean:write name="AFProjectWorkFlow" property="prefix_code"/> - <bean:write name="AFProjectWorkFlow" property="nameP"/></h2>
<logic:present name="sucess"><p>Entrada <bean:write name="workflow" property="nameRol"/> - <bean:write name="workflow" property="nameState"/> modificada.</p></logic:present>
<logic:present name="fail"><p class="error"><bean:message key="${fail}"/></p></logic:present>
<html:form action="/projectWorkFlow">
	<input type="hidden" name="cmd" value="modifyWorkFlowProject"/>
	<html:hidden property="id"/>
	<html:hidden property="idproject"/>
	<html:hidden property="prefix_code"/>
	<html:hidden property="nameP"/>
	Rol: <html:select property="idRol">
		<logic:present name="listRol"><html:optionsCollection name="listRol" value="id" label="name"/></logic:present>
		<logic:notPresent name="listRol"><html:option value="${AFProjectWorkFlow.idRol}"><bean:write name="AFProjectWorkFlow" property="nameRol"/></html:option></logic:notPresent>
	</html:select> <html:errors property="idRol"/>
	Estado: <html:select property="idState">
		<logic:present name="listState"><html:optionsCollection name="listState" value="id" label="name"/></logic:present>
		<logic:notPresent name="listState"><html:option value="${AFProjectWorkFlow.idState}"><bean:write name="AFProjectWorkFlow" property="nameState"/></html:option></logic:notPresent>
	</html:select> <html:errors property="idState"/>
	<html:submit value="Guardar"/>
</html:form>
<p><a href="projectWorkFlow.do?cmd=listWorkFlowProject&amp;id=${idproject}">Volver al workflow</a></p>
