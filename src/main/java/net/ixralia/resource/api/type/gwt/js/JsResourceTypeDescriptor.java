/*
 * Overlays a JavaScript object describing a resource type with a label, an array of property
 * overlays and a string-to-string map of templates; create gives an empty object, and each native
 * accessor reads or writes one raw property on it.
 */
package net.ixralia.resource.api.type.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;

import net.ixralia.core.commons.gwt.JsMapStringString;

public class JsResourceTypeDescriptor extends JavaScriptObject {
	protected JsResourceTypeDescriptor() {
	}

	public final native String getLabel() /*-{
        return this.label;
    }-*/;

	public final native void setLabel(String value) /*-{
        this.label = value;
    }-*/;

	/**
	 * Returns the stored array itself, so changes made through it show in this object.
	 */
	public final native JsArray<JsResourceTypeDescriptorProperty> getProperties() /*-{
        return this.properties;
    }-*/;

	public final native void setProperties(JsArray<JsResourceTypeDescriptorProperty> value) /*-{
		this.properties = value;
	}-*/;

	public final native JsMapStringString getTemplates() /*-{
		return this.templates;
	}-*/;

	public final native void setTemplates(JsMapStringString value) /*-{
		this.templates = value;
	}-*/;

	public static native JsResourceTypeDescriptor create() /*-{
		return new Object();
	}-*/;
}
