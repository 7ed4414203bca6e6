/* Stand-in for Rong Cloud IM (io.rong.message), which no registry serves: only the members this project calls. */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/** An image message; the stand-in has no file server, so the image stays at its local address. */
public class ImageMessage extends MessageContent {
    private final Uri thumUri;
    private final Uri localUri;

    private ImageMessage(Uri thumUri, Uri localUri) {
        this.thumUri = thumUri;
        this.localUri = localUri;
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        return new ImageMessage(thumUri, localUri);
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    @Override
    public String getObjectName() {
        return "RC:ImgMsg";
    }
}
