/*
 * Declares an empty class with no fields or behaviour.
 */
package edu.garvenex.integra.business.objects;

public class BOAttachment {

}
