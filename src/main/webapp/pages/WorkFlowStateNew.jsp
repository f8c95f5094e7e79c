<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Nuevo estado siguiente del proyecto <bean:write name="AFProjectWorkFlow" property="prefix_code"/> - <bean:write name="AFProjectWorkFlow" property="nameP"/></h2>
<p>Entrada: <bean:write name="AFProjectWorkFlow" property="nameRol"/> - <bean:write name="AFProjectWorkFlow" property="nameState"/></p>
<logic:present name="sucess"><p>Estado siguiente a&ntilde;adido.</p></logic:present>
<logic:present name="fail"><p class="error"><bean:message key="${fail}"/></p></logic:present>
<html:form action="/projectWorkFlow">
	<input type="hidden" name="cmd" value="createWorkFlowStateProject"/>
	<input type="hidden" name="sec" value="create"/>
	<html:hidden property="id"/>
	<html:hidden property="idproject"/>
	<html:hidden property="prefix_code"/>
	<html:hidden property="nameP"/>
	<html:hidden property="idRol"/>
	<html:hidden property="nameRol"/>
	<html:hidden property="idState"/>
	<html:hidden property="nameState"/>
	Estado siguiente: <html:select property="idStateNext">
		<html:option value="">-- elija --</html:option>
		<logic:present name="listState"><html:optionsCollection name="listState" value="id" label="name"/></logic:present>
	</html:select> <html:errors property="idStateNext"/>
	<html:submit value="A&ntilde;adir"/>
</html:form>
<p><a href="projectWorkFlow.do?cmd=listWorkFlowStateProject&amp;idproject=${AFProjectWorkFlow.idproject}&amp;idworkflow=${AFProjectWorkFlow.id}">Volver a los estados siguientes</a></p>
