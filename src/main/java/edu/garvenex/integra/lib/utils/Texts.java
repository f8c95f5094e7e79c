package edu.garvenex.integra.lib.utils;

/**
 * Clase de utilidades para textos.
 * 
 */
public class Texts {

	
	/**
	 * fromtext
	 * 
	 * @param text
	 * @param length
	 * @return el texto partido en trozos de longitud length separados por "</br>"
	 */
	public static String fromtext (String text, int length){
		// Splits text into pieces of length characters, e.g. "abcdefg" with 3 gives
		// "abc</br>def</br>g".
		String sepPage="</br>";
		String fin="";
		int firstRegister=0;
		// A length of zero or less returns the text unchanged.
		if(length<=0)return text;
		if (text!=null && text.length()>length){
				int totalRegistros = text.length();
				while(totalRegistros>length){
				fin+=text.substring(0, length)+sepPage;
				totalRegistros=totalRegistros-length;
				text=text.substring(length);
				}
				fin+=text;
		}else fin=text;		
		return fin;
	}
	
}
