<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<h2>Se ha producido un error</h2>
<table>
	<tr><th>Clase</th><td><bean:write name="infoClass" ignore="true"/></td></tr>
	<tr><th>Tipo</th><td><bean:write name="type" ignore="true"/></td></tr>
	<tr><th>Mensaje</th><td><bean:write name="message" ignore="true"/></td></tr>
	<tr><th>Acci&oacute;n</th><td><bean:write name="action" ignore="true"/></td></tr>
</table>
