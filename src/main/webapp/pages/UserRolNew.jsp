<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Asignar un usuario a un rol del proyecto <bean:write name="AFProjectUserRol" property="prefix_code"/> - <bean:write name="AFProjectUserRol" property="nameP"/></h2>
<logic:present name="sucess"><p>Usuario <bean:write name="userrol" property="nameUser"/> asignado al rol <bean:write name="userrol" property="nameRol"/>.</p></logic:present>
<logic:present name="fail"><p class="error"><bean:message key="${fail}"/></p></logic:present>
<html:form action="/projectUserRol">
	<input type="hidden" name="cmd" value="createUserRolProject"/>
	<input type="hidden" name="sec" value="create"/>
	<input type="hidden" name="id" value="${idproject}"/>
	<html:hidden property="idproject"/>
	<html:hidden property="prefix_code"/>
	<html:hidden property="nameP"/>
	Usuario: <html:select property="idUser">
		<html:option value="">-- elija --</html:option>
		<logic:present name="listUser"><html:optionsCollection name="listUser" value="id" label="login"/></logic:present>
	</html:select> <html:errors property="idUser"/>
	Rol: <html:select property="idRol">
		<html:option value="">-- elija --</html:option>
		<logic:present name="listRol"><html:optionsCollection name="listRol" value="id" label="name"/></logic:present>
	</html:select> <html:errors property="idRol"/>
	<html:submit value="Asignar"/>
</html:form>
<p><a href="projectUserRol.do?cmd=listUserRolProject&amp;id=${idproject}">Volver a los usuarios del proyecto</a></p>
