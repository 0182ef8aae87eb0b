package net.ixralia.restbus.api.gwt;

import java.util.HashMap;
import java.util.Map;

/**
 * A REST request as it travels over the rest bus.
 */
public class GwtRestRequest {
	String sessionId;
	String method;
	String path;
	Map<String, String> params;
	Map<String, String> headers = new HashMap<String, String>();
	String body;

	public static GwtRestRequest create(String sessionId, String method, String path, Map<String, String> params,
			String body) {
		GwtRestRequest request = new GwtRestRequest();
		request.sessionId = sessionId;
		request.method = method;
		request.path = path;
		request.params = params;
		request.body = body;
		return request;
	}

	/**
	 * The headers sent with the request; callers add to this map.
	 */
	public Map<String, String> getHeaders() {
		return headers;
	}
}
