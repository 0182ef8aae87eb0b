/*
 * Represents a property type on the JavaScript side as a bare string overlay, one of Number,
 * String or Boolean, and converts the Java enum to it.
 */
package net.ixralia.resource.api.type.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

import net.ixralia.resource.api.type.ResourceTypeDescriptor;

public class JsResourceTypeDescriptorPropertyType extends JavaScriptObject {
	protected JsResourceTypeDescriptorPropertyType() {
	}

	/**
	 * The overlay is the string itself, so this returns that same string.
	 */
	public final native String value() /*-{
        return this;
    }-*/;

	public static final native JsResourceTypeDescriptorPropertyType Number() /*-{
		return "Number";
	}-*/;

	public static final native JsResourceTypeDescriptorPropertyType String() /*-{
		return "String";
	}-*/;

	public static final native JsResourceTypeDescriptorPropertyType Boolean() /*-{
		return "Boolean";
	}-*/;

	public static final JsResourceTypeDescriptorPropertyType create(ResourceTypeDescriptor.Property.Type type) {
		if (type == null) {
			return null;
		}
		// Null input and any constant not listed give null.
		switch (type) {
		case Number:
			return Number();
		case String:
			return String();
		case Boolean:
			return Boolean();
		default:
			return null;
		}
	}
}
