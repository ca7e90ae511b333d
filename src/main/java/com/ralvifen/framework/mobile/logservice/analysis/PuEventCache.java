package com.ralvifen.framework.mobile.logservice.analysis;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of the page/unit chains built by AnsImpl.processNodeEvent: pages by root id,
 * each a map of its units by trigger id, and the nodes taken out of a chain by trigger id.
 */
public class PuEventCache {

  private static final PuEventCache INSTANCE = new PuEventCache();

  private final Map pageCache = new ConcurrentHashMap();
  private final Map nodeCache = new ConcurrentHashMap();

  public static PuEventCache getInstance() {
    return INSTANCE;
  }

  public Map getPageCache() {
    return pageCache;
  }

  public Map getNodeCache() {
    return nodeCache;
  }

  public Map getPage(String rootId) {
    return rootId == null ? null : (Map) pageCache.get(rootId);
  }

  public void putPage(String rootId, Map page) {
    if (rootId != null && page != null) {
      pageCache.put(rootId, page);
    }
  }

  public void removePage(String rootId) {
    if (rootId != null) {
      pageCache.remove(rootId);
    }
  }
}
