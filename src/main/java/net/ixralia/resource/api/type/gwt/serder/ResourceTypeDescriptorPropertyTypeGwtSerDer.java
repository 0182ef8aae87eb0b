/*
 * Maps the property type enum to and from a JSON string holding the constant name; because the
 * enum has no fields, the into-object methods do nothing.
 */
package net.ixralia.resource.api.type.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.resource.api.type.ResourceTypeDescriptor;

public class ResourceTypeDescriptorPropertyTypeGwtSerDer implements GwtSerDer<ResourceTypeDescriptor.Property.Type> {

	public ResourceTypeDescriptor.Property.Type deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		// Non-null values are handed to the shared enum helper together with the enum class, which
		// resolves the constant.
		return GwtSerDerUtils.deserializeEnum(ResourceTypeDescriptor.Property.Type.class, value);
	}

	public void deserializeTo(ResourceTypeDescriptor.Property.Type t, JSONObject obj) {
	}

	public JSONValue serialize(ResourceTypeDescriptor.Property.Type instance) {
		if (instance == null) {
			return null;
		}
		// name gives the declared constant, for example Boolean.
		return new JSONString(instance.name());
	}

	public void serializeTo(ResourceTypeDescriptor.Property.Type instance, JSONObject obj) {
	}

}
