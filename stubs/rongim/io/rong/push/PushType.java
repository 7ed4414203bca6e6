/* Stand-in for Rong Cloud push (io.rong.push), which no registry serves: only the members this project calls. */
package io.rong.push;

/** The channel a push came through; the stand-in has only its own. */
public enum PushType {
    RONG
}
