/*
 * Inflates a GZIP byte array into a new array of exactly size bytes, or returns the input array
 * untouched when it cannot be read as GZIP.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Decompressor based on the GZIP algorithm.
 *
 */
public final class GzipDecompressor implements Decompressor {
	@Override
	public byte getId() {
		return 2;
	}

	@Override
	public byte[] decompress(byte[] buffer, int size) {
		GZIPInputStream gin = null;
		try {
			gin = new GZIPInputStream(new ByteArrayInputStream(buffer), size);
			
			byte[] ba2 = new byte[size];
			int off = 0, n;
			// A single read may return fewer bytes than asked, so reading repeats until size bytes
			// are filled or the stream ends; a shorter stream leaves the tail zero, and a longer
			// one is cut at size.
			while (off < size && (n = gin.read(ba2, off, size - off)) > 0) {
				off += n;
			}
			
			return ba2;
		} catch (IOException ex) {
			// not valid GZIP data: hand back the input unchanged
			return buffer;
		} finally {
			if (gin != null) {
				try {
					gin.close();
				} catch (IOException ex) { }
			}
		}
	}

}
