<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Modificar par&aacute;metro</h2>
<logic:present name="sucess"><p>Par&aacute;metro <bean:write name="config" property="name"/> guardado con el valor <bean:write name="config" property="value"/>.</p></logic:present>
<logic:present name="fail"><p class="error"><bean:message key="${fail}"/></p></logic:present>
<html:errors property="name"/> <html:errors property="type"/>
<html:form action="/config">
	<input type="hidden" name="cmd" value="modifyConfig"/>
	<html:hidden property="id"/>
	<html:hidden property="name"/>
	<html:hidden property="type"/>
	<table>
	<tr><th>Nombre</th><td><bean:write name="AFConfig" property="name"/></td></tr>
	<tr><th>Tipo</th><td><bean:write name="AFConfig" property="type"/></td></tr>
	<tr><th>Valor</th><td><html:text property="value" size="40"/> <html:errors property="value"/></td></tr>
	</table>
	<html:submit value="Guardar"/>
</html:form>
<p><a href="config.do?cmd=listConfig">Volver a la lista</a></p>
