package net.ixralia.resource.api;

import java.util.List;

import net.ixralia.directory.api.DirBaseValue;

public class ResourceDescriptor extends DirBaseValue {
	public String label;
	public String typeIdentifier;
	public String description;
	public ResourceReservationMode reservationMode;
	public List<PropertyValue> properties;

	/**
	 * The value of one of the properties that the resource's type declares.
	 */
	public static class PropertyValue {
		public String propertyId;
		public String value;
	}
}
