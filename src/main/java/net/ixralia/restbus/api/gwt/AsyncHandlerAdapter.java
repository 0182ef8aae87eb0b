package net.ixralia.restbus.api.gwt;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.core.commons.gwt.EndpointRequestCallback;

/**
 * Takes a reply from the rest bus, whose status and body RestBusImpl hands to onReply, and treats
 * it as an HTTP endpoint's reply.
 */
public abstract class AsyncHandlerAdapter<T> extends EndpointRequestCallback<T> {
	public AsyncHandlerAdapter(AsyncHandler<T> handler) {
		super(handler);
	}
}
