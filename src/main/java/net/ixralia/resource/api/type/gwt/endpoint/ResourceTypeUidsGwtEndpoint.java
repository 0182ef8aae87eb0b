/*
 * Calls the resource-type UIDs REST service over plain HTTP using GWT's RequestBuilder. identifier
 * builds a GET URL from the root, the fixed base path and the encoded domain, and sends the
 * session id in the X-BM-ApiKey header. The JSON reply is decoded as a string inside an
 * EndpointRequestCallback. promiseApi wraps the same instance in a future-based adapter.
 */
package net.ixralia.resource.api.type.gwt.endpoint;

import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.core.commons.gwt.EndpointRequestCallback;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.resource.api.type.IResourceTypeUidsAsync;
import net.ixralia.resource.api.type.IResourceTypeUidsPromise;

public class ResourceTypeUidsGwtEndpoint implements IResourceTypeUidsAsync {
	private String sessionId;
	private String root = "/api";
	private String baseUri;

	// <<IResourceTypeUids>>
	public ResourceTypeUidsGwtEndpoint(String sessionId, String... forceContainer) {
		this.sessionId = sessionId;
		this.baseUri = "/resource/type/uids";
	}

	/**
	 * Changes the URL prefix for all later requests on this instance and returns the instance for
	 * chaining.
	 */
	public ResourceTypeUidsGwtEndpoint withRoot(String root) {
		this.root = root;
		return this;
	}

	@Override
	public void identifier(String domain, AsyncHandler<String> asyncHandler) {
		// Concatenating with "" turns a null domain into "null" before encoding. encodePathSegment
		// escapes characters such as "/", so the domain stays a single path segment.
		String template = "/{domain}/_resource_type".replace("{domain}", URL.encodePathSegment("" + domain));
		String uri = baseUri + template;
		String queryParams = "?";
		// With the default root and domain "d", this requests
		// "/api/resource/type/uids/d/_resource_type?". The trailing "?" is always present.
		RequestBuilder rb = new RequestBuilder(RequestBuilder.GET, root + uri + queryParams);
		rb.setHeader("X-BM-ApiKey", sessionId);
		rb.setHeader("Accept", "application/json");
		rb.setRequestData(null);
		rb.setCallback(new EndpointRequestCallback<String>(asyncHandler) {
			@Override
			protected String handleResponse(JSONValue v) {
				return GwtSerDerUtils.STRING.deserialize(v);
			}
		});
		try {
			rb.send();
		} catch (RequestException e) {
			// A send failure is reported through the same handler instead of being thrown, so
			// callers see errors through one path.
			asyncHandler.failure(e);
		}
	}

	public IResourceTypeUidsPromise promiseApi() {
		return new ResourceTypeUidsEndpointPromise(this);
	}

}
