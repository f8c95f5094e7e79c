<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Borrar proyecto</h2>
<p>&iquest;Seguro que quiere borrar el proyecto, con sus roles, estados, workflow y usuarios asignados?</p>
<table>
	<tr><th>C&oacute;digo</th><td><bean:write name="AFProject" property="prefix_code"/></td></tr>
	<tr><th>Nombre</th><td><bean:write name="AFProject" property="name"/></td></tr>
	<tr><th>Descripci&oacute;n</th><td><bean:write name="AFProject" property="descript" filter="false"/></td></tr>
	<tr><th>Fecha de comienzo</th><td><bean:write name="AFProject" property="fecopenday"/>/<bean:write name="AFProject" property="fecopenmonth"/>/<bean:write name="AFProject" property="fecopenyear"/></td></tr>
	<tr><th>Fecha de finalizaci&oacute;n</th><td><bean:write name="AFProject" property="feccloseday"/>/<bean:write name="AFProject" property="fecclosemonth"/>/<bean:write name="AFProject" property="feccloseyear"/></td></tr>
</table>
<html:form action="/project">
	<input type="hidden" name="cmd" value="deleteProject"/>
	<html:hidden property="id"/>
	<html:submit value="Borrar"/>
</html:form>
<p><a href="project.do?cmd=listProject">Volver a la lista</a></p>
