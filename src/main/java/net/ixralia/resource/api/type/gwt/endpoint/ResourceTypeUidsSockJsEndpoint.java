/*
 * Performs the same resource-type UIDs call as the HTTP endpoint, but sends it as a message over
 * the RestBusImpl singleton instead of as an HTTP request. identifier builds the path from
 * rootUri, the base path and the encoded domain. It then packs that path, the session id and an
 * empty query map into a GwtRestRequest, and decodes the reply as a string inside an
 * AsyncHandlerAdapter.
 */
package net.ixralia.resource.api.type.gwt.endpoint;

import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONValue;

import java.util.HashMap;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.resource.api.type.IResourceTypeUidsAsync;
import net.ixralia.resource.api.type.IResourceTypeUidsPromise;
import net.ixralia.restbus.api.gwt.AsyncHandlerAdapter;
import net.ixralia.restbus.api.gwt.GwtRestRequest;
import net.ixralia.restbus.api.gwt.RestBusImpl;

public class ResourceTypeUidsSockJsEndpoint implements IResourceTypeUidsAsync {
	private String sessionId;
	private String rootUri = "/api";
	private String baseUri;

	// <<IResourceTypeUids>>
	public ResourceTypeUidsSockJsEndpoint(String sessionId, String... forceContainer) {
		this.sessionId = sessionId;
		this.baseUri = "/resource/type/uids";
	}

	public ResourceTypeUidsSockJsEndpoint withRoot(String root) {
		this.rootUri = root;
		return this;
	}

	@Override
	public void identifier(String domain, AsyncHandler<String> asyncHandler) {
		String template = "/{domain}/_resource_type".replace("{domain}", URL.encodePathSegment("" + domain));
		String uri = baseUri + template;
		HashMap<String, String> queryParams = new HashMap<>();
		// The empty map means no query parameters are sent, and the body is null for this GET.
		GwtRestRequest restBusRequest = GwtRestRequest.create(this.sessionId, "GET", rootUri + uri, queryParams, null);
		restBusRequest.getHeaders().put("Accept", "application/json");
		// Unlike the HTTP endpoint, this method catches nothing, so any exception thrown by
		// sendMessage propagates to the caller instead of reaching the handler.
		RestBusImpl.get().sendMessage(restBusRequest, new AsyncHandlerAdapter<String>(asyncHandler) {
			@Override
			protected String handleResponse(JSONValue v) {
				return GwtSerDerUtils.STRING.deserialize(v);
			}
		});
	}

	public IResourceTypeUidsPromise promiseApi() {
		return new ResourceTypeUidsEndpointPromise(this);
	}
}
