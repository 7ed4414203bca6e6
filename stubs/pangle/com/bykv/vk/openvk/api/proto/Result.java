/*
 * Stand-in for the Pangle/CSJ ad SDK's plug-in protocol (com.bykv.vk.openvk.api.proto), which no
 * registry serves: only the members that the project's valueset classes implement and call.
 */
package com.bykv.vk.openvk.api.proto;

/** The outcome of a plug-in call. */
public interface Result {
    int code();

    boolean isSuccess();

    String message();

    ValueSet values();
}
