<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head>
<title>Integra</title>
<style>.error { color: #c00; } table { border-collapse: collapse; } td, th { border: 1px solid #999; padding: 2px 6px; }</style>
</head>
<body>
<h1>Integra</h1>
<%-- Menú según el tipo del usuario identificado --%>
<logic:present name="userInfo" scope="session">
<p>
	<bean:write name="userInfo" property="name" scope="session"/> (<bean:write name="userInfo" property="type" scope="session"/>) |
	<logic:equal name="userInfo" property="type" value="Administrador" scope="session">
	<a href="user.do?cmd=listUser">Usuarios</a> |
	<a href="index.jsp?opt=admin&amp;page=UserNew">Nuevo usuario</a> |
	<a href="config.do?cmd=listConfig">Configuraci&oacute;n</a> |
	<a href="project.do?cmd=listProject">Proyectos</a> |
	<a href="project.do?cmd=createProject">Nuevo proyecto</a> |
	</logic:equal>
	<logic:equal name="userInfo" property="type" value="Avanzado" scope="session">
	<a href="inform.do?cmd=listInform">Informes</a> |
	</logic:equal>
	<a href="auth.do?cmd=signout">Cerrar sesi&oacute;n</a>
</p>
</logic:present>
<logic:notPresent name="userInfo" scope="session">
<p><a href="index.jsp?page=SignIn">Acceso</a> | <a href="index.jsp?page=ForgotPassword">Olvid&eacute; mi contrase&ntilde;a</a></p>
</logic:notPresent>
<hr/>
<jsp:include page="/pages/${empty param.page ? 'SignIn' : param.page}.jsp"/>
</body>
</html>
