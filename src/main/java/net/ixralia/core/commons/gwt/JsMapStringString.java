package net.ixralia.core.commons.gwt;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * A plain JavaScript object whose keys and values are strings.
 */
public class JsMapStringString extends JavaScriptObject {
	protected JsMapStringString() {
	}
}
