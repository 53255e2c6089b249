// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): the request headers the caching
// proxy is to send for the current source.
package com.shuyu.gsyvideoplayer.cache;

import java.util.HashMap;
import java.util.Map;

public class ProxyCacheUserAgentHeadersInjector {

    public final Map<String, String> mMapHeadHeaders = new HashMap<>();
}
