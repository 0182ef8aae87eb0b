/*
 * Converts a resource type to and from a GWT JSON object holding identifier and label strings.
 * deserialize and serialize build the target and call the two-argument deserializeTo or
 * serializeTo, which handle both keys. The overloads taking a set leave the field or JSON entry of
 * any named key untouched.
 */
package net.ixralia.resource.api.type.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.resource.api.type.ResourceType;

public class ResourceTypeGwtSerDer implements GwtSerDer<ResourceType> {

	/**
	 * Null input and JSON that is not an object both give null.
	 */
	public ResourceType deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}
		JSONObject obj = value.isObject();
		if (obj == null) {
			return null;
		}

		ResourceType t = new ResourceType();
		deserializeTo(t, obj);
		return t;
	}

	/**
	 * Sets both fields from obj, overwriting earlier values of t.
	 */
	public void deserializeTo(ResourceType t, JSONObject obj) {
		JSONValue _identifier = obj.get("identifier");
		t.identifier = GwtSerDerUtils.STRING.deserialize(_identifier);

		JSONValue _label = obj.get("label");
		t.label = GwtSerDerUtils.STRING.deserialize(_label);

	}

	/**
	 * Ignoring identifier, for instance, keeps t.identifier and reads only label.
	 */
	public void deserializeTo(ResourceType t, JSONObject obj, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("identifier")) {
			JSONValue _identifier = obj.get("identifier");
			t.identifier = GwtSerDerUtils.STRING.deserialize(_identifier);
		}
		if (!propertiesToIgnore.contains("label")) {
			JSONValue _label = obj.get("label");
			t.label = GwtSerDerUtils.STRING.deserialize(_label);
		}
	}

	public JSONValue serialize(ResourceType instance) {
		if (instance == null) {
			return null;
		}
		JSONObject obj = new JSONObject();
		serializeTo(instance, obj);
		return obj;
	}

	/**
	 * put is called for both keys whatever the field values are, replacing any prior entry in obj.
	 */
	public void serializeTo(ResourceType instance, JSONObject obj) {
		obj.put("identifier", GwtSerDerUtils.STRING.serialize(instance.identifier));
		obj.put("label", GwtSerDerUtils.STRING.serialize(instance.label));

	}

	public void serializeTo(ResourceType instance, JSONObject obj, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("identifier")) {
			obj.put("identifier", GwtSerDerUtils.STRING.serialize(instance.identifier));
		}
		if (!propertiesToIgnore.contains("label")) {
			obj.put("label", GwtSerDerUtils.STRING.serialize(instance.label));
		}
	}

	/**
	 * Returns a fresh empty set on each call, so by default no key is skipped.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<String>();
	}
}
