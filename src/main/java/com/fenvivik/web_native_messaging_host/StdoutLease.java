/*
 * Write access on leased output, taking whole byte arrays and possibly throwing IOException.
 */
package com.fenvivik.web_native_messaging_host;

import java.io.IOException;

public interface StdoutLease {

  void write(byte[] bytes) throws IOException;
}
