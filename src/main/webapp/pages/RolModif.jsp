<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Modificar rol del proyecto <bean:write name="AFProjectRol" property="prefix_code"/> - <bean:write name="AFProjectRol" property="nameP"/></h2>
<logic:present name="sucess"><p>Rol <bean:write name="rol" property="name"/> modificado.</p></logic:present>
<logic:present name="fail"><p class="error"><bean:message key="${fail}"/></p></logic:present>
<html:form action="/projectRol">
	<input type="hidden" name="cmd" value="modifyRolProject"/>
	<html:hidden property="id"/>
	<html:hidden property="idproject"/>
	<html:hidden property="prefix_code"/>
	<html:hidden property="nameP"/>
	Nombre: <html:text property="name" size="50"/> <html:errors property="name"/>
	<html:submit value="Guardar"/>
</html:form>
<p><a href="projectRol.do?cmd=listRolProject&amp;id=${idproject}">Volver a los roles</a></p>
