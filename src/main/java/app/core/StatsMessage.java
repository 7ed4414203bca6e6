/*
 * Holds thirteen optional fields of a statistics record and converts them to and from the protocol
 * buffer wire format. Each field pairs a value with a has-flag that its setter turns on. mergeFrom
 * reads tagged values from a CodedInputStream and stores them through those setters. writeTo and
 * computeSerializedSize emit or measure only the flagged fields, in field-number order.
 * getSerializedSize keeps the measured length in serializedSize.
 */
package app.core;

import java.io.IOException;

public final class StatsMessage extends ProtoMessage {

  // field 1: kind, default 0
  public boolean hasKind;
  /**
   * The has-flag, not the value, decides whether the field is written. A kind set explicitly to 0
   * is still encoded, while an unset kind that also holds 0 is left out.
   */
  public int kind = 0;
  public boolean hasKind() { return hasKind; }
  public int getKind() { return kind; }
  /**
   * Setters return this so calls can be chained, for example new
   * StatsMessage().setKind(3).setTimeMs(t).
   */
  public StatsMessage setKind(int value) {
    hasKind = true;
    kind = value;
    return this;
  }

  // field 2: timeMs, default 0
  public boolean hasTimeMs;
  public long timeMs = 0;
  public boolean hasTimeMs() { return hasTimeMs; }
  public long getTimeMs() { return timeMs; }
  public StatsMessage setTimeMs(long value) {
    hasTimeMs = true;
    timeMs = value;
    return this;
  }

  // field 3: label, default ""
  public boolean hasLabel;
  public String label = "";
  public boolean hasLabel() { return hasLabel; }
  public String getLabel() { return label; }
  public StatsMessage setLabel(String value) {
    hasLabel = true;
    label = value;
    return this;
  }

  // field 4: tag, default ""
  public boolean hasTag;
  public String tag = "";
  public boolean hasTag() { return hasTag; }
  public String getTag() { return tag; }
  public StatsMessage setTag(String value) {
    hasTag = true;
    tag = value;
    return this;
  }

  // field 5: name, default ""
  public boolean hasName;
  public String name = "";
  public boolean hasName() { return hasName; }
  public String getName() { return name; }
  public StatsMessage setName(String value) {
    hasName = true;
    name = value;
    return this;
  }

  // field 6: title, default ""
  public boolean hasTitle;
  public String title = "";
  public boolean hasTitle() { return hasTitle; }
  public String getTitle() { return title; }
  public StatsMessage setTitle(String value) {
    hasTitle = true;
    title = value;
    return this;
  }
  /**
   * Clearing drops the flag as well as the text, so writeTo and computeSerializedSize skip the
   * title again.
   */
  public StatsMessage clearTitle() {
    hasTitle = false;
    title = "";
    return this;
  }

  // field 7: source, default ""
  public boolean hasSource;
  public String source = "";
  public boolean hasSource() { return hasSource; }
  public String getSource() { return source; }
  public StatsMessage setSource(String value) {
    hasSource = true;
    source = value;
    return this;
  }

  // field 8: level, default 1
  public boolean hasLevel;
  /**
   * The default of 1 is only the in-memory starting value. hasLevel stays false until setLevel
   * runs, so an untouched message writes no level field.
   */
  public int level = 1;
  public boolean hasLevel() { return hasLevel; }
  public int getLevel() { return level; }
  public StatsMessage setLevel(int value) {
    hasLevel = true;
    level = value;
    return this;
  }

  // field 9: count, default 0
  public boolean hasCount;
  public int count = 0;
  public boolean hasCount() { return hasCount; }
  public int getCount() { return count; }
  public StatsMessage setCount(int value) {
    hasCount = true;
    count = value;
    return this;
  }

  // field 10: limit, default 0
  public boolean hasLimit;
  public int limit = 0;
  public boolean hasLimit() { return hasLimit; }
  public int getLimit() { return limit; }
  public StatsMessage setLimit(int value) {
    hasLimit = true;
    limit = value;
    return this;
  }

  // field 11: version, default ""
  public boolean hasVersion;
  public String version = "";
  public boolean hasVersion() { return hasVersion; }
  public String getVersion() { return version; }
  public StatsMessage setVersion(String value) {
    hasVersion = true;
    version = value;
    return this;
  }

  // field 12: offset, default 0
  public boolean hasOffset;
  public long offset = 0;
  public boolean hasOffset() { return hasOffset; }
  public long getOffset() { return offset; }
  public StatsMessage setOffset(long value) {
    hasOffset = true;
    offset = value;
    return this;
  }

  // field 13: duration, default 0
  public boolean hasDuration;
  public long duration = 0;
  public boolean hasDuration() { return hasDuration; }
  public long getDuration() { return duration; }
  public StatsMessage setDuration(long value) {
    hasDuration = true;
    duration = value;
    return this;
  }

  /**
   * Reads tags until input ends and assigns each known field through its setter. If a field number
   * appears twice, the later value overwrites the earlier one, and fields already set on this
   * message stay unless the input replaces them.
   */
  @Override
  public final StatsMessage mergeFrom(
      final CodedInputStream input) throws IOException {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        // A tag of 0 marks the end of the input, so parsing stops and returns the merged message.
        case 0:
          return this;
        default: {
          // Unknown tags are skipped, so data carrying extra fields still parses. When skipField
          // reports false, parsing stops with whatever was read so far.
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        // A tag is the field number shifted left three bits, combined with the wire type. Field 1
        // as a varint gives 1<<3 | 0 = 8.
        case 8: {
          setKind(input.readInt32());
          break;
        }
        case 16: {
          setTimeMs(input.readInt64());
          break;
        }
        // String fields use wire type 2, which is length-delimited. For field 3 that gives 3<<3 |
        // 2 = 26.
        case 26: {
          setLabel(input.readString());
          break;
        }
        case 34: {
          setTag(input.readString());
          break;
        }
        case 42: {
          setName(input.readString());
          break;
        }
        case 50: {
          setTitle(input.readString());
          break;
        }
        case 58: {
          setSource(input.readString());
          break;
        }
        case 64: {
          setLevel(input.readInt32());
          break;
        }
        case 72: {
          setCount(input.readInt32());
          break;
        }
        case 80: {
          setLimit(input.readInt32());
          break;
        }
        case 90: {
          setVersion(input.readString());
          break;
        }
        case 96: {
          setOffset(input.readInt64());
          break;
        }
        case 104: {
          setDuration(input.readInt64());
          break;
        }
      }
    }
  }

  /**
   * Writes only the flagged fields, in ascending field number. The per-field calls here must match
   * the ones in computeSerializedSize, or the reported length will not equal the bytes written.
   */
  @Override
  public void writeTo(final CodedOutput output)
                      throws IOException {
    if (hasKind()) {
      output.writeUInt32(1, getKind());
    }
    if (hasTimeMs()) {
      output.writeInt64(2, getTimeMs());
    }
    if (hasLabel()) {
      output.writeString(3, getLabel());
    }
    if (hasTag()) {
      output.writeString(4, getTag());
    }
    if (hasName()) {
      output.writeString(5, getName());
    }
    if (hasTitle()) {
      output.writeString(6, getTitle());
    }
    if (hasSource()) {
      output.writeString(7, getSource());
    }
    if (hasLevel()) {
      output.writeUInt32(8, getLevel());
    }
    if (hasCount()) {
      output.writeUInt32(9, getCount());
    }
    if (hasLimit()) {
      output.writeUInt32(10, getLimit());
    }
    if (hasVersion()) {
      output.writeString(11, getVersion());
    }
    if (hasOffset()) {
      output.writeInt64(12, getOffset());
    }
    if (hasDuration()) {
      output.writeInt64(13, getDuration());
    }
  }

  /**
   * A value of -1 means no size has been measured yet. Any negative value makes getSerializedSize
   * measure the fields again.
   */
  public int serializedSize = -1;
  @Override
  public int getSerializedSize() {
    // The size is measured once and then reused. Only a direct call to computeSerializedSize
    // replaces the stored number.
    if (serializedSize < 0) {
      computeSerializedSize();
    }
    return serializedSize;
  }

  /**
   * Adds up the encoded length of each flagged field, with tag bytes included, and stores the
   * total in serializedSize. A message with no fields set measures 0.
   */
  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (hasKind()) {
      size += CodedOutput.computeUInt32Size(1, getKind());
    }
    if (hasTimeMs()) {
      size += CodedOutput.computeInt64Size(2, getTimeMs());
    }
    if (hasLabel()) {
      size += CodedOutput.computeStringSize(3, getLabel());
    }
    if (hasTag()) {
      size += CodedOutput.computeStringSize(4, getTag());
    }
    if (hasName()) {
      size += CodedOutput.computeStringSize(5, getName());
    }
    if (hasTitle()) {
      size += CodedOutput.computeStringSize(6, getTitle());
    }
    if (hasSource()) {
      size += CodedOutput.computeStringSize(7, getSource());
    }
    if (hasLevel()) {
      size += CodedOutput.computeUInt32Size(8, getLevel());
    }
    if (hasCount()) {
      size += CodedOutput.computeUInt32Size(9, getCount());
    }
    if (hasLimit()) {
      size += CodedOutput.computeUInt32Size(10, getLimit());
    }
    if (hasVersion()) {
      size += CodedOutput.computeStringSize(11, getVersion());
    }
    if (hasOffset()) {
      size += CodedOutput.computeInt64Size(12, getOffset());
    }
    if (hasDuration()) {
      size += CodedOutput.computeInt64Size(13, getDuration());
    }
    serializedSize = size;
    return size;
  }

}
