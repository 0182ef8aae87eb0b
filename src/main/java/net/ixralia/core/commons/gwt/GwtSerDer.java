package net.ixralia.core.commons.gwt;

import com.google.gwt.json.client.JSONValue;

/**
 * Converts a value to and from its JSON form.
 */
public interface GwtSerDer<T> {
	T deserialize(JSONValue value);

	JSONValue serialize(T value);
}
