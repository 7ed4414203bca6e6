/*
 * Wraps a payload with a format byte and a message id, and parses either a framed message or raw
 * bytes. parse checks for the MAGIC prefix; framed input carries a 15-byte big-endian header whose
 * version is read but not kept.
 */
package app.core;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class WireFrame {

/**
 * 帧协议：固定头 MAGIC(4) + VERSION(2) + FORMAT(1) + MSG_ID(4) + PAYLOAD_LEN(4)
 */
public static final byte[] MAGIC = new byte[]{'P', 'U', 'S', 'H'};

    public final byte format;

    public final int msgId;

    public final byte[] payload;

    public WireFrame(byte format, int msgId, byte[] payload) {
        this.format = format;
        this.msgId = msgId;
        this.payload = payload;
    }

    public static WireFrame create(byte format, int msgId, byte[] payload) {
        return new WireFrame(format, msgId, payload);
    }

    public static WireFrame create(short version, byte format, int msgId, byte[] payload) {
        return new WireFrame(format, msgId, payload);
    }

    /**
     * 解析字节，优先按帧解析；否则当作裸 payload。
     */
    public static WireFrame parse(byte[] bytes) {
        // Input shorter than four bytes, or with other leading bytes, is unframed; for example, a
        // 10-byte array becomes format 0, msgId 10, with that same array as payload.
        if (!hasMagic(bytes)) {
            // 无 Magic 时作为裸 payload 返回
            return create((byte) 0, bytes.length, bytes);
        }
        ByteBuffer buf = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN);
        buf.getInt(); // magic
        short version = buf.getShort();
        byte format = buf.get();
        int msgId = buf.getInt();
        int len = buf.getInt();
        // With 20 bytes in all, 5 remain after the 15-byte header, so a len of 6 throws; bytes
        // after the payload are ignored.
        if (len < 0 || len > buf.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] payload = new byte[len];
        buf.get(payload);
        return create(version, format, msgId, payload);
    }

    public static boolean hasMagic(byte[] bytes) {
        return prefixMatches(MAGIC, bytes, MAGIC.length);
    }

    public static boolean prefixMatches(byte[] a, byte[] b, int length) {
        // Returning false on a short array keeps the loop from indexing past either array.
        if ((a.length < length) || (b.length < length)) return false;
        for (int i = 0; i < length; i++) {
            if (a[i] != b[i]) return false;
        }
        return true;
    }

}
