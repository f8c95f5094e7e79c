/*
 * Declares an empty type with no fields or methods, only the implicit constructor.
 */
package edu.garvenex.integra.business.objects.transfers;

public class TOInformE {
}
