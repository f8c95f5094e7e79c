<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<h2>Sesi&oacute;n cerrada</h2>
<p>Ha cerrado su sesi&oacute;n. <a href="index.jsp?page=SignIn">Volver a entrar</a></p>
