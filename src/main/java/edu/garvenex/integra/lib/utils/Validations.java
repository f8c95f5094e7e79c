package edu.garvenex.integra.lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class Validations {

	
	 /**
	  * Property keys for the mail session, filled from sendEmail's parameters.
	  */
	 private static final String SMTP_HOST = "mail.smtp.host";
	 private static final String SMTP_PORT = "mail.smtp.port";
     private static final String SMTP_TLS = "mail.smtp.starttls.enable";
     private static final String SMTP_AUTH = "mail.smtp.auth";
     private static final String SMTP_SOCKET_PORT = "mail.smtp.socketFactory.port";
     private static final String SMTP_SOCKET_CLASS = "mail.smtp.socketFactory.class";
     
     
	/**
	 * isEmpty 
	 * 
	 * @param input
	 * @return tells whether an input is empty or not
	 */
	public static boolean isEmpty (String input){
		if (input==null) return true;
		// Whitespace-only input counts as empty.
		if (input.trim().length()==0) return true;
		return false;
	}
	

	/**
	 * isInRange
	 * 
	 * @param input
	 * @param min
	 * @param max
	 * @return whether the trimmed input length lies between min and max
	 */
	public static boolean isInRange (String input, int min, int max){
		// Any negative bound or min above max rejects every input.
		if (min <0){
			return false;
		}
		if (max <0){
			return false;
		}
		if (min>max){
			return false;
		}
		if (isEmpty(input)){
			return false;
		}
		// Bounds are inclusive and apply to the trimmed length, e.g. "  ab " passes for min 1, max
		// 3.
		if (input.trim().length()<min || 
			input.trim().length()>max){
			return false;
		}
		return true;
	}
	
	
	/**
	 * isEmail
	 * 
	 * @param input
	 * @return whether the trimmed input looks like an e-mail address
	 */
	public static boolean isEmail (String input){
		if (input==null) return false;
	    // Anchored at both ends, so the whole trimmed input must match. The domain must
	    // begin and end with a lowercase letter or digit.
	    String mailPatt="^[a-zA-Z0-9]+[.[a-zA-Z0-9_-]+]*@[a-z0-9][\\w\\.-]*[a-z0-9]\\.[a-z][a-z\\.]*[a-z]$";
	    Pattern pattern= Pattern.compile(mailPatt);
	    Matcher matcher=pattern.matcher(input.trim());
	    if (matcher.find()){
	    	return true;
	    	
	    } 
	    else return false;
	}
	
	/**
	 * isDate
	 * 
	 * @param input
	 * @return whether day, month and year form a valid date
	 */
	@SuppressWarnings("unused")
	public static boolean isValidDate (String d, String m, String y){
		// Empty parts produce a string that fails to parse, so they also yield false.
		if (d==null || m==null || y==null) return false;
	    String datePatt="dd/MM/yyyy";
	    SimpleDateFormat sdf=null;
	    try{
	    	// Created per call because SimpleDateFormat holds parse state.
	    	sdf= new SimpleDateFormat(datePatt, Locale.getDefault());
	    	// Non-lenient parsing rejects days that overflow the month, such as 31/02.
	    	sdf.setLenient(false);// validacion estricta
	    	Date date=sdf.parse(d+"/"+m+"/"+y);
	    } catch (ParseException e){
	    	return false;
	    }  
	    return true;
	    
	}
	
	/**
	 * 
	 * @param d
	 * @param m
	 * @param y
	 * @param h
	 * @param min
	 * @return whether the values form a valid date and time
	 */
	@SuppressWarnings("unused")
	public static boolean isValidDate (String d, String m, String y, String h, String min){
		if(isEmpty(d)) return false;
		if(isEmpty(m)) return false;
		if(isEmpty(y)) return false;
		if(isEmpty(h)) return false;
		if(isEmpty(min)) return false;
		
	    // HH takes hours 0 to 23; with strict parsing "31-04-2020 10:00" fails since April has 30
	    // days.
	    String datePatt="dd-MM-yyyy HH:mm";
	    SimpleDateFormat sdf=null;
	    String st= d+"-"+m+"-"+y+" "+h+":"+min;
	    sdf= new SimpleDateFormat(datePatt);
	    sdf.setLenient(false);// validacion estricta
	    try{	    	
	    	Date date=sdf.parse(st);
	    } catch (ParseException e){

	    	return false;
	    }
	   return true;
	}
	
	/**
	 * 
	 * @param input
	 * @return whether the input parses as an int
	 */
	public static boolean isInteger (String input){
		if(isEmpty(input)) return false;
		try{
			// Leading or trailing spaces and values outside the int range, e.g. "2147483648", make
			// this false.
			Integer.parseInt(input);
		}catch(NumberFormatException nfe){
			return false;
		}
		
		return true;
	}
	
	/**
	 * 
	 * @param input
	 * @return whether the input parses as an int greater than or equal to zero
	 */
	public static boolean isIntegerPositive (String input){
		if(isInteger(input)) {
			// Zero is accepted.
			if(Integer.parseInt(input)>=0) return true;
			else return false;
		}else return false;
	}
	
	/**
	 * isDouble
	 * @param input
	 */
	public static boolean isDouble (String input){
		if(isEmpty(input)) return false;
		try{
			// Also accepts forms such as "1e3", "NaN" and "Infinity".
			Double.parseDouble(input);
		}catch(NumberFormatException nfe){
			return false;
		}
		
		return true;
	}
	
	/**
	 * Returns as soon as the message is built; delivery runs on another thread.
	 */
	public static void sendEmail (String p_smtp_host, String p_smtp_port,
			String p_smtp_tls, String p_auth, String p_socket_port, String p_socket_class,
			 final String p_user, final String p_password, 
										String from, String to,String subject, String body) throws Exception{
	     try{
	    	System.out.println("Ejecutamos proceso de envio de correo...");  	 
	    	
	    	// Every SMTP parameter is trimmed, so a null one throws before anything is sent.
	    	System.out.println("mail.smtp.host="+p_smtp_host.trim()+"#");
	    	System.out.println("mail.smtp.port="+p_smtp_port.trim()+"#");
	    	System.out.println("mail.smtp.starttls.enable="+p_smtp_tls.trim()+"#");
	    	System.out.println("mail.smtp.auth="+p_auth.trim()+"#");
	    	System.out.println("mail.smtp.socketFactory.port="+p_socket_port.trim()+"#");
	    	System.out.println("mail.smtp.socketFactory.class="+p_socket_class.trim()+"#");
	    	
	    	System.out.println("USER="+p_user+"#");
	    	// The password is never written to the log.
	    	System.out.println("PASSWORD=****#");
	    	System.out.println("from="+from+"#");
			System.out.println("to="+to+"#");
	    	System.out.println("subject="+subject+"#");
	    	System.out.println("body="+body+"body");
	    	
	    	Properties props = new Properties();
	    	 props.setProperty(SMTP_HOST, p_smtp_host.trim());
			 props.setProperty(SMTP_PORT, p_smtp_port.trim());
			 props.setProperty(SMTP_TLS, p_smtp_tls.trim());
			 props.setProperty(SMTP_AUTH, p_auth.trim());		  
			 props.setProperty(SMTP_SOCKET_PORT, p_socket_port.trim());
			 props.setProperty(SMTP_SOCKET_CLASS, p_socket_class.trim());
			 			 
	
	      // A new session for each call, so the current SMTP parameters are the ones used.
	      Session sesion = Session.getInstance(props, new Authenticator()
	      {
	    	  protected PasswordAuthentication getPasswordAuthentication() 
	          { 
	             return new PasswordAuthentication(p_user, p_password); 
	          } 
	       });
	      
	      final MimeMessage msg = new MimeMessage(sesion);
	      // An unparsable from or to address throws here, reaching the caller.
	      msg.setFrom(new InternetAddress(from));
	      msg.addRecipient(Message.RecipientType.TO,new InternetAddress(to));
	      // Subject and body are encoded as ISO-8859-1, so text outside that charset cannot be
	      // encoded faithfully.
	      msg.setSubject(subject,"ISO-8859-1");

	      msg.setText(body,"ISO-8859-1","plain");
	      
	      // el envio se hace en un hilo aparte para no bloquear al llamante
	   	 Thread emailSender = new Thread() { 
	   		 public void run() { 
	   			 try { 
	   				 // Send failures are only printed; the caller never learns of them.
	   				 Transport.send(msg); 
	   			 } catch (MessagingException e1) { 
		   			 e1.printStackTrace(); 
	   			 } 
	   		 } 
	   	 }; 
	 
	    emailSender.start();
	      
	    }catch(Exception e1) {
	    	throw e1;
		} 
     
   }

}
