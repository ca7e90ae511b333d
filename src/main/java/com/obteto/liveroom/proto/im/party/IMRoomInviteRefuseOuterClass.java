package com.obteto.liveroom.proto.im.party;

import com.obteto.liveroom.proto.common.RoomUserOuterClass;
import com.obteto.liveroom.proto.common.RoomUserOuterClass.RoomUser;
import com.obteto.liveroom.proto.common.RoomUserOuterClass.RoomUserOrBuilder;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class IMRoomInviteRefuseOuterClass {
	public interface IMRoomInviteRefuseOrBuilder extends MessageOrBuilder {

		/**
		 * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
		 */
		boolean hasRefuseUser();

		/**
		 * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
		 */
		RoomUser getRefuseUser();

		/**
		 * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
		 */
		RoomUserOrBuilder getRefuseUserOrBuilder();

		/**
		 * <code>int32 type = 2;</code>
		 */
		int getType();
	}

	/**
	 * Protobuf type
	 * {@code obteto.liveroom.protobuf.IMRoomInviteRefuse.IMRoomInviteRefuse}
	 */
	public static final class IMRoomInviteRefuse extends GeneratedMessageV3 implements IMRoomInviteRefuseOrBuilder {

		public static Parser<IMRoomInviteRefuse> parser() {
			return PARSER;
		}

		/**
		 *
		 * Protobuf type
		 * {@code obteto.liveroom.protobuf.IMRoomInviteRefuse.IMRoomInviteRefuse}
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements IMRoomInviteRefuseOrBuilder {

			public static final Descriptors.Descriptor getDescriptor() {
				return IMRoomInviteRefuseOuterClass.getMessageDescriptor();
			}

			@Override
			public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return IMRoomInviteRefuseOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(IMRoomInviteRefuse.class, Builder.class);
			}

			@Override
			public final boolean isInitialized() {
		        return true;
		      }

			@Override
			public Builder mergeFrom(Message other) {
				if (other instanceof IMRoomInviteRefuse) {
					return mergeFrom((IMRoomInviteRefuse) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(IMRoomInviteRefuse other) {
				if (other == IMRoomInviteRefuse.getDefaultInstance())
					return this;
				if (other.hasRefuseUser()) {
					mergeRefuseUser(other.getRefuseUser());
				}
				if (other.getType() != 0) {
					setType(other.getType());
				}
				mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			@Override
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				IMRoomInviteRefuse parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (IMRoomInviteRefuse) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			private RoomUser refuseUser_;
			private SingleFieldBuilderV3<RoomUser, RoomUser.Builder, RoomUserOrBuilder> refuseUserBuilder_;

			private int type_;

			// Construct using IMRoomInviteRefuseOuterClass.IMRoomInviteRefuse.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
				}
			}

			@Override
			public Builder clear() {
				super.clear();
				if (refuseUserBuilder_ == null) {
					refuseUser_ = null;
				} else {
					refuseUser_ = null;
					refuseUserBuilder_ = null;
				}
				type_ = 0;

				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return IMRoomInviteRefuseOuterClass.getMessageDescriptor();
			}

			@Override
			public IMRoomInviteRefuse getDefaultInstanceForType() {
				return IMRoomInviteRefuse.getDefaultInstance();
			}

			@Override
			public IMRoomInviteRefuse build() {
				IMRoomInviteRefuse result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public IMRoomInviteRefuse buildPartial() {
				IMRoomInviteRefuse result = new IMRoomInviteRefuse(this);
				if (refuseUserBuilder_ == null) {
					result.refuseUser_ = refuseUser_;
				} else {
					result.refuseUser_ = refuseUserBuilder_.build();
				}
				result.type_ = type_;
				onBuilt();
				return result;
			}

			@Override
			public Builder clone() {
				return (Builder) super.clone();
			}

			@Override
			public Builder setField(Descriptors.FieldDescriptor field, Object value) {
				return (Builder) super.setField(field, value);
			}

			@Override
			public Builder clearField(Descriptors.FieldDescriptor field) {
				return (Builder) super.clearField(field);
			}

			@Override
			public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
				return (Builder) super.clearOneof(oneof);
			}

			@Override
			public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return (Builder) super.setRepeatedField(field, index, value);
			}

			@Override
			public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return (Builder) super.addRepeatedField(field, value);
			}

			/**
			 * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
			 */
			@Override
			public boolean hasRefuseUser() {
				return refuseUserBuilder_!= null||refuseUser_ != null;
			}

			/**
			 * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
			 */
			@Override
			public RoomUser getRefuseUser() {
				if (refuseUserBuilder_== null) {
					return refuseUser_ == null ? RoomUser.getDefaultInstance() : refuseUser_;
				} else {
					return refuseUserBuilder_.getMessage();
				}
			}

			/**
			 * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
			 */
			public Builder setRefuseUser(RoomUser value) {
				if (refuseUserBuilder_== null) {
					if (value == null) {
						throw new NullPointerException();
					}
					refuseUser_ = value;
					onChanged();
				} else {
					refuseUserBuilder_.setMessage(value);
				}

				return this;
			}

			/**
			 * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
			 */
			public Builder setRefuseUser(RoomUser.Builder builderForValue) {
				if (refuseUserBuilder_== null) {
					refuseUser_ = builderForValue.build();
					onChanged();
				} else {
					refuseUserBuilder_.setMessage(builderForValue.build());
				}

				return this;
			}

			/**
			 * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
			 */
			public Builder mergeRefuseUser(RoomUser value) {
				if (refuseUserBuilder_== null) {
					if (refuseUser_ != null) {
						refuseUser_ =
								RoomUser.newBuilder(refuseUser_).mergeFrom(value).buildPartial();
					} else {
						refuseUser_ = value;
					}
					onChanged();
				} else {
					refuseUserBuilder_.mergeFrom(value);
				}

				return this;
			}

			/**
			 * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
			 */
			public Builder clearRefuseUser() {
				if (refuseUserBuilder_== null) {
					refuseUser_ = null;
					onChanged();
				} else {
					refuseUser_ = null;
					refuseUserBuilder_ = null;
				}

				return this;
			}

			/**
			 * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
			 */
			public RoomUser.Builder getRefuseUserBuilder() {

				onChanged();
				return getRefuseUserFieldBuilder().getBuilder();
			}

			/**
			 * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
			 */
			@Override
			public RoomUserOrBuilder getRefuseUserOrBuilder() {
				if (refuseUserBuilder_!= null) {
					return refuseUserBuilder_.getMessageOrBuilder();
				} else {
					return refuseUser_ == null ?
							RoomUser.getDefaultInstance() : refuseUser_;
				}
			}

			/**
			 * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
			 */
			private SingleFieldBuilderV3<RoomUser, RoomUser.Builder, RoomUserOrBuilder>
			getRefuseUserFieldBuilder() {
				if (refuseUserBuilder_== null) {
					refuseUserBuilder_ = new SingleFieldBuilderV3<RoomUser, RoomUser.Builder, RoomUserOrBuilder>(getRefuseUser(), getParentForChildren(), isClean());
					refuseUser_ = null;
				}
				return refuseUserBuilder_;
			}

			/**
			 * <code>int32 type = 2;</code>
			 */
			@Override
			public int getType() {
				return type_;
			}

			/**
			 * <code>int32 type = 2;</code>
			 */
			public Builder setType(int value) {

				type_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>int32 type = 2;</code>
			 */
			public Builder clearType() {

				type_ = 0;
				onChanged();
				return this;
			}

			@Override
			public final Builder setUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final Builder mergeUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

		}

		private static final long serialVersionUID = 0L;

		private IMRoomInviteRefuse(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private IMRoomInviteRefuse() {
		}

		@Override
		public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new IMRoomInviteRefuse();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		@Override
		public FieldAccessorTable internalGetFieldAccessorTable() {
			return IMRoomInviteRefuseOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(IMRoomInviteRefuse.class, Builder.class);
		}

		public static final int REFUSEUSER_FIELD_NUMBER = 1;
		private RoomUser refuseUser_;

		/**
		 * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
		 */
		@Override
		public boolean hasRefuseUser() {
			return refuseUser_ != null;
		}

		/**
		 * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
		 */
		@Override
		public RoomUser getRefuseUser() {
			return refuseUser_ == null ? RoomUser.getDefaultInstance() : refuseUser_;
		}

		/**
		 * <code>.obteto.liveroom.protobuf.RoomUser refuseUser = 1;</code>
		 */
		@Override
		public RoomUserOrBuilder getRefuseUserOrBuilder() {
			return getRefuseUser();
		}

		public static final int TYPE_FIELD_NUMBER = 2;
		private int type_;

		/**
		 * <code>int32 type = 2;</code>
		 */
		@Override
		public int getType() {
			return type_;
		}

		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			if (refuseUser_ != null) {
				output.writeMessage(1, getRefuseUser());
			}
			if (type_ != 0) {
				output.writeInt32(2, type_);
			}
			unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1)
				return size;

			size = 0;
			if (refuseUser_ != null) {
				size += CodedOutputStream.computeMessageSize(1, getRefuseUser());
			}
			if (type_ != 0) {
				size += CodedOutputStream.computeInt32Size(2, type_);
			}
			size += unknownFields.getSerializedSize();
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof IMRoomInviteRefuse)) {
				return super.equals(obj);
			}
			IMRoomInviteRefuse other = (IMRoomInviteRefuse) obj;

			if (hasRefuseUser() != other.hasRefuseUser())
				return false;
			if (hasRefuseUser()) {
				if (!getRefuseUser().equals(other.getRefuseUser()))
					return false;
			}
			if (getType() != other.getType())
				return false;
			if (!unknownFields.equals(other.unknownFields))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			if (hasRefuseUser()) {
				hash = (37 * hash) + REFUSEUSER_FIELD_NUMBER;
				hash = (53 * hash) + getRefuseUser().hashCode();
			}
			hash = (37 * hash) + TYPE_FIELD_NUMBER;
			hash = (53 * hash) + getType();
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return IMRoomInviteRefuseOuterClass.getMessageDescriptor();
		}

		public static IMRoomInviteRefuse parseFrom(java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static IMRoomInviteRefuse parseFrom(java.nio.ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static IMRoomInviteRefuse parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static IMRoomInviteRefuse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static IMRoomInviteRefuse parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static IMRoomInviteRefuse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static IMRoomInviteRefuse parseFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static IMRoomInviteRefuse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static IMRoomInviteRefuse parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static IMRoomInviteRefuse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static IMRoomInviteRefuse parseFrom(CodedInputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static IMRoomInviteRefuse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(IMRoomInviteRefuse prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
	    	return this == DEFAULT_INSTANCE
	        		? new Builder() : new Builder().mergeFrom(this);
		}

		private IMRoomInviteRefuse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					case 10: {
						RoomUser.Builder subBuilder = null;
						if (refuseUser_ != null) {
							subBuilder = refuseUser_.toBuilder();
						}
						refuseUser_ = input.readMessage(RoomUser.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(refuseUser_);
							refuseUser_ = subBuilder.buildPartial();
						}

						break;
					}
					case 16: {

						type_ = input.readInt32();
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		@Override
		public Parser<IMRoomInviteRefuse> getParserForType() {
			return PARSER;
		}

		private static final IMRoomInviteRefuse DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new IMRoomInviteRefuse();
		}

		private static final Parser<IMRoomInviteRefuse> PARSER = new AbstractParser<IMRoomInviteRefuse>() {
			@Override
			public IMRoomInviteRefuse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new IMRoomInviteRefuse(input, extensionRegistry);
			}
		};

		public static IMRoomInviteRefuse getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public IMRoomInviteRefuse getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

	}

	private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_IMRoomInviteRefuse_IMRoomInviteRefuse_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_IMRoomInviteRefuse_IMRoomInviteRefuse_fieldAccessorTable;

	private static Descriptors.FileDescriptor descriptor;

	public static Descriptors.Descriptor getMessageDescriptor() {
		return internal_static_obteto_liveroom_protobuf_IMRoomInviteRefuse_IMRoomInviteRefuse_descriptor;
	}

	static {
		String[] descriptorData = { "\n" + "3liveroom-pb/proto-party/im/IMRoomInviteRefuse.proto\u0012+obteto.liveroom.protobuf.IMRoomInviteRefuse\u001a-liveroom-pb/proto-party/common/RoomUser.proto\"Z" + "\n" + "\u0012IMRoomInviteRefuse\u00126\n" + "\n"
				+ "refuseUser\u0018\u0001 \u0001(\u000b2\".obteto.liveroom.protobuf.RoomUser\u0012\f\n" + "\u0004type\u0018\u0002 \u0001(\u0005B9\n" + "\"com.obteto.liveroom.proto.im.party¢\u0002\u0012IMRoomInviteRefuseb\u0006proto3" };

		descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] { RoomUserOuterClass.getDescriptor() });
	}

	static {
		internal_static_obteto_liveroom_protobuf_IMRoomInviteRefuse_IMRoomInviteRefuse_descriptor = getDescriptor().getMessageTypes().get(0);
	}

	static {
		internal_static_obteto_liveroom_protobuf_IMRoomInviteRefuse_IMRoomInviteRefuse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_IMRoomInviteRefuse_IMRoomInviteRefuse_descriptor, new String[] { "RefuseUser", "Type", });
	}

	static {
		RoomUserOuterClass.getDescriptor();
	}

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	private IMRoomInviteRefuseOuterClass() {
	}

	public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
		return internal_static_obteto_liveroom_protobuf_IMRoomInviteRefuse_IMRoomInviteRefuse_fieldAccessorTable;
	}

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}
}
