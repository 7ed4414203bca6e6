/*
 * Protobuf-style message with four optional fields: flag, topic, body and extra. Each setter marks
 * its field as present, and computeSize, writeTo and mergeFrom handle only fields marked present.
 * mergeFrom reads tags until the input ends, and getSerializedSize caches the computed size in
 * cachedSize.
 */
package app.core;

import java.io.IOException;

public final class ProtoPushMessage
        extends ProtoMessage {

    public boolean hasFlag() {
        return this.flagSet;
    }

    /**
     * Marks the field present even for false, so a false flag is still written as field 1.
     */
    public ProtoPushMessage setFlag(boolean flag) {
        this.flagSet = true;
        this.flag = flag;
        return this;
    }

    public boolean hasTopic() {
        return this.topicSet;
    }

    public ProtoPushMessage setTopic(String topic) {
        this.topicSet = true;
        this.topic = topic;
        return this;
    }

    public boolean hasBody() {
        return this.bodySet;
    }

    public ProtoPushMessage setBody(String body) {
        this.bodySet = true;
        this.body = body;
        return this;
    }

    public boolean hasExtra() {
        return this.extraSet;
    }

    public ProtoPushMessage setExtra(String extra) {
        this.extraSet = true;
        this.extra = extra;
        return this;
    }

    public boolean flag = false;
    public boolean flagSet;

    public boolean getFlag() {
        return this.flag;
    }

    public String topic = "";
    public boolean topicSet;

    public String getTopic() {
        return this.topic;
    }

    public String body = "";
    public boolean bodySet;

    public String getBody() {
        return this.body;
    }

    public String extra = "";
    public boolean extraSet;

    public String getExtra() {
        return this.extra;
    }

    public ProtoPushMessage() {
        // -1 means no size has been computed yet, which makes getSerializedSize call computeSize.
        this.cachedSize = -1;
    }

    @Override
    public int computeSize() {
        // Sums the encoded sizes of the present fields, using the same field numbers as writeTo,
        // and stores the total in cachedSize.
        int size = 0;
        if (hasFlag()) {
            size += CodedOutput.computeBoolSize(1, getFlag());
        }
        if (hasTopic()) {
            size += CodedOutput.computeStringSize(2, getTopic());
        }
        if (hasBody()) {
            size += CodedOutput.computeStringSize(3, getBody());
        }
        if (hasExtra()) {
            size += CodedOutput.computeStringSize(4, getExtra());
        }
        cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutput output) throws IOException {
        // Fields are written in ascending order 1 to 4; absent fields produce no bytes.
        if (hasFlag()) {
            output.writeBool(1, getFlag());
        }
        if (hasTopic()) {
            output.writeString(2, getTopic());
        }
        if (hasBody()) {
            output.writeString(3, getBody());
        }
        if (hasExtra()) {
            output.writeString(4, getExtra());
        }
    }

    @Override
    public ProtoPushMessage mergeFrom(CodedInputStream input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 marks the end of input.
            if (tag == 0) {
                return this;
            }
            // A tag is the field number times 8 plus the wire type. So 8 is field 1 as a varint,
            // and 18, 26 and 34 are fields 2 to 4, length-delimited (for example, 2*8+2 = 18).
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            // Unknown tags are skipped; if skipField returns false, parsing stops
                            // and the fields read so far are kept.
                            if (!input.skipField(tag)) {
                                break;
                            }
                        } else {
                            setExtra(input.readString());
                        }
                    } else {
                        setBody(input.readString());
                    }
                } else {
                    setTopic(input.readString());
                }
            } else {
                setFlag(input.readBool());
            }
        }
        return this;
    }

    public static ProtoPushMessage parseFrom(byte[] bytes)
            throws com.xiaomi.push.d_2 {
        return ((ProtoPushMessage) new ProtoPushMessage().mergeFromBytes(bytes));
    }

    @Override
    public int getSerializedSize() {
        // Computes the size only while cachedSize is negative; after that, the stored value is
        // returned.
        if (cachedSize < 0) {
            computeSize();
        }
        return cachedSize;
    }

    public int cachedSize;
}
