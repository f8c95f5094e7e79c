<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Borrar entrada del workflow</h2>
<p>&iquest;Seguro que quiere borrar la entrada <bean:write name="AFProjectWorkFlow" property="nameRol"/> - <bean:write name="AFProjectWorkFlow" property="nameState"/>, con sus estados siguientes, del proyecto <bean:write name="AFProjectWorkFlow" property="prefix_code"/> - <bean:write name="AFProjectWorkFlow" property="nameP"/>?</p>
<html:form action="/projectWorkFlow">
	<input type="hidden" name="cmd" value="deleteWorkFlowProject"/>
	<html:hidden property="id"/>
	<html:hidden property="idproject"/>
	<html:submit value="Borrar"/>
</html:form>
<p><a href="projectWorkFlow.do?cmd=listWorkFlowProject&amp;id=${idproject}">Volver al workflow</a></p>
