/*
 * Holds a repeated field 1 of ChannelType messages in protocol-buffer lite form. The stream
 * constructor does the parsing: it collects items and keeps unrecognized fields as raw bytes. The
 * Builder gathers items by merging messages and hands its list to a new ItemList in buildPartial.
 * Serialized size is computed once and cached, and writeTo calls getSerializedSize before writing.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import types.AbstractMessageLite;
import types.AbstractParser;
import types.ByteString;
import types.CodedInputStream;
import types.CodedOutputStream;
import types.ExtensionRegistryLite;
import types.GeneratedMessageLite;
import types.InvalidProtocolBufferException;
import types.MessageLite;
import types.MessageLiteOrBuilder;
import types.UninitializedMessageException;

public final class ItemList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty instance; mergeFromItemList returns at once when given this exact object.
     */
    public static final ItemList DEFAULT_INSTANCE;
    public static AbstractParser<ItemList> PARSER;
    /**
     * -1 means not yet computed; getSerializedSize fills it on first call.
     */
    public int memoizedSerializedSize;
    /**
     * -1 means unknown, 1 initialized, 0 not; isInitialized only ever stores 1.
     */
    public byte memoizedIsInitialized = -1;
    public List<ChannelType> items;
    public final ByteString unknownFields;

    static {
        // The default instance gets an empty immutable list, so reading its items never meets
        // null.
        ItemList defaultInstance = new ItemList();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.items = Collections.emptyList();
        PARSER = new AbstractParser<ItemList>() {
            @Override
            public final ItemList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ItemList(input, extensionRegistry);
            }
        };
    }

    /**
     * Used by buildPartial; items is left null here and set by the builder right after.
     */
    public ItemList(GeneratedMessageLite.Builder builder) {
        super(0);
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Builds the default instance; items stays null until the static block assigns it.
     */
    public ItemList() {
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public ItemList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedSerializedSize = -1;
        // Starts empty so a message with no field-1 entries still has a non-null list.
        this.items = Collections.emptyList();
        ByteString.Output unknownFieldsOutput = new ByteString.Output();
        // Bit 0 records that items has been replaced by this message's own mutable ArrayList.
        int mutable_bitField0_ = 0;
        // Skipped unknown fields are written through this stream into unknownFieldsOutput, which
        // becomes unknownFields at the end.
        final CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
        int done = 0;

        try {
            while (done == 0) {
                // A tag combines field number and wire type; 0 marks the end of input.
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = 1;
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, (1 << 3) | 2, so each occurrence holds
                    // one length-delimited ChannelType.
                    case 10: {
                        // The first item swaps the shared empty list for a fresh ArrayList; later
                        // items reuse it.
                        if ((mutable_bitField0_ & 0x1) != 0x1) {
                            this.items = new ArrayList<ChannelType>();
                            mutable_bitField0_ |= 0x1;
                        }
                        this.items.add(input.readMessage(ChannelType.PARSER, extensionRegistry));
                        break;
                    }
                    default: {
                        // Unknown fields are kept; stop when they can't be skipped
                        if (!input.skipField(tag, codedOutputStream)) {
                            done = 1;
                            break;
                        }
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            // Attaches the partial message so callers such as Builder.parsePartialFrom can keep
            // what was read.
            e.unfinishedMessage = this;
            throw e;
        }
        catch (IOException e2) {
            // Other I/O errors are rewrapped, so callers only have to handle
            // InvalidProtocolBufferException.
            final InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
            invalidProtocolBufferException.unfinishedMessage = this;
            throw invalidProtocolBufferException;
        }
        finally {
            // Runs on success and failure alike, freezing the list so the finished message cannot
            // be changed through items.
            if ((mutable_bitField0_ & 0x1) == 0x1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                // Flushes before the buffer is read so skipped fields still held in the stream are
                // captured; a flush error is dropped and the bytes already written are kept.
                codedOutputStream.flush();
            }
            catch (IOException ignored) {}
            finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
        }
    }

    @Override
    public final int getSerializedSize() {
        // Example: two items of 5 and 7 bytes each add a 1-byte tag and a 1-byte length, giving 7
        // + 9 = 16, plus the unknown bytes.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < this.items.size(); ++i) {
            size2 += CodedOutputStream.computeMessageSize(1, this.items.get(i));
        }
        // The cached size includes the preserved unknown bytes, which writeTo also emits.
        this.memoizedSerializedSize = size2 + this.unknownFields.size();
        return this.memoizedSerializedSize;
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        final Builder builder = new Builder();
        builder.mergeFromItemList(this);
        return builder;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return new Builder();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing; the returned value is not needed here.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); ++i) {
            output.writeMessage(1, this.items.get(i));
        }
        // Unknown fields are written after all items, so their original position among the items
        // is not kept.
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        final byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Nothing is checked, so any state other than a cached 0 reports true and caches 1.
        this.memoizedIsInitialized = 1;
        return true;
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * May be shared with a built ItemList or a merged message; bit 0 of bitField0 says whether
         * this builder owns a mutable copy.
         */
        public List<ChannelType> items;
        public int bitField0;

        public Builder() {
            this.items = Collections.emptyList();
        }

        @Override
        public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            this.parsePartialFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public final MessageLite build() {
            final ItemList result = this.buildPartial();
            // For a freshly built message this check passes, since isInitialized starts at -1 and
            // then returns true.
            if (!result.isInitialized()) {
                throw new UninitializedMessageException();
            }
            return result;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            final ItemList.Builder builder = new ItemList.Builder();
            // Copies go through buildPartial, so this builder's list becomes unmodifiable and is
            // shared with the copy until either side adds items.
            builder.mergeFromItemList(this.buildPartial());
            return builder;
        }

        @Override
        public final AbstractMessageLite.Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            this.parsePartialFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public final GeneratedMessageLite.Builder copyBuilder() {
            final ItemList.Builder builder = new ItemList.Builder();
            builder.mergeFromItemList(this.buildPartial());
            return builder;
        }

        @Override
        public final GeneratedMessageLite.Builder mergeFromMessage(GeneratedMessageLite other) {
            this.mergeFromItemList((ItemList)other);
            return this;
        }

        public final ItemList buildPartial() {
            final ItemList result = new ItemList(this);
            if ((this.bitField0 & 0x1) == 0x1) {
                // Freezes the list and clears bit 0, so a later merge in this builder copies it
                // first instead of changing the built message.
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= 0xFFFFFFFE;
            }
            result.items = this.items;
            return result;
        }

        public final void mergeFromItemList(ItemList other) {
            // An identity check only; a separate empty message still goes through the merge below,
            // adding nothing but its unknown bytes.
            if (other == ItemList.DEFAULT_INSTANCE) {
                return;
            }
            if (!other.items.isEmpty()) {
                // An empty builder adopts the other list without copying and marks it not owned,
                // since that list may be unmodifiable.
                if (this.items.isEmpty()) {
                    this.items = other.items;
                    this.bitField0 &= 0xFFFFFFFE;
                }
                else {
                    // Copies on first append: a builder holding 2 items merging one with 3 gets a
                    // new ArrayList of 2, then 5 after addAll.
                    if ((this.bitField0 & 0x1) != 0x1) {
                        this.items = new ArrayList<ChannelType>(this.items);
                        this.bitField0 |= 0x1;
                    }
                    this.items.addAll(other.items);
                }
            }
            // Unknown bytes accumulate in merge order.
            this.unknownFields = this.unknownFields.concat(other.unknownFields);
        }

        public final void parsePartialFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws IOException {
            ItemList parsedMessage = null;
            try {
                // getClass serves only as a null check on PARSER; the parse itself calls the
                // constructor directly.
                ItemList.PARSER.getClass();
                parsedMessage = new ItemList(codedInput, extensionRegistry);
            }
            catch (InvalidProtocolBufferException e) {
                // Keep whatever was parsed before the failure
                parsedMessage = (ItemList)e.unfinishedMessage;
                throw e;
            }
            finally {
                // When parsing fails, the partial message is merged before the exception
                // propagates, so the builder holds every item read before the error.
                if (parsedMessage != null) {
                    this.mergeFromItemList(parsedMessage);
                }
            }
        }
    }
}
