// Stand-in for NoHttp (com.yanzhenjie.nohttp): request methods.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST
}
