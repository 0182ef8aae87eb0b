/*
 * Converts the ResourceReservationMode enum to and from a JSON string holding the constant's
 * name(). Reading delegates to GwtSerDerUtils.deserializeEnum. The deserializeTo and serializeTo
 * methods do nothing, because the whole value travels through deserialize and serialize.
 */
package net.ixralia.resource.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.resource.api.ResourceReservationMode;

public class ResourceReservationModeGwtSerDer implements GwtSerDer<ResourceReservationMode> {
	public ResourceReservationModeGwtSerDer() {
	}

	@Override
	public ResourceReservationMode deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		return GwtSerDerUtils.deserializeEnum(ResourceReservationMode.class, value);
	}

	public void deserializeTo(ResourceReservationMode instance, JSONObject json) {

	}

	@Override
	public JSONValue serialize(ResourceReservationMode instance) {
		if (instance == null) {
			return null;
		}

		// The value is written as name(), the declared constant identifier, which deserializeEnum
		// receives back when the JSON is read.
		return new JSONString(instance.name());
	}

	public void serializeTo(ResourceReservationMode instance, JSONObject json) {

	}
}
