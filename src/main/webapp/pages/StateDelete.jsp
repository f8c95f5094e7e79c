<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Borrar estado</h2>
<p>&iquest;Seguro que quiere borrar el estado <bean:write name="AFProjectState" property="name"/> del proyecto <bean:write name="AFProjectState" property="prefix_code"/> - <bean:write name="AFProjectState" property="nameP"/>?</p>
<html:form action="/projectState">
	<input type="hidden" name="cmd" value="deleteStateProject"/>
	<html:hidden property="id"/>
	<html:hidden property="idproject"/>
	<html:submit value="Borrar"/>
</html:form>
<p><a href="projectState.do?cmd=listStateProject&amp;id=${idproject}">Volver a los estados</a></p>
