/*
 * Contract for sending Jackson object or array nodes and for waiting on shutdown.
 */
package com.fenvivik.web_native_messaging_host;

import com.fasterxml.jackson.databind.node.ContainerNode;

public interface Channel {

  void sendMessage(ContainerNode<?> message);

  void waitForShutdown();
}
