/*
 * Encodes protocol-buffer-style fields into a byte buffer that either drains into an OutputStream
 * or fills a caller-given region of an array. Each field is a varint tag, holding the field number
 * shifted left three bits with the wire type in the low bits, followed by the value. Integers and
 * booleans are written as varints, while strings, byte values and nested messages get a varint
 * length prefix plus raw bytes. The static compute*Size methods return byte counts for the same
 * encodings, so a caller can size a flat array before writing and then confirm with
 * checkNoSpaceLeft that it was filled exactly. Every write ends in writeRawByte or writeRawBytes,
 * which flush to the stream when the buffer fills.
 */
package app.core;

import com.xiaomi.push.c$a;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public final class CodedOutput {
    /**
     * In stream mode this is a staging area that is always flushed from index 0; in array mode it
     * is the caller's destination array.
     */
    public final byte[] buffer;
    /**
     * Exclusive end of the writable region: the buffer length in stream mode, offset plus length
     * in array mode.
     */
    public final int limit;
    /**
     * A null value selects array mode, in which flushBuffer throws instead of writing.
     */
    public final OutputStream output;
    /**
     * Index of the next byte to store in buffer; it stays between the region start and limit.
     */
    public int position;

    public static int computeBoolSizeNoTag(boolean value) {
        return 1;
    }

    /**
     * Negative ints are sign-extended to 64 bits by writeInt32NoTag, so they always take 10 bytes;
     * e.g. -1 becomes nine 0xFF bytes and a final 0x01.
     */
    public static int computeInt32SizeNoTag(int value) {
        if (value >= 0) {
            return computeRawVarint32Size(value);
        }
        return 10;
    }

    public static int computeInt64SizeNoTag(long value) {
        return computeUInt64SizeNoTag(value);
    }

    /**
     * Each mask keeps everything above the low 7, 14, 21 or 28 bits, so a zero result means the
     * value fits in that many varint bytes. For example, 300 fails the first test but passes the
     * second, giving 2. Negative values keep their sign bit and take 5.
     */
    public static int computeRawVarint32Size(int value) {
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if (((-2097152) & value) == 0) {
            return 3;
        }
        return (value & (-268435456)) == 0 ? 4 : 5;
    }

    /**
     * Same test widened to 64 bits in steps of 7; only a value with the top bit set, such as any
     * negative long, reaches 10.
     */
    public static int computeUInt64SizeNoTag(long value) {
        if ((value & (-128)) == 0) {
            return 1;
        }
        if ((value & (-16384)) == 0) {
            return 2;
        }
        if (((-2097152) & value) == 0) {
            return 3;
        }
        if (((-268435456) & value) == 0) {
            return 4;
        }
        if (((-34359738368L) & value) == 0) {
            return 5;
        }
        if (((-4398046511104L) & value) == 0) {
            return 6;
        }
        if (((-562949953421312L) & value) == 0) {
            return 7;
        }
        if (((-72057594037927936L) & value) == 0) {
            return 8;
        }
        return (value & Long.MIN_VALUE) == 0 ? 9 : 10;
    }

    /**
     * Only stream mode has anything to flush; in array mode this does nothing.
     */
    public void flush() throws IOException {
        if (this.output != null) {
            flushBuffer();
        }
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        return computeTagSize(fieldNumber) + computeBoolSizeNoTag(value);
    }

    public static int computeBytesSizeNoTag(Priority value) {
        return computeRawVarint32Size(value.size()) + value.size();
    }

    /**
     * The size is a varint length prefix plus the body. getSerializedSize is called here, while
     * writeMessageNoTag later reads getCachedSize for its prefix.
     */
    public static int computeMessageSizeNoTag(ProtoMessage msg) {
        int size = msg.getSerializedSize();
        return computeRawVarint32Size(size) + size;
    }

    /**
     * Counts UTF-8 bytes, not chars: "é" is 2 bytes, so the total is 3 including its 1-byte
     * prefix.
     */
    public static int computeStringSizeNoTag(String value) {
        try {
            byte[] bytes = value.getBytes("UTF-8");
            return computeRawVarint32Size(bytes.length) + bytes.length;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 not supported.");
        }
    }

    /**
     * The wire type is left out because it only fills the three low bits freed by the shift, which
     * never changes the varint length.
     */
    public static int computeTagSize(int fieldNumber) {
        return computeRawVarint32Size(fieldNumber << 3);
    }

    public static CodedOutput newInstance(OutputStream output) {
        return newInstance(output, 4096);
    }

    /**
     * Meant for array mode after writing a precomputed size, where any unused room means the
     * counted sizes and the writes disagree; in stream mode spaceLeft2 throws
     * UnsupportedOperationException.
     */
    public void checkNoSpaceLeft() {
        if (spaceLeft2() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, 0);
        writeBoolNoTag(value);
    }

    public void writeBoolNoTag(boolean value) throws IOException {
        writeRawByte(value ? 1 : 0);
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        // For example, field 1 with wire type 2 gives (1 << 3) | 2 = 10, a single byte.
        writeRawVarint32((fieldNumber << 3) | wireType);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public void writeUInt64NoTag(long value) throws IOException {
        writeRawVarint64(value);
    }

    public CodedOutput(OutputStream output2, byte[] buffer2) {
        this.output = output2;
        this.buffer = buffer2;
        this.position = 0;
        this.limit = buffer2.length;
    }

    /**
     * Array mode: writes start at offset and may not pass offset + length.
     */
    public CodedOutput(byte[] buffer2, int offset, int length) {
        this.output = null;
        this.buffer = buffer2;
        this.position = offset;
        this.limit = offset + length;
    }

    public static CodedOutput newInstance(OutputStream output2, int bufferSize) {
        return new CodedOutput(output2, new byte[bufferSize]);
    }

    public static CodedOutput newInstance(byte[] buffer2, int offset, int length) {
        return new CodedOutput(buffer2, offset, length);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeInt32NoTag(value);
    }

    /**
     * Negatives take the 64-bit path so the int's sign extension is encoded, matching the 10 bytes
     * counted by computeInt32SizeNoTag.
     */
    public void writeInt32NoTag(int value) throws IOException {
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public void writeInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeInt64NoTag(value);
    }

    public void writeInt64NoTag(long value) throws IOException {
        writeRawVarint64(value);
    }

    public void writeRawByte(int value) throws IOException {
        writeRawByte((byte) value);
    }

    /**
     * Emits 7 bits per byte, low group first, with the high bit set on all but the last byte; e.g.
     * 300 becomes 0xAC then 0x02. The unsigned shift brings in zeros, so a negative int ends after
     * 5 bytes.
     */
    public void writeRawVarint32(int value) throws IOException {
        while ((value & -128) != 0) {
            writeRawByte((value & 127) | 128);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    public void writeRawVarint64(long value) throws IOException {
        while ((value & -128) != 0) {
            writeRawByte((((int) value) & 127) | 128);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeInt64SizeNoTag(value);
    }

    public static int computeUInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(value);
    }

    public static int computeUInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeUInt64SizeNoTag2(value);
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeUInt32NoTag(value);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public void writeUInt32NoTag(int value) throws IOException {
        writeRawVarint32(value);
    }

    public void writeBytes(int fieldNumber, Priority value) throws IOException {
        writeTag(fieldNumber, 2);
        writeBytesNoTag(value);
    }

    public void writeMessage(int fieldNumber, ProtoMessage value) throws IOException {
        writeTag(fieldNumber, 2);
        writeMessageNoTag(value);
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        writeTag(fieldNumber, 2);
        writeStringNoTag(value);
    }

    public static int computeUInt32SizeNoTag(int value) {
        return computeRawVarint32Size(value);
    }

    public static int computeUInt64SizeNoTag2(long value) {
        return computeUInt64SizeNoTag(value);
    }

    public static int computeBytesSize(int fieldNumber, Priority value) {
        return computeTagSize(fieldNumber) + computeBytesSizeNoTag(value);
    }

    public static int computeMessageSize(int fieldNumber, ProtoMessage value) {
        return computeTagSize(fieldNumber) + computeMessageSizeNoTag(value);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public void writeBytesNoTag(Priority value) throws IOException {
        byte[] bytes = value.toByteArray();
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    /**
     * The prefix comes from getCachedSize and must equal the number of bytes writeTo then emits,
     * or everything written after it is misaligned.
     */
    public void writeMessageNoTag(ProtoMessage value) throws IOException {
        writeRawVarint32(value.getCachedSize());
        value.writeTo(this);
    }

    public void writeStringNoTag(String value) throws IOException {
        // Unlike computeStringSizeNoTag, an UnsupportedEncodingException here propagates as the
        // declared IOException.
        byte[] bytes = value.getBytes("UTF-8");
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    public int spaceLeft2() {
        if (this.output == null) {
            return this.limit - this.position;
        }
        throw new UnsupportedOperationException("spaceLeft() can only be called on CodedOutputStreams that are writing to a flat array.");
    }

    public void writeRawByte(byte value) throws IOException {
        // A full buffer is flushed before the byte is stored; in array mode flushBuffer throws, so
        // a write past the region fails here.
        if (this.position == this.limit) {
            flushBuffer();
        }
        byte[] target = this.buffer;
        int i = this.position;
        this.position = i + 1;
        target[i] = value;
    }

    public void writeRawBytes(byte[] value) throws IOException {
        writeRawBytes(value, 0, value.length);
    }

    /**
     * For example, with limit 4096 and position 4000, a 200-byte write copies 96 bytes, flushes,
     * then buffers the other 104 at index 0. A 5000-byte write copies 96, flushes, and sends the
     * remaining 4904 straight to the stream. With no stream, the flush throws after the first
     * partial copy.
     */
    public void writeRawBytes(byte[] value, int offset, int length) throws IOException {
        if (this.limit - this.position >= length) {
            System.arraycopy(value, offset, this.buffer, this.position, length);
            this.position += length;
            return;
        }
        int bytesWritten = this.limit - this.position;
        System.arraycopy(value, offset, this.buffer, this.position, bytesWritten);
        int nextOffset = offset + bytesWritten;
        length -= bytesWritten;
        this.position = this.limit;
        flushBuffer();
        // Small remainders are buffered, larger ones go straight to the stream
        if (length <= this.limit) {
            System.arraycopy(value, nextOffset, this.buffer, 0, length);
            this.position = length;
            return;
        }
        this.output.write(value, nextOffset, length);
    }

    /**
     * Writes buffer[0, position) to the stream and rewinds position to 0; without a stream it
     * throws c$a.
     */
    public final void flushBuffer() throws IOException {
        if (this.output != null) {
            this.output.write(this.buffer, 0, this.position);
            this.position = 0;
            return;
        }
        throw new c$a();
    }
}
