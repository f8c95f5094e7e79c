<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Par&aacute;metro de configuraci&oacute;n</h2>
<table>
	<tr><th>Nombre</th><td><bean:write name="AFConfig" property="name"/></td></tr>
	<tr><th>Valor</th><td><bean:write name="AFConfig" property="value"/></td></tr>
	<tr><th>Tipo</th><td><bean:write name="AFConfig" property="type"/></td></tr>
</table>
<p><a href="config.do?cmd=getConfigModif&amp;id=${AFConfig.id}">Modificar</a> | <a href="config.do?cmd=listConfig">Volver a la lista</a></p>
