/*
 * Manages resource types by identifier: creating, reading, updating and deleting descriptors,
 * reading and setting icons as bytes, and listing every type. Each call reports its outcome to its
 * handler instead of returning it.
 */
package net.ixralia.resource.api.type;

import java.util.List;

import net.ixralia.core.api.AsyncHandler;

public interface IResourceTypesAsync {
	void create(String identifier, ResourceTypeDescriptor descriptor, AsyncHandler<Void> handler);

	void delete(String identifier, AsyncHandler<Void> handler);

	void get(String identifier, AsyncHandler<ResourceTypeDescriptor> handler);

	void getIcon(String identifier, AsyncHandler<byte[]> handler);

	void getTypes(AsyncHandler<List<ResourceType>> handler);

	void setIcon(String identifier, byte[] data, AsyncHandler<Void> handler);

	void update(String identifier, ResourceTypeDescriptor descriptor, AsyncHandler<Void> handler);
}
