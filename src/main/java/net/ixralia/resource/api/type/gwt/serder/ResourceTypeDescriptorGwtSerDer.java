/*
 * Converts a resource type descriptor to and from GWT JSON objects under the keys label,
 * properties and templates. Properties go through a list serializer wrapping the property
 * serializer, and templates go through a map serializer with string keys and values. deserialize
 * and serialize create the target and delegate to the two-argument deserializeTo or serializeTo.
 * The overloads taking a set skip every key named in it, leaving that field or JSON entry
 * untouched.
 */
package net.ixralia.resource.api.type.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.resource.api.type.ResourceTypeDescriptor;

public class ResourceTypeDescriptorGwtSerDer implements GwtSerDer<ResourceTypeDescriptor> {

	/**
	 * Returns null both for null input and for JSON that is not an object, such as a string or an
	 * array.
	 */
	public ResourceTypeDescriptor deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}
		JSONObject obj = value.isObject();
		if (obj == null) {
			return null;
		}

		ResourceTypeDescriptor t = new ResourceTypeDescriptor();
		deserializeTo(t, obj);
		return t;
	}

	/**
	 * Overwrites all three fields of t, using whatever the field serializers return when a key is
	 * absent.
	 */
	public void deserializeTo(ResourceTypeDescriptor t, JSONObject obj) {
		JSONValue _label = obj.get("label");
		t.label = GwtSerDerUtils.STRING.deserialize(_label);

		JSONValue _properties = obj.get("properties");
		t.properties = new GwtSerDerUtils.ListSerDer<ResourceTypeDescriptor.Property>(
				new ResourceTypeDescriptorPropertyGwtSerDer()).deserialize(_properties);

		JSONValue _templates = obj.get("templates");
		t.templates = new GwtSerDerUtils.MapSerDer<String, String>(GwtSerDerUtils.STRING, GwtSerDerUtils.STRING)
				.deserialize(_templates);

	}

	/**
	 * A key in propertiesToIgnore leaves the matching field of t as it was; for example, ignoring
	 * templates keeps t.templates even when obj has a templates entry.
	 */
	public void deserializeTo(ResourceTypeDescriptor t, JSONObject obj, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("label")) {
			JSONValue _label = obj.get("label");
			t.label = GwtSerDerUtils.STRING.deserialize(_label);
		}
		if (!propertiesToIgnore.contains("properties")) {
			JSONValue _properties = obj.get("properties");
			t.properties = new GwtSerDerUtils.ListSerDer<ResourceTypeDescriptor.Property>(
					new ResourceTypeDescriptorPropertyGwtSerDer()).deserialize(_properties);
		}
		if (!propertiesToIgnore.contains("templates")) {
			JSONValue _templates = obj.get("templates");
			t.templates = new GwtSerDerUtils.MapSerDer<String, String>(GwtSerDerUtils.STRING, GwtSerDerUtils.STRING)
					.deserialize(_templates);
		}
	}

	public JSONValue serialize(ResourceTypeDescriptor instance) {
		if (instance == null) {
			return null;
		}
		JSONObject obj = new JSONObject();
		serializeTo(instance, obj);
		return obj;
	}

	/**
	 * Writes all three keys, replacing any already in obj, so a caller can fill a shared object.
	 */
	public void serializeTo(ResourceTypeDescriptor instance, JSONObject obj) {
		obj.put("label", GwtSerDerUtils.STRING.serialize(instance.label));
		obj.put("properties",
				new GwtSerDerUtils.ListSerDer<ResourceTypeDescriptor.Property>(new ResourceTypeDescriptorPropertyGwtSerDer())
						.serialize(instance.properties));
		obj.put("templates", new GwtSerDerUtils.MapSerDer<String, String>(GwtSerDerUtils.STRING, GwtSerDerUtils.STRING)
				.serialize(instance.templates));

	}

	public void serializeTo(ResourceTypeDescriptor instance, JSONObject obj, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("label")) {
			obj.put("label", GwtSerDerUtils.STRING.serialize(instance.label));
		}
		if (!propertiesToIgnore.contains("properties")) {
			obj.put("properties", new GwtSerDerUtils.ListSerDer<ResourceTypeDescriptor.Property>(
					new ResourceTypeDescriptorPropertyGwtSerDer()).serialize(instance.properties));
		}
		if (!propertiesToIgnore.contains("templates")) {
			obj.put("templates",
					new GwtSerDerUtils.MapSerDer<String, String>(GwtSerDerUtils.STRING, GwtSerDerUtils.STRING)
							.serialize(instance.templates));
		}
	}

	/**
	 * Returns a new empty set on each call, so the filtered overloads skip nothing when handed it.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<String>();
	}
}
