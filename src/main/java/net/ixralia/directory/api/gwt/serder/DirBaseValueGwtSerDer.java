package net.ixralia.directory.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;

import java.util.Set;

import net.ixralia.directory.api.DirBaseValue;

/**
 * DirBaseValue has no fields, so there is nothing to read or write.
 */
public class DirBaseValueGwtSerDer {
	public DirBaseValueGwtSerDer() {
	}

	public void deserializeTo(DirBaseValue instance, JSONObject json, Set<String> propertiesToIgnore) {

	}

	public void serializeTo(DirBaseValue instance, JSONObject json, Set<String> propertiesToIgnore) {

	}
}
