<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Borrar usuario</h2>
<p>&iquest;Seguro que quiere borrar al usuario <bean:write name="AFUser" property="login"/> (<bean:write name="AFUser" property="name"/>, <bean:write name="AFUser" property="email"/>)?</p>
<html:form action="/user">
	<input type="hidden" name="cmd" value="deleteUser"/>
	<html:hidden property="id"/>
	<html:submit value="Borrar"/>
</html:form>
<p><a href="user.do?cmd=listUser">Volver a la lista</a></p>
