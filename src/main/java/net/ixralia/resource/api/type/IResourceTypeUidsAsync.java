/*
 * Looks up a domain's resource type identifier, reporting the result to the handler.
 */
package net.ixralia.resource.api.type;

import net.ixralia.core.api.AsyncHandler;

public interface IResourceTypeUidsAsync {
	void identifier(String domain, AsyncHandler<String> handler);
}
