/* Stand-in for OpenImage (com.flyjingfish.openimagelib), which no registry serves: only the members this
 * project calls. The kind of media in the list. */
package com.flyjingfish.openimagelib.enums;

public enum MediaType {
    IMAGE
}
