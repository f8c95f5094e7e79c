<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Borrar rol</h2>
<p>&iquest;Seguro que quiere borrar el rol <bean:write name="AFProjectRol" property="name"/> del proyecto <bean:write name="AFProjectRol" property="prefix_code"/> - <bean:write name="AFProjectRol" property="nameP"/>?</p>
<html:form action="/projectRol">
	<input type="hidden" name="cmd" value="deleteRolProject"/>
	<html:hidden property="id"/>
	<html:hidden property="idproject"/>
	<html:submit value="Borrar"/>
</html:form>
<p><a href="projectRol.do?cmd=listRolProject&amp;id=${idproject}">Volver a los roles</a></p>
