/*
 * Logging contract with three levels, each taking a message plus a throwable.
 */
package com.fenvivik.web_native_messaging_host;

public interface Logger {

  void debug(String message, Throwable throwable);

  void warn(String message, Throwable throwable);

  void error(String message, Throwable throwable);
}
