/* Stand-in for the weex bridge that the uni-app runtime carries; not served by any registry here. */
package com.taobao.weex.bridge;

/** A script function handed to native code; invokeAndKeepAlive answers it and keeps it callable. */
public interface JSCallback {
    void invokeAndKeepAlive(Object data);
}
