<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Borrar asignaci&oacute;n</h2>
<p>&iquest;Seguro que quiere quitar al usuario <bean:write name="AFProjectUserRol" property="nameUser"/> del rol <bean:write name="AFProjectUserRol" property="nameRol"/> en el proyecto <bean:write name="AFProjectUserRol" property="prefix_code"/> - <bean:write name="AFProjectUserRol" property="nameP"/>?</p>
<html:form action="/projectUserRol">
	<input type="hidden" name="cmd" value="deleteUserRolProject"/>
	<html:hidden property="id"/>
	<html:hidden property="idproject"/>
	<html:submit value="Borrar"/>
</html:form>
<p><a href="projectUserRol.do?cmd=listUserRolProject&amp;id=${idproject}">Volver a los usuarios del proyecto</a></p>
