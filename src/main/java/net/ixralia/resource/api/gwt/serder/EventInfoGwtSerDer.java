/*
 * Converts EventInfo objects to and from GWT JSON values. deserialize and serialize first screen
 * out null input, and deserialize also rejects non-object input. They then delegate to
 * deserializeTo and serializeTo, whose bodies copy no fields. A round trip therefore yields a
 * default-constructed EventInfo and an empty JSON object.
 */
package net.ixralia.resource.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.resource.api.EventInfo;

public class EventInfoGwtSerDer implements GwtSerDer<EventInfo> {
	@Override
	public EventInfo deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		// isObject returns null for arrays, strings, numbers and JSON null, so any non-object
		// input gives a null result rather than an exception.
		JSONObject jsonObject = value.isObject();
		if (jsonObject == null) {
			return null;
		}

		EventInfo instance = new EventInfo();
		deserializeTo(instance, jsonObject);

		return instance;
	}

	public void deserializeTo(EventInfo instance, JSONObject json) {

	}

	public void deserializeTo(EventInfo instance, JSONObject json, Set<String> propertiesToIgnore) {

	}

	@Override
	public JSONValue serialize(EventInfo instance) {
		if (instance == null) {
			return null;
		}

		JSONObject json = new JSONObject();
		serializeTo(instance, json);

		return json;
	}

	public void serializeTo(EventInfo instance, JSONObject json) {

	}

	public void serializeTo(EventInfo instance, JSONObject json, Set<String> propertiesToIgnore) {

	}

	public Set<String> propertiesToIgnore() {
		return new HashSet<String>();
	}
}
