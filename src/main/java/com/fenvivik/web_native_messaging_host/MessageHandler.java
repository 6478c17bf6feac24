/*
 * Callback taking a JSON container message and a Channel it can send messages through.
 */
package com.fenvivik.web_native_messaging_host;

import com.fasterxml.jackson.databind.node.ContainerNode;

public interface MessageHandler {

  void onMessage(Channel channel, ContainerNode<?> message);
}
