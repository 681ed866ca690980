// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest): cache modes (this stand-in keeps no cache; always asks the network).
package com.yanzhenjie.nohttp.rest;

public enum CacheMode {
    DEFAULT, REQUEST_NETWORK_FAILED_READ_CACHE, NONE_CACHE_REQUEST_NETWORK, ONLY_REQUEST_NETWORK, ONLY_READ_CACHE
}
