<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Usuarios</h2>
<logic:equal name="sucess" value="unlockUser"><p>Se ha cambiado el bloqueo del usuario.</p></logic:equal>
<logic:equal name="sucess" value="deleteUser"><p>Usuario borrado.</p></logic:equal>
<logic:equal name="sucess" value="emailDatUser"><p>Se han enviado por correo los datos del usuario.</p></logic:equal>
<logic:present name="fail"><p class="error"><bean:message key="${fail}"/></p></logic:present>
<html:form action="/user">
	<input type="hidden" name="cmd" value="listUser"/>
	<input type="hidden" name="filter" value="1"/>
	Usuario <html:text property="filtroLogin" size="10"/>
	Empresa <html:text property="filtroCompany" size="10"/>
	Correo <html:text property="filtroEmail" size="15"/>
	Tipo <html:select property="filtroType">
		<html:option value="">Todos</html:option>
		<html:option value="Administrador">Administrador</html:option>
		<html:option value="Avanzado">Avanzado</html:option>
		<html:option value="Normal">Normal</html:option>
	</html:select>
	<html:submit value="Filtrar"/>
</html:form>
<logic:present name="filterUser" scope="session"><p>Filtro activo. <a href="user.do?cmd=listUser&amp;filter=1">Quitar filtro</a></p></logic:present>
<p><a href="index.jsp?opt=admin&amp;page=UserNew">Nuevo usuario</a></p>
<table>
	<tr><th>Usuario</th><th>Nombre</th><th>Empresa</th><th>Correo</th><th>Tipo</th><th>Bloqueado</th><th></th></tr>
	<logic:iterate id="u" name="listUser">
	<tr>
		<td><bean:write name="u" property="login"/></td>
		<td><bean:write name="u" property="name"/></td>
		<td><bean:write name="u" property="company"/></td>
		<td><bean:write name="u" property="email"/></td>
		<td><bean:write name="u" property="type"/></td>
		<td><logic:equal name="u" property="locked" value="true">S&iacute;</logic:equal><logic:equal name="u" property="locked" value="false">No</logic:equal></td>
		<td>
			<a href="user.do?cmd=getUser&amp;id=${u.id}">Ver</a>
			<a href="user.do?cmd=getUserModif&amp;id=${u.id}">Modificar</a>
			<a href="user.do?cmd=unlockUser&amp;id=${u.id}"><logic:equal name="u" property="locked" value="true">Desbloquear</logic:equal><logic:equal name="u" property="locked" value="false">Bloquear</logic:equal></a>
			<a href="user.do?cmd=getUserDelete&amp;id=${u.id}">Borrar</a>
			<a href="user.do?cmd=emailDatUser&amp;id=${u.id}">Enviar datos</a>
		</td>
	</tr>
	</logic:iterate>
</table>
