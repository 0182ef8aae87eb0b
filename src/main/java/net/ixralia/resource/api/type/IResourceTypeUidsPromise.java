/*
 * Looks up a domain's resource type identifier, returning a future that completes with it.
 */
package net.ixralia.resource.api.type;

import java.util.concurrent.CompletableFuture;

public interface IResourceTypeUidsPromise {
	CompletableFuture<String> identifier(String domain);
}
