<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Modificar proyecto</h2>
<logic:present name="sucess"><p>Proyecto <bean:write name="project" property="prefix_code"/> modificado.</p></logic:present>
<logic:present name="fail"><p class="error"><bean:message key="${fail}"/></p></logic:present>
<html:form action="/project">
	<input type="hidden" name="cmd" value="modifyProject"/>
	<html:hidden property="id"/>
	<table>
	<tr><th>C&oacute;digo</th><td><html:text property="prefix_code" size="10"/> <html:errors property="prefix_code"/></td></tr>
	<tr><th>Nombre</th><td><html:text property="name" size="50"/> <html:errors property="name"/></td></tr>
	<tr><th>Descripci&oacute;n</th><td><html:textarea property="descript" cols="60" rows="4"/></td></tr>
	<tr><th>Fecha de comienzo (d/m/a)</th><td><html:text property="fecopenday" size="2"/> / <html:text property="fecopenmonth" size="2"/> / <html:text property="fecopenyear" size="4"/> <html:errors property="fecopen"/></td></tr>
	<tr><th>Fecha de finalizaci&oacute;n (d/m/a)</th><td><html:text property="feccloseday" size="2"/> / <html:text property="fecclosemonth" size="2"/> / <html:text property="feccloseyear" size="4"/> <html:errors property="fecclose"/></td></tr>
	</table>
	<html:submit value="Guardar"/>
</html:form>
<p><a href="project.do?cmd=listProject">Volver a la lista</a></p>
