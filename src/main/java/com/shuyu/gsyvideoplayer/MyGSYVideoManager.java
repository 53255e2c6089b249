/*
 * A video manager whose cache manager comes from MyCacheFactory rather than from the base class.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.cache.MyCacheFactory;

public class MyGSYVideoManager extends GSYVideoBaseManager {
    @Override
    protected ICacheManager getCacheManager() {
        return MyCacheFactory.getCacheManager();
    }
}
