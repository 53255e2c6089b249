// Stand-in for AndroidVideoCache (com.danikula:videocache, not served here): the local caching proxy.
// No proxy runs here: getProxyUrl returns the URL as it is, so players read straight from the network
// and nothing is cached; listeners are kept per URL until unregistered.
package com.danikula.videocache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HttpProxyCacheServer {

    private final Map<String, List<CacheListener>> listeners = new HashMap<>();

    public String getProxyUrl(String url) {
        return url;
    }

    public synchronized void registerCacheListener(CacheListener cacheListener, String url) {
        List<CacheListener> list = listeners.get(url);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(url, list);
        }
        if (!list.contains(cacheListener)) {
            list.add(cacheListener);
        }
    }

    public synchronized void unregisterCacheListener(CacheListener cacheListener) {
        Iterator<Map.Entry<String, List<CacheListener>>> it = listeners.entrySet().iterator();
        while (it.hasNext()) {
            List<CacheListener> list = it.next().getValue();
            list.remove(cacheListener);
            if (list.isEmpty()) {
                it.remove();
            }
        }
    }

    public synchronized void shutdown() {
        listeners.clear();
    }
}
