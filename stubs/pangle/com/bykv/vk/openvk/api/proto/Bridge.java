/*
 * Stand-in for the Pangle/CSJ ad SDK's plug-in protocol (com.bykv.vk.openvk.api.proto), which no
 * registry serves: only the members that the project's valueset classes implement and call.
 */
package com.bykv.vk.openvk.api.proto;

/** A call into the other side by id, with its arguments, answered as the given type. */
public interface Bridge {
    <T> T call(int id, ValueSet args, Class<T> type);

    ValueSet values();
}
