/*
 * Holds four optional fields, a boolean and three integers, each paired with a presence flag that
 * its setter turns on. getSerializedSize and writeTo both walk only the present fields, in
 * field-number order 1, 3, 4, 5, so the computed size matches what writeTo emits. mergeFrom reads
 * tagged values back through the same setters, and parseFrom runs that on an empty instance.
 */
package app.core;

import java.io.IOException;

public final class SizedMessage extends ProtoMessage {
    public boolean enabled = false;
    public boolean hasEnabled;
    public int level = 0;
    public boolean hasLevel;
    public int size = 0;
    public boolean hasSize;
    public int count = 0;
    public boolean hasCount;
    /**
     * Starts at -1, below any real size, so getCachedSize can tell that no size has been computed
     * yet.
     */
    public int cachedSize = -1;

    public SizedMessage setEnabled(boolean value) {
        this.hasEnabled = true;
        this.enabled = value;
        return this;
    }

    public boolean hasEnabled() {
        return this.hasEnabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public SizedMessage setLevel(int value) {
        this.hasLevel = true;
        this.level = value;
        return this;
    }

    public boolean hasLevel() {
        return this.hasLevel;
    }

    public int getLevel() {
        return this.level;
    }

    public SizedMessage setSize(int value) {
        this.hasSize = true;
        this.size = value;
        return this;
    }

    public boolean hasSize() {
        return this.hasSize;
    }

    public int getSize() {
        return this.size;
    }

    public SizedMessage setCount(int value) {
        this.hasCount = true;
        this.count = value;
        return this;
    }

    public boolean hasCount() {
        return this.hasCount;
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public int getSerializedSize() {
        // Sums the encoded size of present fields only, then stores the total in cachedSize so
        // getCachedSize can reuse it.
        int size = 0;
        if (hasEnabled()) {
            size = 0 + CodedOutput.computeBoolSize(1, getEnabled());
        }
        if (hasLevel()) {
            size += CodedOutput.computeUInt32Size(3, getLevel());
        }
        if (hasSize()) {
            size += CodedOutput.computeUInt32Size(4, getSize());
        }
        if (hasCount()) {
            size += CodedOutput.computeUInt32Size(5, getCount());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutput output) throws IOException {
        if (hasEnabled()) {
            output.writeBool(1, getEnabled());
        }
        if (hasLevel()) {
            output.writeUInt32(3, getLevel());
        }
        if (hasSize()) {
            output.writeUInt32(4, getSize());
        }
        if (hasCount()) {
            output.writeUInt32(5, getCount());
        }
    }

    @Override
    public int getCachedSize() {
        // A negative value means nothing has been computed yet, so the sum is computed and stored
        // before it is returned.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public SizedMessage mergeFrom(CodedInputStream input) throws IOException {
        while (true) {
            // Each tag packs field number and wire type as (field << 3) | type, so 8, 24, 32 and
            // 40 are fields 1, 3, 4 and 5 with varint type 0; for example 24 = 3 << 3.
            int tag = input.readTag();
            // A tag of 0 ends parsing and returns this instance with whatever fields have been
            // set.
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                setEnabled(input.readBool());
            } else if (tag == 24) {
                setLevel(input.readInt32());
            } else if (tag == 32) {
                setSize(input.readInt32());
            } else if (tag == 40) {
                setCount(input.readInt32());
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    /**
     * Builds a fresh instance and merges the whole array into it; fields absent from the data keep
     * their defaults, and their has flags stay false.
     */
    public static SizedMessage parseFrom(byte[] data) throws com.xiaomi.push.d_2 {
        return (SizedMessage) new SizedMessage().mergeFrom(data);
    }
}
