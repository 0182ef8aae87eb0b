package net.ixralia.resource.api.type;

import java.util.List;
import java.util.Map;

public class ResourceTypeDescriptor {
	public String label;
	public List<Property> properties;
	public Map<String, String> templates;

	/**
	 * A property that resources of this type carry a value for.
	 */
	public static class Property {
		public String id;
		public String label;
		public Type type;

		public enum Type {
			Number, String, Boolean
		}
	}
}
