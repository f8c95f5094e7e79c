/*
 * Declares an empty public class with no fields or methods.
 */
package edu.garvenex.integra.struts.actions;

public class DAArtefact {

}
