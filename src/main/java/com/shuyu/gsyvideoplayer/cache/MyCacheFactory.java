/*
 * Builds a new cache manager on each call by reflection from a stored class, which defaults to
 * MyProxyCacheManager; null is returned if construction fails.
 */
package com.shuyu.gsyvideoplayer.cache;

public class MyCacheFactory {

    private static Class cacheManagerClass = null;

    public static ICacheManager getCacheManager() {
        if (cacheManagerClass == null) {
            cacheManagerClass = MyProxyCacheManager.class;
        }
        try {
            return (ICacheManager) cacheManagerClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
