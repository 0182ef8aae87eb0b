/*
 * Adapts the callback-style IResourceTypeUidsAsync to IResourceTypeUidsPromise. Each call creates
 * a CompletableFuture and passes the wrapped service an AsyncHandler that completes the future
 * with the result or the failure. The future is returned at once, usually before the request has
 * finished.
 */
package net.ixralia.resource.api.type.gwt.endpoint;

import java.util.concurrent.CompletableFuture;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.resource.api.type.IResourceTypeUidsAsync;
import net.ixralia.resource.api.type.IResourceTypeUidsPromise;

public class ResourceTypeUidsEndpointPromise implements IResourceTypeUidsPromise {
	private IResourceTypeUidsAsync impl;

	public ResourceTypeUidsEndpointPromise(IResourceTypeUidsAsync impl) {
		this.impl = impl;
	}

	public CompletableFuture<String> identifier(String domain) {
		CompletableFuture<String> future = new CompletableFuture<String>();
		AsyncHandler<String> handler = new AsyncHandler<String>() {
			public void success(String value) {
				future.complete(value);
			}

			public void failure(Throwable e) {
				future.completeExceptionally(e);
			}
		};
		// If the service calls the handler synchronously, as the HTTP endpoint does on a send
		// error, the returned future is already completed.
		impl.identifier(domain, handler);
		return future;
	}

}
