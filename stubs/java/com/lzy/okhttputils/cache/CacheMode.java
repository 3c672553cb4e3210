// Stand-in for the app maker's unpublished HTTP framework (com.lzy.okhttputils), written from the app's calls.
package com.lzy.okhttputils.cache;

public enum CacheMode {
    /** Only the network; nothing is kept. */
    NET_ONLY,
    /** A cached result first (when one exists), then the network; the network result is kept. */
    FIRST_CACHE_THEN_REQUEST
}
