/*
 * Carries no fields; EventInfoGwtSerDer writes it as an empty JSON object.
 */
package net.ixralia.resource.api;

public class EventInfo {
}
