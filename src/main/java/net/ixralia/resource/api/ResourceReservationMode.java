/*
 * How a resource is reserved; serializers write the constant's name as text.
 */
package net.ixralia.resource.api;

public enum ResourceReservationMode {
	AUTOMATIC, MANUAL
}
