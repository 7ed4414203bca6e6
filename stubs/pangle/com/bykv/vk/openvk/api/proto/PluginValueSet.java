/*
 * Stand-in for the Pangle/CSJ ad SDK's plug-in protocol (com.bykv.vk.openvk.api.proto), which no
 * registry serves: only the members that the project's valueset classes implement and call.
 */
package com.bykv.vk.openvk.api.proto;

/** A ValueSet that a plug-in hands back to the host. */
public interface PluginValueSet extends ValueSet {
}
