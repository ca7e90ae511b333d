package com.obteto.music.proto.common;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class MusicChorusOuterClass {
	private MusicChorusOuterClass() {
	}

	public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		MusicChorusOuterClass.registerAllExtensions((ExtensionRegistryLite) registry);
	}

	public static final class MusicChorus extends GeneratedMessageV3 implements MusicChorusOrBuilder {
		private static final long serialVersionUID = 0;
		private double start_;
		private double end_;
		private double duration_;
		public static final int START_FIELD_NUMBER = 1;
		public static final int END_FIELD_NUMBER = 2;
		public static final int DURATION_FIELD_NUMBER = 3;
		private byte memoizedIsInitialized;
		private static final MusicChorus DEFAULT_INSTANCE;
		private static final Parser<MusicChorus> PARSER = new AbstractParser<MusicChorus>() {
			public MusicChorus parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new MusicChorus(input, extensionRegistry, (UnusedPrivateParameter) null);
			}
		};

		private MusicChorus(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}

		private MusicChorus() {
			this.memoizedIsInitialized = -1;
		}

		public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new MusicChorus();
		}

		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private MusicChorus(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			this();
			extensionRegistry.getClass();
			boolean done = false;
			UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

			try {
				while(true) {
					while(!done) {
						int tag = input.readTag();
						switch(tag) {
						case 0:
							done = true;
							break;
						case 9:
							this.start_ = input.readDouble();
							break;
						case 17:
							this.end_ = input.readDouble();
							break;
						case 25:
							this.duration_ = input.readDouble();
							break;
						default:
							if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
								done = true;
							}
						}
					}

					return;
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFieldsBuilder.build();
				this.makeExtensionsImmutable();
			}
		}

		public static final Descriptor getDescriptor() {
			return MusicChorusOuterClass.internal_static_obteto_music_protobuf_MusicChorus_descriptor;
		}

		public FieldAccessorTable internalGetFieldAccessorTable() {
			return MusicChorusOuterClass.internal_static_obteto_music_protobuf_MusicChorus_fieldAccessorTable.ensureFieldAccessorsInitialized(MusicChorus.class, Builder.class);
		}

		public double getStart() {
			return this.start_;
		}

		public double getEnd() {
			return this.end_;
		}

		public double getDuration() {
			return this.duration_;
		}

		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			} else if (isInitialized == 0) {
				return false;
			} else {
				this.memoizedIsInitialized = 1;
				return true;
			}
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			if (this.start_ != 0.0D) {
				output.writeDouble(1, this.start_);
			}

			if (this.end_ != 0.0D) {
				output.writeDouble(2, this.end_);
			}

			if (this.duration_ != 0.0D) {
				output.writeDouble(3, this.duration_);
			}

			this.unknownFields.writeTo(output);
		}

		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (this.start_ != 0.0D) {
					size += CodedOutputStream.computeDoubleSize(1, this.start_);
				}

				if (this.end_ != 0.0D) {
					size += CodedOutputStream.computeDoubleSize(2, this.end_);
				}

				if (this.duration_ != 0.0D) {
					size += CodedOutputStream.computeDoubleSize(3, this.duration_);
				}

				size += this.unknownFields.getSerializedSize();
				this.memoizedSize = size;
				return size;
			}
		}

		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof MusicChorus)) {
				return super.equals(obj);
			} else {
				MusicChorus other = (MusicChorus) obj;
				boolean result = true;
				result = result && Double.doubleToLongBits(this.getStart()) == Double.doubleToLongBits(other.getStart());
				result = result && Double.doubleToLongBits(this.getEnd()) == Double.doubleToLongBits(other.getEnd());
				result = result && Double.doubleToLongBits(this.getDuration()) == Double.doubleToLongBits(other.getDuration());
				result = result && this.unknownFields.equals(other.unknownFields);
				return result;
			}
		}

		public int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			} else {
				int hash = 41;
				hash = 19 * hash + getDescriptor().hashCode();
				hash = 37 * hash + 1;
				hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getStart()));
				hash = 37 * hash + 2;
				hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getEnd()));
				hash = 37 * hash + 3;
				hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getDuration()));
				hash = 29 * hash + this.unknownFields.hashCode();
				this.memoizedHashCode = hash;
				return hash;
			}
		}

		public static MusicChorus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static MusicChorus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static MusicChorus parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static MusicChorus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static MusicChorus parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static MusicChorus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static MusicChorus parseFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static MusicChorus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static MusicChorus parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static MusicChorus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static MusicChorus parseFrom(CodedInputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static MusicChorus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(MusicChorus prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public Builder toBuilder() {
			return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : (new Builder((UnusedPrivateParameter) null)).mergeFrom(this);
		}

		public Builder newBuilderForType(BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		public static MusicChorus getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<MusicChorus> parser() {
			return PARSER;
		}

		public Parser<MusicChorus> getParserForType() {
			return PARSER;
		}

		public MusicChorus getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public MusicChorus(com.google.protobuf.GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
			this(builder);
		}

		public MusicChorus(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
			this(input, extensionRegistry);
		}

		static {
			DEFAULT_INSTANCE = new MusicChorus();
		}

		public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MusicChorusOrBuilder {
			private double start_;
			private double end_;
			private double duration_;

			public static final Descriptor getDescriptor() {
				return MusicChorusOuterClass.internal_static_obteto_music_protobuf_MusicChorus_descriptor;
			}

			public FieldAccessorTable internalGetFieldAccessorTable() {
				return MusicChorusOuterClass.internal_static_obteto_music_protobuf_MusicChorus_fieldAccessorTable.ensureFieldAccessorsInitialized(MusicChorus.class, Builder.class);
			}

			private Builder() {
				this.maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
				super(parent);
				this.maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
				}

			}

			public Builder clear() {
				super.clear();
				this.start_ = 0.0D;
				this.end_ = 0.0D;
				this.duration_ = 0.0D;
				return this;
			}

			public Descriptor getDescriptorForType() {
				return MusicChorusOuterClass.internal_static_obteto_music_protobuf_MusicChorus_descriptor;
			}

			public MusicChorus getDefaultInstanceForType() {
				return MusicChorus.getDefaultInstance();
			}

			public MusicChorus build() {
				MusicChorus result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				} else {
					return result;
				}
			}

			public MusicChorus buildPartial() {
				MusicChorus result = new MusicChorus(this, (UnusedPrivateParameter) null);
				result.start_ = this.start_;
				result.end_ = this.end_;
				result.duration_ = this.duration_;
				this.onBuilt();
				return result;
			}

			public Builder clone() {
				return (Builder) super.clone();
			}

			public Builder setField(FieldDescriptor field, Object value) {
				return (Builder) super.setField(field, value);
			}

			public Builder clearField(FieldDescriptor field) {
				return (Builder) super.clearField(field);
			}

			public Builder clearOneof(OneofDescriptor oneof) {
				return (Builder) super.clearOneof(oneof);
			}

			public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
				return (Builder) super.setRepeatedField(field, index, value);
			}

			public Builder addRepeatedField(FieldDescriptor field, Object value) {
				return (Builder) super.addRepeatedField(field, value);
			}

			public Builder mergeFrom(Message other) {
				if (other instanceof MusicChorus) {
					return this.mergeFrom((MusicChorus) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(MusicChorus other) {
				if (other == MusicChorus.getDefaultInstance()) {
					return this;
				} else {
					if (other.getStart() != 0.0D) {
						this.setStart(other.getStart());
					}

					if (other.getEnd() != 0.0D) {
						this.setEnd(other.getEnd());
					}

					if (other.getDuration() != 0.0D) {
						this.setDuration(other.getDuration());
					}

					this.mergeUnknownFields(other.unknownFields);
					this.onChanged();
					return this;
				}
			}

			public final boolean isInitialized() {
				return true;
			}

			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				MusicChorus parsedMessage = null;

				try {
					parsedMessage = (MusicChorus) MusicChorus.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (MusicChorus) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}

				}

				return this;
			}

			public double getStart() {
				return this.start_;
			}

			public Builder setStart(double value) {
				this.start_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearStart() {
				this.start_ = 0.0D;
				this.onChanged();
				return this;
			}

			public double getEnd() {
				return this.end_;
			}

			public Builder setEnd(double value) {
				this.end_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearEnd() {
				this.end_ = 0.0D;
				this.onChanged();
				return this;
			}

			public double getDuration() {
				return this.duration_;
			}

			public Builder setDuration(double value) {
				this.duration_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearDuration() {
				this.duration_ = 0.0D;
				this.onChanged();
				return this;
			}

			public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return (Builder) super.mergeUnknownFields(unknownFields);
			}

			public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
				return (Builder) super.setUnknownFields(unknownFields);
			}

			public Builder(BuilderParent parent, UnusedPrivateParameter tag) {
				this(parent);
			}

			public Builder(UnusedPrivateParameter tag) {
				this();
			}
		}
	}

	public interface MusicChorusOrBuilder extends MessageOrBuilder {
		double getStart();

		double getEnd();

		double getDuration();
	}

	private static FileDescriptor descriptor;
	private static final Descriptor internal_static_obteto_music_protobuf_MusicChorus_descriptor;
	private static final FieldAccessorTable internal_static_obteto_music_protobuf_MusicChorus_fieldAccessorTable;

	public static Descriptor getMusicChorusDescriptor() {
		return internal_static_obteto_music_protobuf_MusicChorus_descriptor;
	}

	public static FieldAccessorTable getMusicChorusFieldAccessorTable() {
		return internal_static_obteto_music_protobuf_MusicChorus_fieldAccessorTable;
	}

	public static FileDescriptor getDescriptor() {
		return descriptor;
	}

	static {
		descriptor = FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n(kmusic-pb/proto/common/MusicChorus.proto\u0012\u0015obteto.music.protobuf\";\n\u000bMusicChorus\u0012\r\n\u0005start\u0018\u0001 \u0001(\u0001\u0012\u000b\n\u0003end\u0018\u0002 \u0001(\u0001\u0012\u0010\n\bduration\u0018\u0003 \u0001(\u0001B\u001f\n\u001dcom.obteto.music.proto.commonb\u0006proto3"}, new FileDescriptor[0]);
		internal_static_obteto_music_protobuf_MusicChorus_descriptor = (Descriptor) getDescriptor().getMessageTypes().get(0);
		internal_static_obteto_music_protobuf_MusicChorus_fieldAccessorTable = new FieldAccessorTable(internal_static_obteto_music_protobuf_MusicChorus_descriptor, new String[]{"Start", "End", "Duration"});
	}
}
