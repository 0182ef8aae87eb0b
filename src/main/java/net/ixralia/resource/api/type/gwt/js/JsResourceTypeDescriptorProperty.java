/*
 * Overlays one property entry of a resource type descriptor as a JavaScript object with id, label
 * and type fields; create makes the empty object, and the native accessors read or write each
 * field directly.
 */
package net.ixralia.resource.api.type.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

public class JsResourceTypeDescriptorProperty extends JavaScriptObject {
	protected JsResourceTypeDescriptorProperty() {
	}

	public final native String getId() /*-{
        return this.id;
    }-*/;

	public final native void setId(String value) /*-{
        this.id = value;
    }-*/;

	public final native String getLabel() /*-{
        return this.label;
    }-*/;

	public final native void setLabel(String value) /*-{
        this.label = value;
    }-*/;

	/**
	 * The type is held as the string overlay built by JsResourceTypeDescriptorPropertyType.
	 */
	public final native JsResourceTypeDescriptorPropertyType getType() /*-{
        return this.type;
    }-*/;

	public final native void setType(JsResourceTypeDescriptorPropertyType value) /*-{
        this.type = value;
    }-*/;

	public static native JsResourceTypeDescriptorProperty create() /*-{
        return new Object();
    }-*/;
}
