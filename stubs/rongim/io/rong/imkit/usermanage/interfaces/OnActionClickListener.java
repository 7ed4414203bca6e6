/* Stand-in for Rong Cloud IM's UI kit (io.rong.imkit), which no registry serves: only the members this
 * project calls. The kit's own screens are not part of the chat replacement, so nothing
 * implements this. */
package io.rong.imkit.usermanage.interfaces;

public interface OnActionClickListener {
}
