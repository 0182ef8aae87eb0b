/*
 * Creates, reads, updates and deletes resource types and their icons, and lists the types; each
 * call returns a future that completes with the result or with the error.
 */
package net.ixralia.resource.api.type;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public interface IResourceTypesPromise {
	CompletableFuture<Void> create(String identifier, ResourceTypeDescriptor descriptor);

	CompletableFuture<Void> delete(String identifier);

	CompletableFuture<ResourceTypeDescriptor> get(String identifier);

	CompletableFuture<byte[]> getIcon(String identifier);

	CompletableFuture<List<ResourceType>> getTypes();

	CompletableFuture<Void> setIcon(String identifier, byte[] data);

	CompletableFuture<Void> update(String identifier, ResourceTypeDescriptor descriptor);
}
