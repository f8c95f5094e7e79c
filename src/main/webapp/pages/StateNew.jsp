<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Nuevo estado del proyecto <bean:write name="AFProjectState" property="prefix_code"/> - <bean:write name="AFProjectState" property="nameP"/></h2>
<logic:present name="sucess"><p>Estado <bean:write name="state" property="name"/> creado.</p></logic:present>
<logic:present name="fail"><p class="error"><bean:message key="${fail}"/></p></logic:present>
<html:form action="/projectState">
	<input type="hidden" name="cmd" value="createStateProject"/>
	<input type="hidden" name="sec" value="create"/>
	<html:hidden property="idproject"/>
	<html:hidden property="prefix_code"/>
	<html:hidden property="nameP"/>
	Nombre: <html:text property="name" size="50"/> <html:errors property="name"/>
	<html:submit value="Crear"/>
</html:form>
<p><a href="projectState.do?cmd=listStateProject&amp;id=${idproject}">Volver a los estados</a></p>
