/*
 * Hands out closeable StdinLease objects through startLease, suited to try-with-resources.
 */
package com.fenvivik.web_native_messaging_host;

public interface Stdin {

  CloseableStdinLease startLease();
}
