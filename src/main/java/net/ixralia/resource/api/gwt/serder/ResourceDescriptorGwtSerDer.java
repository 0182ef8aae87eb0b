/*
 * Maps ResourceDescriptor to and from a GWT JSONObject with five keys of its own: label,
 * typeIdentifier, description, reservationMode and properties. Before handling those keys, it lets
 * a DirBaseValueGwtSerDer handle the parent type's fields on the same JSONObject. Strings go
 * through GwtSerDerUtils.STRING, the mode through ResourceReservationModeGwtSerDer, and the
 * properties list through a ListSerDer that wraps ResourceDescriptorPropertyValueGwtSerDer. The
 * three-argument variants let a caller suppress named keys, while the two-argument variants read
 * or write every key.
 */
package net.ixralia.resource.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.directory.api.gwt.serder.DirBaseValueGwtSerDer;
import net.ixralia.resource.api.ResourceDescriptor;
import net.ixralia.resource.api.ResourceDescriptor.PropertyValue;

public class ResourceDescriptorGwtSerDer implements GwtSerDer<ResourceDescriptor> {
	// parent is : DirBaseValueGwtSerDer
	private DirBaseValueGwtSerDer parent;

	public ResourceDescriptorGwtSerDer() {
		this.parent = new DirBaseValueGwtSerDer();
	}

	@Override
	public ResourceDescriptor deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		JSONObject jsonObject = value.isObject();
		if (jsonObject == null) {
			return null;
		}

		ResourceDescriptor instance = new ResourceDescriptor();
		deserializeTo(instance, jsonObject);

		return instance;
	}

	public void deserializeTo(ResourceDescriptor instance, JSONObject json) {
		Set<String> propertiesToIgnore = propertiesToIgnore();
		// The parent runs first with the set from propertiesToIgnore(), which is empty here, so it
		// reads all of its own keys from the same JSON object.
		parent.deserializeTo(instance, json, propertiesToIgnore);
		{
			JSONValue jsonValue = json.get("label");
			// json.get returns null when the key is absent, and that null is handed to the string
			// deserializer as is.
			instance.label = GwtSerDerUtils.STRING.deserialize(jsonValue);
		}
		{
			JSONValue jsonValue = json.get("typeIdentifier");
			instance.typeIdentifier = GwtSerDerUtils.STRING.deserialize(jsonValue);
		}
		{
			JSONValue jsonValue = json.get("description");
			instance.description = GwtSerDerUtils.STRING.deserialize(jsonValue);
		}
		{
			JSONValue jsonValue = json.get("reservationMode");
			// A new mode serializer is built on each call; it has no fields, so this costs only an
			// allocation.
			instance.reservationMode = new ResourceReservationModeGwtSerDer().deserialize(jsonValue);
		}
		{
			JSONValue jsonValue = json.get("properties");
			instance.properties = new GwtSerDerUtils.ListSerDer<PropertyValue>(
					new ResourceDescriptorPropertyValueGwtSerDer()).deserialize(jsonValue);
		}
	}

	public void deserializeTo(ResourceDescriptor instance, JSONObject json, Set<String> propertiesToIgnore) {
		// Merges this class's own ignore set, which is empty, with the caller's set, so the parent
		// receives the union. For example, a caller passing {"label"} also gives the parent
		// {"label"}, so one set suppresses keys at every level.
		Set<String> allProperties = propertiesToIgnore();
		allProperties.addAll(propertiesToIgnore);
		parent.deserializeTo(instance, json, allProperties);
		// The checks below test the caller's set, which holds the same names as the merged set
		// because propertiesToIgnore() returns an empty set here. A skipped key leaves the
		// instance's existing field value untouched.
		if (!propertiesToIgnore.contains("label")) {
			JSONValue jsonValue = json.get("label");
			instance.label = GwtSerDerUtils.STRING.deserialize(jsonValue);
		}
		if (!propertiesToIgnore.contains("typeIdentifier")) {
			JSONValue jsonValue = json.get("typeIdentifier");
			instance.typeIdentifier = GwtSerDerUtils.STRING.deserialize(jsonValue);
		}
		if (!propertiesToIgnore.contains("description")) {
			JSONValue jsonValue = json.get("description");
			instance.description = GwtSerDerUtils.STRING.deserialize(jsonValue);
		}
		if (!propertiesToIgnore.contains("reservationMode")) {
			JSONValue jsonValue = json.get("reservationMode");
			instance.reservationMode = new ResourceReservationModeGwtSerDer().deserialize(jsonValue);
		}
		if (!propertiesToIgnore.contains("properties")) {
			JSONValue jsonValue = json.get("properties");
			instance.properties = new GwtSerDerUtils.ListSerDer<PropertyValue>(
					new ResourceDescriptorPropertyValueGwtSerDer()).deserialize(jsonValue);
		}
	}

	@Override
	public JSONValue serialize(ResourceDescriptor instance) {
		if (instance == null) {
			return null;
		}

		JSONObject json = new JSONObject();
		serializeTo(instance, json);

		return json;
	}

	public void serializeTo(ResourceDescriptor instance, JSONObject json) {
		Set<String> propertiesToIgnore = propertiesToIgnore();
		parent.serializeTo(instance, json, propertiesToIgnore);
		// Every key is put whatever the field's value, so the output always carries all five of
		// this type's keys.
		json.put("label", GwtSerDerUtils.STRING.serialize(instance.label));
		json.put("typeIdentifier", GwtSerDerUtils.STRING.serialize(instance.typeIdentifier));
		json.put("description", GwtSerDerUtils.STRING.serialize(instance.description));
		json.put("reservationMode", new ResourceReservationModeGwtSerDer().serialize(instance.reservationMode));
		// The list serializer is built per call around a fresh element serializer, which converts
		// each PropertyValue in turn.
		json.put("properties", new GwtSerDerUtils.ListSerDer<PropertyValue>(
				new ResourceDescriptorPropertyValueGwtSerDer()).serialize(instance.properties));
	}

	public void serializeTo(ResourceDescriptor instance, JSONObject json, Set<String> propertiesToIgnore) {
		Set<String> allProperties = propertiesToIgnore();
		allProperties.addAll(propertiesToIgnore);
		// The same merge as in deserializeTo happens here: the parent gets the caller's names plus
		// this class's empty set.
		parent.serializeTo(instance, json, allProperties);
		if (!propertiesToIgnore.contains("label")) {
			json.put("label", GwtSerDerUtils.STRING.serialize(instance.label));
		}
		if (!propertiesToIgnore.contains("typeIdentifier")) {
			json.put("typeIdentifier", GwtSerDerUtils.STRING.serialize(instance.typeIdentifier));
		}
		if (!propertiesToIgnore.contains("description")) {
			json.put("description", GwtSerDerUtils.STRING.serialize(instance.description));
		}
		if (!propertiesToIgnore.contains("reservationMode")) {
			json.put("reservationMode", new ResourceReservationModeGwtSerDer().serialize(instance.reservationMode));
		}
		if (!propertiesToIgnore.contains("properties")) {
			json.put("properties", new GwtSerDerUtils.ListSerDer<PropertyValue>(
					new ResourceDescriptorPropertyValueGwtSerDer()).serialize(instance.properties));
		}
	}

	/**
	 * Returns a new mutable set on each call. The three-argument methods depend on this because
	 * they add the caller's names to it.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<String>();
	}
}
