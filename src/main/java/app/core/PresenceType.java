/*
 * Eight presence states; declaration order fixes each constant's ordinal.
 */
package app.core;

public enum  PresenceType {

    available,

    unavailable,

    subscribe,

    subscribed,

    unsubscribe,

    unsubscribed,

    error,

    probe;

}
