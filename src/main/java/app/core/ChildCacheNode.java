package app.core;

import java.util.ArrayList;

/**
 * Node that takes its names from a parent node and from its own registry entry.
 * 
 */
public final class ChildCacheNode extends ResourceNode {
	/** Parent node. */
	public final ResourceNode parent;
	/**
	 * Construct a child node.
	 * @param level the key defining the object
	 * @param parentCache the parent node
	 */
	public ChildCacheNode(String level, ResourceNode parentCache) {
		super(level);
		this.parent = parentCache;
		this.name = name;
		// Takes the parent's flag once, at construction.
		if (parent != null) {
			flag = parent.flag;
		}
	}
	
	/**
	 * Result order: the parent's names, then registry names not already present, then this node's
	 * name last. Without a registry entry, only the parent's names are returned.
	 */
	@Override
	public synchronized ArrayList<String> collectNames(boolean includeThis) {
		ArrayList<String> result = new ArrayList<String>();
		if (parent != null) {
			result.addAll(parent.collectNames(true));
		}
		ResourceNode selfCache;
		// get the context cache; the registry stays locked while its names are copied
		synchronized (CacheRegistry.cache) {
			selfCache = (ResourceNode) CacheRegistry.cache.get(name);
			// copy names over to the local list if exists
			if (selfCache != null) {
				ArrayList<String> selfNames = selfCache.collectNames(true);
				for (String nm : selfNames) {
					if (result.indexOf(nm) == -1) {
						result.add(nm);
					}
				}
				// keep this node's own name last
				result.remove(name);
				result.add(name);
			}
		}
		return result;
	}
	@Override
	public boolean isCacheable() {
		return false;
	}

	/**
	 * Registration is forwarded to the parent; with no parent it does nothing.
	 */
	@Override
	public synchronized void register(String name, Listener2 listener) {
		if (parent != null) {
			parent.register(name, listener);
		}
	}
	
	
}
