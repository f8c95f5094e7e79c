<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Informes</h2>
<logic:present name="fail"><p class="error"><bean:message key="${fail}"/></p></logic:present>
<table>
	<tr><th>Informe</th><th>Descripci&oacute;n</th><th></th></tr>
	<logic:iterate id="i" name="listInform">
	<tr>
		<td><bean:write name="i" property="name"/></td>
		<td><bean:write name="i" property="descript"/></td>
		<td><a href="inform.do?cmd=getInform&amp;id=${i.id}">Elegir</a></td>
	</tr>
	</logic:iterate>
</table>
