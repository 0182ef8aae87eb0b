/*
 * Wraps an IResourceTypesAsync in the future-returning IResourceTypesPromise interface. Each of
 * the seven methods builds a CompletableFuture and an anonymous AsyncHandler that completes the
 * future normally on success and exceptionally on failure. It then invokes the matching async call
 * with the same arguments and returns the future immediately. Apart from the wrapped service, no
 * state is kept, since every call gets its own future and handler.
 */
package net.ixralia.resource.api.type.gwt.endpoint;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.resource.api.type.IResourceTypesAsync;
import net.ixralia.resource.api.type.IResourceTypesPromise;
import net.ixralia.resource.api.type.ResourceType;
import net.ixralia.resource.api.type.ResourceTypeDescriptor;

public class ResourceTypesEndpointPromise implements IResourceTypesPromise {
	private IResourceTypesAsync impl;

	public ResourceTypesEndpointPromise(IResourceTypesAsync impl) {
		this.impl = impl;
	}

	/**
	 * Void operations complete the future with whatever value the handler receives, which for Void
	 * can only be null, so callers should watch for completion rather than read the result.
	 */
	public CompletableFuture<Void> create(String identifier, ResourceTypeDescriptor descriptor) {
		CompletableFuture<Void> future = new CompletableFuture<Void>();
		AsyncHandler<Void> handler = new AsyncHandler<Void>() {
			public void success(Void value) {
				future.complete(value);
			}

			// Exceptional completion makes join throw a CompletionException that wraps e, and
			// makes get throw an ExecutionException.
			public void failure(Throwable e) {
				future.completeExceptionally(e);
			}
		};
		impl.create(identifier, descriptor, handler);
		return future;
	}

	public CompletableFuture<Void> delete(String identifier) {
		CompletableFuture<Void> future = new CompletableFuture<Void>();
		AsyncHandler<Void> handler = new AsyncHandler<Void>() {
			public void success(Void value) {
				future.complete(value);
			}

			public void failure(Throwable e) {
				future.completeExceptionally(e);
			}
		};
		impl.delete(identifier, handler);
		return future;
	}

	/**
	 * The descriptor is placed in the future exactly as the service delivers it; no null check is
	 * made here.
	 */
	public CompletableFuture<ResourceTypeDescriptor> get(String identifier) {
		CompletableFuture<ResourceTypeDescriptor> future = new CompletableFuture<ResourceTypeDescriptor>();
		AsyncHandler<ResourceTypeDescriptor> handler = new AsyncHandler<ResourceTypeDescriptor>() {
			public void success(ResourceTypeDescriptor value) {
				future.complete(value);
			}

			public void failure(Throwable e) {
				future.completeExceptionally(e);
			}
		};
		impl.get(identifier, handler);
		return future;
	}

	/**
	 * The byte array goes into the future as received, and this adapter makes no copy of it.
	 */
	public CompletableFuture<byte[]> getIcon(String identifier) {
		CompletableFuture<byte[]> future = new CompletableFuture<byte[]>();
		AsyncHandler<byte[]> handler = new AsyncHandler<byte[]>() {
			public void success(byte[] value) {
				future.complete(value);
			}

			public void failure(Throwable e) {
				future.completeExceptionally(e);
			}
		};
		impl.getIcon(identifier, handler);
		return future;
	}

	/**
	 * This call takes no identifier, and the list the handler receives goes straight into the
	 * future.
	 */
	public CompletableFuture<List<ResourceType>> getTypes() {
		CompletableFuture<List<ResourceType>> future = new CompletableFuture<List<ResourceType>>();
		AsyncHandler<List<ResourceType>> handler = new AsyncHandler<List<ResourceType>>() {
			public void success(List<ResourceType> value) {
				future.complete(value);
			}

			public void failure(Throwable e) {
				future.completeExceptionally(e);
			}
		};
		impl.getTypes(handler);
		return future;
	}

	/**
	 * The data array is passed to the async call untouched; this adapter neither checks nor copies
	 * it.
	 */
	public CompletableFuture<Void> setIcon(String identifier, byte[] data) {
		CompletableFuture<Void> future = new CompletableFuture<Void>();
		AsyncHandler<Void> handler = new AsyncHandler<Void>() {
			public void success(Void value) {
				future.complete(value);
			}

			public void failure(Throwable e) {
				future.completeExceptionally(e);
			}
		};
		impl.setIcon(identifier, data, handler);
		return future;
	}

	/**
	 * This method follows the same shape as create: the descriptor is forwarded, and success
	 * completes the future with a Void result.
	 */
	public CompletableFuture<Void> update(String identifier, ResourceTypeDescriptor descriptor) {
		CompletableFuture<Void> future = new CompletableFuture<Void>();
		AsyncHandler<Void> handler = new AsyncHandler<Void>() {
			public void success(Void value) {
				future.complete(value);
			}

			public void failure(Throwable e) {
				future.completeExceptionally(e);
			}
		};
		impl.update(identifier, descriptor, handler);
		return future;
	}

}
