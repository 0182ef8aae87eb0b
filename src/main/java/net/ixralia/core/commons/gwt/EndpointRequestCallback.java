package net.ixralia.core.commons.gwt;

import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.Response;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.api.AsyncHandler;

/**
 * Hands an endpoint's reply to its AsyncHandler: the body of a 200 reply, parsed as JSON and
 * converted by handleResponse, to success; any other status, or a request that failed, to failure.
 */
public abstract class EndpointRequestCallback<T> implements RequestCallback {
	private AsyncHandler<T> handler;

	public EndpointRequestCallback(AsyncHandler<T> handler) {
		this.handler = handler;
	}

	protected abstract T handleResponse(JSONValue value);

	@Override
	public void onResponseReceived(Request request, Response response) {
		onReply(response.getStatusCode(), response.getText());
	}

	@Override
	public void onError(Request request, Throwable exception) {
		handler.failure(exception);
	}

	/**
	 * An empty body reads as null. The failure's message carries the status and the server's text.
	 */
	public void onReply(int status, String body) {
		if (status != Response.SC_OK) {
			handler.failure(new Exception("HTTP " + status + ": " + body));
			return;
		}
		handler.success(handleResponse(body == null || body.isEmpty() ? null : JSONParser.parseStrict(body)));
	}
}
