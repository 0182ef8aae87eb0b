/*
 * Converts one resource type descriptor property to and from a GWT JSON object with the keys id,
 * label and type. The strings go through the shared string serializer, and the type goes through
 * the enum serializer, which writes the constant name. The filtered overloads skip keys named in
 * the set, and the descriptor serializer wraps this class in its list serializer.
 */
package net.ixralia.resource.api.type.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.resource.api.type.ResourceTypeDescriptor;

public class ResourceTypeDescriptorPropertyGwtSerDer implements GwtSerDer<ResourceTypeDescriptor.Property> {

	/**
	 * Null input or a non-object JSON value yields null rather than an empty property.
	 */
	public ResourceTypeDescriptor.Property deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}
		JSONObject obj = value.isObject();
		if (obj == null) {
			return null;
		}

		ResourceTypeDescriptor.Property t = new ResourceTypeDescriptor.Property();
		deserializeTo(t, obj);
		return t;
	}

	public void deserializeTo(ResourceTypeDescriptor.Property t, JSONObject obj) {
		JSONValue _id = obj.get("id");
		t.id = GwtSerDerUtils.STRING.deserialize(_id);

		JSONValue _label = obj.get("label");
		t.label = GwtSerDerUtils.STRING.deserialize(_label);

		JSONValue _type = obj.get("type");
		// A new enum serializer is made per call; null JSON yields a null type, and other values
		// go to the shared enum helper.
		t.type = (new ResourceTypeDescriptorPropertyTypeGwtSerDer()).deserialize(_type);

	}

	/**
	 * Ignored keys leave the current id, label or type of t in place.
	 */
	public void deserializeTo(ResourceTypeDescriptor.Property t, JSONObject obj, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("id")) {
			JSONValue _id = obj.get("id");
			t.id = GwtSerDerUtils.STRING.deserialize(_id);
		}
		if (!propertiesToIgnore.contains("label")) {
			JSONValue _label = obj.get("label");
			t.label = GwtSerDerUtils.STRING.deserialize(_label);
		}
		if (!propertiesToIgnore.contains("type")) {
			JSONValue _type = obj.get("type");
			t.type = (new ResourceTypeDescriptorPropertyTypeGwtSerDer()).deserialize(_type);
		}
	}

	public JSONValue serialize(ResourceTypeDescriptor.Property instance) {
		if (instance == null) {
			return null;
		}
		JSONObject obj = new JSONObject();
		serializeTo(instance, obj);
		return obj;
	}

	public void serializeTo(ResourceTypeDescriptor.Property instance, JSONObject obj) {
		obj.put("id", GwtSerDerUtils.STRING.serialize(instance.id));
		obj.put("label", GwtSerDerUtils.STRING.serialize(instance.label));
		// The type is written as its constant name, so Number becomes the JSON string Number; a
		// null type passes null to put.
		obj.put("type", (new ResourceTypeDescriptorPropertyTypeGwtSerDer()).serialize(instance.type));

	}

	public void serializeTo(ResourceTypeDescriptor.Property instance, JSONObject obj, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("id")) {
			obj.put("id", GwtSerDerUtils.STRING.serialize(instance.id));
		}
		if (!propertiesToIgnore.contains("label")) {
			obj.put("label", GwtSerDerUtils.STRING.serialize(instance.label));
		}
		if (!propertiesToIgnore.contains("type")) {
			obj.put("type", (new ResourceTypeDescriptorPropertyTypeGwtSerDer()).serialize(instance.type));
		}
	}

	/**
	 * Returns a new empty set each time, so nothing is skipped by default.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<String>();
	}
}
