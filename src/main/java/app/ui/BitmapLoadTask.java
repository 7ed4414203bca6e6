/*
 * Downloads one image URL, decodes it downsampled toward a 44dp square and stores it in the owning
 * BitmapCache's map under the given key. The whole body is buffered in memory first so it can be
 * read twice, once for bounds and once for pixels.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bytedance.sdk.component.utils.wp;
import com.ss.android.socialbase.downloader.downloader.dl;
import com.ss.android.socialbase.downloader.fo.fo;
import com.ss.android.socialbase.downloader.pf.m_2;

import app.download.install.InstallGuideHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class BitmapLoadTask implements Runnable {
    public final BitmapCache cache;
    public final String url;
    public final int key;

    public BitmapLoadTask(BitmapCache cache, String url, int key) {
        this.cache = cache;
        this.url = url;
        this.key = key;
    }

    @Override
    public void run() {
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        ByteArrayInputStream boundsStream = null;
        ByteArrayInputStream decodeStream = null;
        try {
            fo response = dl.z(true, 0, this.url, null);
            // A null response ends the task with nothing cached, so a later load call tries again.
            if (response == null) {
                return;
            }
            inputStream = response.z();
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                // read returns -1 at end of stream; the body is copied in 1 KB chunks until then.
                if (read < 0) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
            byteArrayOutputStream.flush();
            // One copy to read the bounds, another to decode the scaled bitmap
            boundsStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            decodeStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(boundsStream, null, options);
            int size = InstallGuideHelper.dp2px(dl.xl(), 44.0F);
            options.inSampleSize = BitmapCache.calculateInSampleSize(size, size, options);
            options.inJustDecodeBounds = false;
            // Bytes that are not a decodable image give null, and that null is stored, so get
            // still returns null and a later load retries.
            Bitmap bitmap = BitmapFactory.decodeStream(decodeStream, null, options);
            this.cache.lruMap.put(this.key, bitmap);
        } catch (Exception e) {
            // A failure leaves nothing cached; the finally block passes all four streams to m_2.z,
            // some still null if an early step failed.
            wp.z(e);
        } finally {
            m_2.z(inputStream, byteArrayOutputStream, boundsStream, decodeStream);
        }
    }
}
