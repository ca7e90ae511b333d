package com.obteto.bonkara.proto.api;

import com.obteto.bonkara.proto.base.GamePanoramic;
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
import java.nio.ByteBuffer;


public final class APIRemoveSong {
	private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n-bonkara-game-pb/proto/api/APIRemoveSong.proto\u0012%obteto.bonkara.protobuf.APIRemoveSong\u001a.bonkara-game-pb/proto/base/GamePanoramic.proto\"d\n\u0007Request\u0012G\n\troomRound\u0018\u0001 \u0001(\u000b24.obteto.bonkara.protobuf.GamePanoramic.RoomRoundInfo\u0012\u0010\n\bselectId\u0018\u0002 \u0001(\u0005\"\n\n\bResponseB.\n\u001ccom.obteto.bonkara.proto.api\u00a2\u0002\rAPIRemoveSongb\u0006proto3"},
			new Descriptors.FileDescriptor[]{GamePanoramic.getDescriptor()});
	private static final Descriptors.Descriptor internal_static_obteto_bonkara_protobuf_APIRemoveSong_Request_descriptor = (Descriptors.Descriptor) getDescriptor()
			.getMessageTypes().get(0);
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonkara_protobuf_APIRemoveSong_Request_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_obteto_bonkara_protobuf_APIRemoveSong_Response_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonkara_protobuf_APIRemoveSong_Response_fieldAccessorTable;

	static {
		String[] requestFieldNames = {"RoomRound", "SelectId"};
		internal_static_obteto_bonkara_protobuf_APIRemoveSong_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonkara_protobuf_APIRemoveSong_Request_descriptor,
				requestFieldNames);
		internal_static_obteto_bonkara_protobuf_APIRemoveSong_Response_descriptor = (Descriptors.Descriptor) getDescriptor()
				.getMessageTypes().get(1);
		String[] responseFieldNames = new String[0];
		internal_static_obteto_bonkara_protobuf_APIRemoveSong_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonkara_protobuf_APIRemoveSong_Response_descriptor,
				responseFieldNames);
		GamePanoramic.getDescriptor();
	}

	public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
		public static final int ROOMROUND_FIELD_NUMBER = 1;
		public static final int SELECTID_FIELD_NUMBER = 2;
		private static final Request DEFAULT_INSTANCE;
		private static final Parser<Request> PARSER;
		private static final long serialVersionUID = 0;
		private byte memoizedIsInitialized;
		private int selectId_;
		private GamePanoramic.RoomRoundInfo roomRound_;

		public static final class Builder extends GeneratedMessageV3.Builder<Request.Builder> implements RequestOrBuilder {
			private SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> roomRoundBuilder_;
			private GamePanoramic.RoomRoundInfo roomRound_;
			private int selectId_;

			public Builder(UnusedPrivateParameter tag) {
				this();
			}

			public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
				this(parent);
			}

			@Override
			public Request.Builder clearField(Descriptors.FieldDescriptor field) {
				return (Request.Builder) super.clearField(field);
			}

			@Override
			public Request.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
				return (Request.Builder) super.clearOneof(oneof);
			}

			@Override
			public Request.Builder clone() {
				return (Request.Builder) super.clone();
			}

			@Override
			public Request getDefaultInstanceForType() {
				return Request.getDefaultInstance();
			}

			@Override
			public Request.Builder mergeFrom(Message other) {
				if (other instanceof Request) {
					return mergeFrom((Request) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public Request.Builder setRoomRound(GamePanoramic.RoomRoundInfo value) {
				if (this.roomRoundBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.roomRound_ = value;
					onChanged();
				} else {
					this.roomRoundBuilder_.setMessage(value);
				}
				return this;
			}

			public Request.Builder setRoomRound(GamePanoramic.RoomRoundInfo.Builder builderForValue) {
				if (this.roomRoundBuilder_ == null) {
					this.roomRound_ = builderForValue.build();
					onChanged();
				} else {
					this.roomRoundBuilder_.setMessage(builderForValue.build());
				}
				return this;
			}

			@Override
			public final Request.Builder setUnknownFields(UnknownFieldSet unknownFields) {
				return (Request.Builder) super.setUnknownFields(unknownFields);
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return getRequestDescriptor();
			}

			@Override
			public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Request.Builder.class);
			}

			@Override
			public Request.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return (Request.Builder) super.setRepeatedField(field, index, value);
			}

			@Override
			public Request build() {
				Request result = buildPartial();
				if (result.isInitialized()) {
					return result;
				}
				throw newUninitializedMessageException(result);
			}

			@Override
			public Request buildPartial() {
				Request result = new Request(this, null);
				if (this.roomRoundBuilder_ == null) {
					Request.setRoomRoundField(result, this.roomRound_);
				} else {
					Request.setRoomRoundField(result, this.roomRoundBuilder_.build());
				}
				Request.setSelectIdField(result, this.selectId_);
				onBuilt();
				return result;
			}

			private void maybeForceBuilderInitialization() {
				Request.useFieldBuilders();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return getRequestDescriptor();
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			@Override
			public Request.Builder clear() {
				super.clear();
				if (this.roomRoundBuilder_ == null) {
					this.roomRound_ = null;
				} else {
					this.roomRound_ = null;
					this.roomRoundBuilder_ = null;
				}
				this.selectId_ = 0;
				return this;
			}

			@Override
			public Request.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				Request parsedMessage = null;
				try {
					parsedMessage = (Request) Request.rawParser().parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (Request) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public Request.Builder setField(Descriptors.FieldDescriptor field, Object value) {
				return (Request.Builder) super.setField(field, value);
			}

			@Override
			public GamePanoramic.RoomRoundInfo getRoomRound() {
				if (this.roomRoundBuilder_ == null) {
					return this.roomRound_ == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : this.roomRound_;
				} else {
					return this.roomRoundBuilder_.getMessage();
				}
			}

			@Override
			public boolean hasRoomRound() {
				return this.roomRoundBuilder_ != null || this.roomRound_ != null;
			}

			@Override
			public int getSelectId() {
				return this.selectId_;
			}

			@Override
			public Request.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return (Request.Builder) super.addRepeatedField(field, value);
			}

			public GamePanoramic.RoomRoundInfo.Builder getRoomRoundBuilder() {
				onChanged();
				return (GamePanoramic.RoomRoundInfo.Builder) getRoomRoundFieldBuilder().getBuilder();
			}

			@Override
			public final Request.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return (Request.Builder) super.mergeUnknownFields(unknownFields);
			}

			public Request.Builder setSelectId(int value) {
				this.selectId_ = value;
				onChanged();
				return this;
			}

			@Override
			public GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
				if (this.roomRoundBuilder_ != null) {
					return this.roomRoundBuilder_.getMessageOrBuilder();
				}
				return this.roomRound_ == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : this.roomRound_;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			private SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> getRoomRoundFieldBuilder() {
				if (this.roomRoundBuilder_ == null) {
					this.roomRoundBuilder_ = new SingleFieldBuilderV3<>(getRoomRound(), getParentForChildren(), isClean());
					this.roomRound_ = null;
				}
				return this.roomRoundBuilder_;
			}

			public Request.Builder mergeFrom(Request other) {
				if (other == Request.getDefaultInstance()) {
					return this;
				}
				if (other.hasRoomRound()) {
					mergeRoomRound(other.getRoomRound());
				}
				if (other.getSelectId() != 0) {
					setSelectId(other.getSelectId());
				}
				mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			public Request.Builder clearSelectId() {
				this.selectId_ = 0;
				onChanged();
				return this;
			}

			public Request.Builder mergeRoomRound(GamePanoramic.RoomRoundInfo value) {
				if (this.roomRoundBuilder_ == null) {
					if (this.roomRound_ != null) {
						this.roomRound_ = GamePanoramic.RoomRoundInfo.newBuilder(this.roomRound_).mergeFrom(value).buildPartial();
					} else {
						this.roomRound_ = value;
					}
					onChanged();
				} else {
					this.roomRoundBuilder_.mergeFrom(value);
				}
				return this;
			}

			public Request.Builder clearRoomRound() {
				if (this.roomRoundBuilder_ == null) {
					this.roomRound_ = null;
					onChanged();
				} else {
					this.roomRound_ = null;
					this.roomRoundBuilder_ = null;
				}
				return this;
			}
		}

		static {
			DEFAULT_INSTANCE = new Request();
			PARSER = new AbstractParser<Request>() {
				@Override
				public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					return new Request(input, extensionRegistry, null);
				}
			};
		}

		public Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
			this(input, extensionRegistry);
		}

		public Request(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
			this(builder);
		}

		public static Request getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public Request getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<Request> parser() {
			return PARSER;
		}

		public static Parser rawParser() {
			return PARSER;
		}

		public static boolean useFieldBuilders() {
			return GeneratedMessageV3.alwaysUseFieldBuilders;
		}

		private Request(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
			this.memoizedIsInitialized = (byte) -1;
		}

		private Request() {
			this.memoizedIsInitialized = (byte) -1;
		}

		@Override
		public Request.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new Request.Builder(parent, null);
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return APIRemoveSong.getRequestDescriptor();
		}

		@Override
		public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new Request();
		}

		@Override
		public Parser<Request> getParserForType() {
			return PARSER;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			boolean done = false;
			while (!done) {
				try {
					try {
						int tag = input.readTag();
						if (tag != 0) {
							if (tag == 10) {
								GamePanoramic.RoomRoundInfo.Builder subBuilder = null;
								if (this.roomRound_ != null) {
									subBuilder = this.roomRound_.toBuilder();
								}
								this.roomRound_ = input.readMessage(GamePanoramic.RoomRoundInfo.parser(), extensionRegistry);
								if (subBuilder != null) {
									subBuilder.mergeFrom(this.roomRound_);
									this.roomRound_ = subBuilder.buildPartial();
								}
								continue;
							}
							if (tag == 16) {
								this.selectId_ = input.readInt32();
								continue;
							}
							if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
								continue;
							}
						}
						done = true;
					} catch (InvalidProtocolBufferException e) {
						throw e.setUnfinishedMessage(this);
					} catch (IOException e2) {
						throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
					}
				} catch (Throwable th) {
					this.unknownFields = unknownFields.build();
					makeExtensionsImmutable();
					throw th;
				}
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}

		public static Request parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Request parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return (Request) PARSER.parseFrom(data);
		}

		public static Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (Request) PARSER.parseFrom(data, extensionRegistry);
		}

		public static Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (Request) PARSER.parseFrom(data);
		}

		public static Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (Request) PARSER.parseFrom(data, extensionRegistry);
		}

		public static Request parseDelimitedFrom(InputStream input) throws IOException {
			return (Request) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (Request) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static Request parseFrom(CodedInputStream input) throws IOException {
			return (Request) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (Request) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static Request parseFrom(InputStream input) throws IOException {
			return (Request) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		@Override
		public Request.Builder newBuilderForType() {
			return newBuilder();
		}

		public static Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (Request) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Request.Builder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new Request.Builder((UnusedPrivateParameter) null);
			}
			return new Request.Builder((UnusedPrivateParameter) null).mergeFrom(this);
		}

		public static Request.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Request.Builder newBuilder(Request prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		public boolean hasRoomRound() {
			return this.roomRound_ != null;
		}

		@Override
		public GamePanoramic.RoomRoundInfo getRoomRound() {
			return this.roomRound_ == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : this.roomRound_;
		}

		@Override
		public GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
			return getRoomRound();
		}

		@Override
		public int getSelectId() {
			return this.selectId_;
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == (byte) 1) {
				return true;
			}
			if (isInitialized == (byte) 0) {
				return false;
			}
			this.memoizedIsInitialized = (byte) 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			if (this.roomRound_ != null) {
				output.writeMessage(1, getRoomRound());
			}
			if (this.selectId_ != 0) {
				output.writeInt32(2, this.selectId_);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if (this.roomRound_ != null) {
				size = 0 + CodedOutputStream.computeMessageSize(1, getRoomRound());
			}
			if (this.selectId_ != 0) {
				size += CodedOutputStream.computeInt32Size(2, this.selectId_);
			}
			size += this.unknownFields.getSerializedSize();
			this.memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Request)) {
				return super.equals(obj);
			}
			Request other = (Request) obj;
			boolean result = true;
			if (result && hasRoomRound() != other.hasRoomRound()) {
				result = false;
			}
			if (result && hasRoomRound()) {
				result = result && getRoomRound().equals(other.getRoomRound());
			}
			if (!(result && getSelectId() == other.getSelectId())) {
				result = false;
			}
			if (result) {
				return this.unknownFields.equals(other.unknownFields);
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = 779 + APIRemoveSong.getRequestDescriptor().hashCode();
			if (hasRoomRound()) {
				hash = ((hash * 37) + 1) * 53;
				hash += getRoomRound().hashCode();
			}
			hash = (hash * 37) + 2;
			hash = (hash * 53) + getSelectId();
			hash = (hash * 29) + this.unknownFields.hashCode();
			this.memoizedHashCode = hash;
			return hash;
		}

		@Override
		public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return APIRemoveSong.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Request.Builder.class);
		}

		public static void setRoomRoundField(Request request, GamePanoramic.RoomRoundInfo value) {
			request.roomRound_ = value;
		}

		public static void setSelectIdField(Request request, int value) {
			request.selectId_ = value;
		}
	}

	public interface RequestOrBuilder extends MessageOrBuilder {
		GamePanoramic.RoomRoundInfo getRoomRound();

		GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder();

		int getSelectId();

		boolean hasRoomRound();
	}

	public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
		private static final Response DEFAULT_INSTANCE;
		private static final Parser<Response> PARSER;
		private static final long serialVersionUID = 0;
		private byte memoizedIsInitialized;

		public static final class Builder extends GeneratedMessageV3.Builder<Response.Builder> implements ResponseOrBuilder {
			public Builder(UnusedPrivateParameter tag) {
				this();
			}

			public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
				this(parent);
			}

			@Override
			public Response.Builder clear() {
				super.clear();
				return this;
			}

			@Override
			public Response.Builder clearField(Descriptors.FieldDescriptor field) {
				return (Response.Builder) super.clearField(field);
			}

			@Override
			public Response.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
				return (Response.Builder) super.clearOneof(oneof);
			}

			@Override
			public Response.Builder clone() {
				return (Response.Builder) super.clone();
			}

			@Override
			public Response.Builder mergeFrom(Message other) {
				if (other instanceof Response) {
					return mergeFrom((Response) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public Response.Builder mergeFrom(Response other) {
				if (other == Response.getDefaultInstance()) {
					return this;
				}
				mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			@Override
			public final Response.Builder setUnknownFields(UnknownFieldSet unknownFields) {
				return (Response.Builder) super.setUnknownFields(unknownFields);
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return getResponseDescriptor();
			}

			@Override
			public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Response.Builder.class);
			}

			@Override
			public Response.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return (Response.Builder) super.setRepeatedField(field, index, value);
			}

			@Override
			public Response build() {
				Response result = buildPartial();
				if (result.isInitialized()) {
					return result;
				}
				throw newUninitializedMessageException(result);
			}

			@Override
			public Response buildPartial() {
				Response result = new Response(this, null);
				onBuilt();
				return result;
			}

			private void maybeForceBuilderInitialization() {
				Response.useFieldBuilders();
			}

			@Override
			public Response.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				Response parsedMessage = null;
				try {
					parsedMessage = (Response) Response.rawParser().parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (Response) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return getResponseDescriptor();
			}

			@Override
			public Response.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return (Response.Builder) super.addRepeatedField(field, value);
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final Response.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return (Response.Builder) super.mergeUnknownFields(unknownFields);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			@Override
			public Response.Builder setField(Descriptors.FieldDescriptor field, Object value) {
				return (Response.Builder) super.setField(field, value);
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			@Override
			public Response getDefaultInstanceForType() {
				return Response.getDefaultInstance();
			}
		}

		static {
			DEFAULT_INSTANCE = new Response();
			PARSER = new AbstractParser<Response>() {
				@Override
				public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					return new Response(input, extensionRegistry, null);
				}
			};
		}

		public Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
			this(input, extensionRegistry);
		}

		public Response(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
			this(builder);
		}

		public static Response getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public Response getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<Response> parser() {
			return PARSER;
		}

		public static Parser rawParser() {
			return PARSER;
		}

		public static boolean useFieldBuilders() {
			return GeneratedMessageV3.alwaysUseFieldBuilders;
		}

		private Response(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
			this.memoizedIsInitialized = (byte) -1;
		}

		private Response() {
			this.memoizedIsInitialized = (byte) -1;
		}

		@Override
		public Response.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new Response.Builder(parent, null);
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return APIRemoveSong.getResponseDescriptor();
		}

		@Override
		public Parser<Response> getParserForType() {
			return PARSER;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		@Override
		public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new Response();
		}

		private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			boolean done = false;
			while (!done) {
				try {
					try {
						int tag = input.readTag();
						if (tag != 0 && parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							continue;
						}
						done = true;
					} catch (InvalidProtocolBufferException e) {
						throw e.setUnfinishedMessage(this);
					} catch (IOException e2) {
						throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
					}
				} catch (Throwable th) {
					this.unknownFields = unknownFields.build();
					makeExtensionsImmutable();
					throw th;
				}
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}

		public static Response parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Response parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return (Response) PARSER.parseFrom(data);
		}

		public static Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (Response) PARSER.parseFrom(data, extensionRegistry);
		}

		public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (Response) PARSER.parseFrom(data);
		}

		public static Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (Response) PARSER.parseFrom(data, extensionRegistry);
		}

		public static Response parseDelimitedFrom(InputStream input) throws IOException {
			return (Response) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (Response) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static Response parseFrom(CodedInputStream input) throws IOException {
			return (Response) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (Response) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static Response parseFrom(InputStream input) throws IOException {
			return (Response) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		@Override
		public Response.Builder newBuilderForType() {
			return newBuilder();
		}

		public static Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (Response) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Response.Builder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new Response.Builder((UnusedPrivateParameter) null);
			}
			return new Response.Builder((UnusedPrivateParameter) null).mergeFrom(this);
		}

		public static Response.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Response.Builder newBuilder(Response prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == (byte) 1) {
				return true;
			}
			if (isInitialized == (byte) 0) {
				return false;
			}
			this.memoizedIsInitialized = (byte) 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0 + this.unknownFields.getSerializedSize();
			this.memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Response)) {
				return super.equals(obj);
			}
			Response other = (Response) obj;
			return this.unknownFields.equals(other.unknownFields);
		}

		@Override
		public int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = (779 + APIRemoveSong.getResponseDescriptor().hashCode()) * 29;
			hash += this.unknownFields.hashCode();
			this.memoizedHashCode = hash;
			return hash;
		}

		@Override
		public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return APIRemoveSong.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Response.Builder.class);
		}
	}

	public interface ResponseOrBuilder extends MessageOrBuilder {
	}

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	private APIRemoveSong() {
	}

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	public static Descriptors.Descriptor getResponseDescriptor() {
		return internal_static_obteto_bonkara_protobuf_APIRemoveSong_Response_descriptor;
	}

	public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
		return internal_static_obteto_bonkara_protobuf_APIRemoveSong_Response_fieldAccessorTable;
	}

	public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
		return internal_static_obteto_bonkara_protobuf_APIRemoveSong_Request_fieldAccessorTable;
	}

	public static Descriptors.Descriptor getRequestDescriptor() {
		return internal_static_obteto_bonkara_protobuf_APIRemoveSong_Request_descriptor;
	}
}
