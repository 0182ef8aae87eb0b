package net.ixralia.restbus.api.gwt;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ixralia.core.commons.gwt.GwtSerDerUtils;

/**
 * Carries REST requests over one SockJS connection to "/eventbus" on the page's own server. The
 * host page loads the sockjs-client library. Each request is one JSON text message, and each reply
 * names the id of its request.
 */
public class RestBusImpl {
	private static RestBusImpl instance;

	private JavaScriptObject socket;
	private boolean open;
	// Messages sent before the socket opened.
	private List<String> pending = new ArrayList<String>();
	private Map<String, AsyncHandlerAdapter<?>> waiting = new HashMap<String, AsyncHandlerAdapter<?>>();
	private int lastId;

	public static RestBusImpl get() {
		if (instance == null) {
			instance = new RestBusImpl();
		}
		return instance;
	}

	private RestBusImpl() {
		socket = connect("/eventbus");
	}

	public <T> void sendMessage(GwtRestRequest request, AsyncHandlerAdapter<T> adapter) {
		GwtSerDerUtils.MapSerDer<String, String> map = new GwtSerDerUtils.MapSerDer<String, String>(
				GwtSerDerUtils.STRING, GwtSerDerUtils.STRING);
		String id = String.valueOf(++lastId);
		JSONObject json = new JSONObject();
		json.put("id", new JSONString(id));
		json.put("sessionId", GwtSerDerUtils.STRING.serialize(request.sessionId));
		json.put("method", GwtSerDerUtils.STRING.serialize(request.method));
		json.put("path", GwtSerDerUtils.STRING.serialize(request.path));
		json.put("params", map.serialize(request.params));
		json.put("headers", map.serialize(request.headers));
		json.put("body", GwtSerDerUtils.STRING.serialize(request.body));
		waiting.put(id, adapter);
		if (open) {
			send(socket, json.toString());
		} else {
			pending.add(json.toString());
		}
	}

	private void onOpen() {
		open = true;
		for (String message : pending) {
			send(socket, message);
		}
		pending.clear();
	}

	/**
	 * A reply holds the id of its request, the status and the body as text.
	 */
	private void onMessage(String data) {
		JSONObject reply = JSONParser.parseStrict(data).isObject();
		AsyncHandlerAdapter<?> adapter = waiting.remove(GwtSerDerUtils.STRING.deserialize(reply.get("id")));
		if (adapter != null) {
			adapter.onReply((int) reply.get("status").isNumber().doubleValue(),
					GwtSerDerUtils.STRING.deserialize(reply.get("body")));
		}
	}

	private native JavaScriptObject connect(String path) /*-{
		var self = this;
		var socket = new $wnd.SockJS($wnd.location.protocol + '//' + $wnd.location.host + path);
		socket.onopen = $entry(function() {
			self.@net.ixralia.restbus.api.gwt.RestBusImpl::onOpen()();
		});
		socket.onmessage = $entry(function(event) {
			self.@net.ixralia.restbus.api.gwt.RestBusImpl::onMessage(Ljava/lang/String;)(event.data);
		});
		return socket;
	}-*/;

	private static native void send(JavaScriptObject socket, String message) /*-{
		socket.send(message);
	}-*/;
}
