<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<h2>Informe <bean:write name="AFInform" property="name" ignore="true"/></h2>
<p><bean:write name="AFInform" property="descript" ignore="true"/></p>
<html:errors property="id"/>
<html:form action="/inform">
	<input type="hidden" name="cmd" value="genInform"/>
	<html:hidden property="id"/>
	<html:hidden property="name"/>
	<html:hidden property="descript"/>
	Proyecto: <html:select property="idproject">
		<html:option value="">-- elija --</html:option>
		<logic:present name="listProject"><html:optionsCollection name="listProject" value="id" label="name"/></logic:present>
	</html:select> <html:errors property="idproject"/>
	<html:submit value="Generar"/>
</html:form>
<p><a href="inform.do?cmd=listInform">Volver a los informes</a></p>
