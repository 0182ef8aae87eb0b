/*
 * Exposes a plain JavaScript object with identifier and label properties as a typed GWT overlay;
 * create returns an empty object and the setters write the properties onto it directly.
 */
package net.ixralia.resource.api.type.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

public class JsResourceType extends JavaScriptObject {
	protected JsResourceType() {
	}

	public final native String getIdentifier() /*-{
        return this.identifier;
    }-*/;

	public final native void setIdentifier(String value) /*-{
        this.identifier = value;
    }-*/;

	public final native String getLabel() /*-{
        return this.label;
    }-*/;

	public final native void setLabel(String value) /*-{
        this.label = value;
    }-*/;

	public static native JsResourceType create() /*-{
        return new Object();
    }-*/;
}
