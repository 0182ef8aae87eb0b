/*
 * A resource type's identifier and label, as getTypes lists them.
 */
package net.ixralia.resource.api.type;

public class ResourceType {
	public String identifier;
	public String label;
}
