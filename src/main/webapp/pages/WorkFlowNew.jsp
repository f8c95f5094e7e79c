<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Nueva entrada del workflow del proyecto <bean:write name="AFProjectWorkFlow" property="prefix_code"/> - <bean:write name="AFProjectWorkFlow" property="nameP"/></h2>
<logic:present name="sucess"><p>Entrada <bean:write name="workflow" property="nameRol"/> - <bean:write name="workflow" property="nameState"/> creada.</p></logic:present>
<logic:present name="fail"><p class="error"><bean:message key="${fail}"/></p></logic:present>
<html:form action="/projectWorkFlow">
	<input type="hidden" name="cmd" value="createWorkFlowProject"/>
	<input type="hidden" name="sec" value="create"/>
	<input type="hidden" name="id" value="${idproject}"/>
	<html:hidden property="idproject"/>
	<html:hidden property="prefix_code"/>
	<html:hidden property="nameP"/>
	Rol: <html:select property="idRol">
		<html:option value="">-- elija --</html:option>
		<logic:present name="listRol"><html:optionsCollection name="listRol" value="id" label="name"/></logic:present>
	</html:select> <html:errors property="idRol"/>
	Estado: <html:select property="idState">
		<html:option value="">-- elija --</html:option>
		<logic:present name="listState"><html:optionsCollection name="listState" value="id" label="name"/></logic:present>
	</html:select> <html:errors property="idState"/>
	<html:submit value="Crear"/>
</html:form>
<p><a href="projectWorkFlow.do?cmd=listWorkFlowProject&amp;id=${idproject}">Volver al workflow</a></p>
