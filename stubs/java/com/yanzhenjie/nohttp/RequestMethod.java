// Stand-in for NoHttp's RequestMethod (NoHttp is not served by any registry).
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    POST
}
