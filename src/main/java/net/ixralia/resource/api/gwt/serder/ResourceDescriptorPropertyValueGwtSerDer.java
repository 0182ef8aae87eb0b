/*
 * Reads and writes a ResourceDescriptor.PropertyValue as a JSON object with two string keys,
 * propertyId and value, both converted through GwtSerDerUtils.STRING. deserialize and serialize
 * screen out null input, and deserialize also screens out non-object input, before delegating to
 * the two-argument field methods. The three-argument variants skip any key named in the given set.
 * ResourceDescriptorGwtSerDer uses this class as the element serializer for its properties list.
 */
package net.ixralia.resource.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.resource.api.ResourceDescriptor.PropertyValue;

public class ResourceDescriptorPropertyValueGwtSerDer implements GwtSerDer<PropertyValue> {
	public ResourceDescriptorPropertyValueGwtSerDer() {
	}

	@Override
	public PropertyValue deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		JSONObject jsonObject = value.isObject();
		if (jsonObject == null) {
			return null;
		}

		PropertyValue instance = new PropertyValue();
		deserializeTo(instance, jsonObject);

		return instance;
	}

	/**
	 * Both keys are read unconditionally, and json.get yields null for any key the object lacks.
	 */
	public void deserializeTo(PropertyValue instance, JSONObject json) {

		{
			JSONValue jsonValue = json.get("propertyId");
			instance.propertyId = GwtSerDerUtils.STRING.deserialize(jsonValue);
		}
		{
			JSONValue jsonValue = json.get("value");
			instance.value = GwtSerDerUtils.STRING.deserialize(jsonValue);
		}
	}

	/**
	 * There is no parent serializer here, so the caller's set is used directly. A skipped key
	 * leaves its field as it was; for example, ignoring {"value"} keeps a previously set value.
	 */
	public void deserializeTo(PropertyValue instance, JSONObject json, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("propertyId")) {
			JSONValue jsonValue = json.get("propertyId");
			instance.propertyId = GwtSerDerUtils.STRING.deserialize(jsonValue);
		}
		if (!propertiesToIgnore.contains("value")) {
			JSONValue jsonValue = json.get("value");
			instance.value = GwtSerDerUtils.STRING.deserialize(jsonValue);
		}
	}

	@Override
	public JSONValue serialize(PropertyValue instance) {
		if (instance == null) {
			return null;
		}

		JSONObject json = new JSONObject();
		serializeTo(instance, json);

		return json;
	}

	public void serializeTo(PropertyValue instance, JSONObject json) {

		json.put("propertyId", GwtSerDerUtils.STRING.serialize(instance.propertyId));
		json.put("value", GwtSerDerUtils.STRING.serialize(instance.value));
	}

	/**
	 * An ignored key is simply not put, so the JSON object lacks that key instead of holding a
	 * null entry.
	 */
	public void serializeTo(PropertyValue instance, JSONObject json, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("propertyId")) {
			json.put("propertyId", GwtSerDerUtils.STRING.serialize(instance.propertyId));
		}
		if (!propertiesToIgnore.contains("value")) {
			json.put("value", GwtSerDerUtils.STRING.serialize(instance.value));
		}
	}

	public Set<String> propertiesToIgnore() {
		return new HashSet<String>();
	}
}
