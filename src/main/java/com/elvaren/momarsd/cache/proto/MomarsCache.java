package com.elvaren.momarsd.cache.proto;

public final class MomarsCache {
  private MomarsCache() {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Protobuf type {@code MoMarsUserInfo}
   */
  public static final  class MoMarsUserInfo extends
      com.google.protobuf.GeneratedMessageLite<
          MoMarsUserInfo, MoMarsUserInfo.Builder> implements
      MoMarsUserInfoOrBuilder {
    private MoMarsUserInfo() {
      userToken_ = "";
      clientVersion_ = "";
    }
    /**
     * Protobuf type {@code MoMarsUserInfo.UserConfig}
     */
    public static final  class UserConfig extends
        com.google.protobuf.GeneratedMessageLite<
            UserConfig, UserConfig.Builder> implements
        UserConfigOrBuilder {
      private UserConfig() {
        userCookie_ = "";
        userId_ = "";
        deviceId_ = "";
        userAgent_ = "";
        shortLinkHost_ = "";
      }
      public static final int USER_COOKIE_FIELD_NUMBER = 1;
      public java.lang.String userCookie_;
      /**
       * <pre>
       **Request Cookie**
       * </pre>
       *
       * <code>string user_cookie = 1;</code>
       */
      public java.lang.String getUserCookie() {
        return userCookie_;
      }
      /**
       * <pre>
       **Request Cookie**
       * </pre>
       *
       * <code>string user_cookie = 1;</code>
       */
      public com.google.protobuf.ByteString
          getUserCookieBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userCookie_);
      }
      /**
       * <pre>
       **Request Cookie**
       * </pre>
       *
       * <code>string user_cookie = 1;</code>
       */
      private void setUserCookie(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        userCookie_ = value;
      }
      /**
       * <pre>
       **Request Cookie**
       * </pre>
       *
       * <code>string user_cookie = 1;</code>
       */
      private void clearUserCookie() {
        
        userCookie_ = getDefaultInstance().getUserCookie();
      }
      /**
       * <pre>
       **Request Cookie**
       * </pre>
       *
       * <code>string user_cookie = 1;</code>
       */
      private void setUserCookieBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        userCookie_ = value.toStringUtf8();
        
      }

      public static final int USER_ID_FIELD_NUMBER = 2;
      public java.lang.String userId_;
      /**
       * <code>string user_id = 2;</code>
       */
      public java.lang.String getUserId() {
        return userId_;
      }
      /**
       * <code>string user_id = 2;</code>
       */
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userId_);
      }
      /**
       * <code>string user_id = 2;</code>
       */
      private void setUserId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        userId_ = value;
      }
      /**
       * <code>string user_id = 2;</code>
       */
      private void clearUserId() {
        
        userId_ = getDefaultInstance().getUserId();
      }
      /**
       * <code>string user_id = 2;</code>
       */
      private void setUserIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        userId_ = value.toStringUtf8();
        
      }

      public static final int DEVICE_ID_FIELD_NUMBER = 3;
      public java.lang.String deviceId_;
      /**
       * <pre>
       **Device ID**
       * </pre>
       *
       * <code>string device_id = 3;</code>
       */
      public java.lang.String getDeviceId() {
        return deviceId_;
      }
      /**
       * <pre>
       **Device ID**
       * </pre>
       *
       * <code>string device_id = 3;</code>
       */
      public com.google.protobuf.ByteString
          getDeviceIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
      }
      /**
       * <pre>
       **Device ID**
       * </pre>
       *
       * <code>string device_id = 3;</code>
       */
      private void setDeviceId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        deviceId_ = value;
      }
      /**
       * <pre>
       **Device ID**
       * </pre>
       *
       * <code>string device_id = 3;</code>
       */
      private void clearDeviceId() {
        
        deviceId_ = getDefaultInstance().getDeviceId();
      }
      /**
       * <pre>
       **Device ID**
       * </pre>
       *
       * <code>string device_id = 3;</code>
       */
      private void setDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        deviceId_ = value.toStringUtf8();
        
      }

      public static final int USER_AGENT_FIELD_NUMBER = 4;
      public java.lang.String userAgent_;
      /**
       * <pre>
       **Request User Agent**
       * </pre>
       *
       * <code>string user_agent = 4;</code>
       */
      public java.lang.String getUserAgent() {
        return userAgent_;
      }
      /**
       * <pre>
       **Request User Agent**
       * </pre>
       *
       * <code>string user_agent = 4;</code>
       */
      public com.google.protobuf.ByteString
          getUserAgentBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userAgent_);
      }
      /**
       * <pre>
       **Request User Agent**
       * </pre>
       *
       * <code>string user_agent = 4;</code>
       */
      private void setUserAgent(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        userAgent_ = value;
      }
      /**
       * <pre>
       **Request User Agent**
       * </pre>
       *
       * <code>string user_agent = 4;</code>
       */
      private void clearUserAgent() {
        
        userAgent_ = getDefaultInstance().getUserAgent();
      }
      /**
       * <pre>
       **Request User Agent**
       * </pre>
       *
       * <code>string user_agent = 4;</code>
       */
      private void setUserAgentBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        userAgent_ = value.toStringUtf8();
        
      }

      public static final int SHORT_LINK_HOST_FIELD_NUMBER = 5;
      public java.lang.String shortLinkHost_;
      /**
       * <pre>
       **Short Link Host**
       * </pre>
       *
       * <code>string short_link_host = 5;</code>
       */
      public java.lang.String getShortLinkHost() {
        return shortLinkHost_;
      }
      /**
       * <pre>
       **Short Link Host**
       * </pre>
       *
       * <code>string short_link_host = 5;</code>
       */
      public com.google.protobuf.ByteString
          getShortLinkHostBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(shortLinkHost_);
      }
      /**
       * <pre>
       **Short Link Host**
       * </pre>
       *
       * <code>string short_link_host = 5;</code>
       */
      private void setShortLinkHost(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        shortLinkHost_ = value;
      }
      /**
       * <pre>
       **Short Link Host**
       * </pre>
       *
       * <code>string short_link_host = 5;</code>
       */
      private void clearShortLinkHost() {
        
        shortLinkHost_ = getDefaultInstance().getShortLinkHost();
      }
      /**
       * <pre>
       **Short Link Host**
       * </pre>
       *
       * <code>string short_link_host = 5;</code>
       */
      private void setShortLinkHostBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        shortLinkHost_ = value.toStringUtf8();
        
      }

      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig parseFrom(java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code MoMarsUserInfo.UserConfig}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig, Builder> implements
          com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfigOrBuilder {
        // Construct using com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         **Request Cookie**
         * </pre>
         *
         * <code>string user_cookie = 1;</code>
         */
        public java.lang.String getUserCookie() {
          return instance.getUserCookie();
        }
        /**
         * <pre>
         **Request Cookie**
         * </pre>
         *
         * <code>string user_cookie = 1;</code>
         */
        public com.google.protobuf.ByteString
            getUserCookieBytes() {
          return instance.getUserCookieBytes();
        }
        /**
         * <pre>
         **Request Cookie**
         * </pre>
         *
         * <code>string user_cookie = 1;</code>
         */
        public Builder setUserCookie(
            java.lang.String value) {
          copyOnWrite();
          instance.setUserCookie(value);
          return this;
        }
        /**
         * <pre>
         **Request Cookie**
         * </pre>
         *
         * <code>string user_cookie = 1;</code>
         */
        public Builder clearUserCookie() {
          copyOnWrite();
          instance.clearUserCookie();
          return this;
        }
        /**
         * <pre>
         **Request Cookie**
         * </pre>
         *
         * <code>string user_cookie = 1;</code>
         */
        public Builder setUserCookieBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setUserCookieBytes(value);
          return this;
        }

        /**
         * <code>string user_id = 2;</code>
         */
        public java.lang.String getUserId() {
          return instance.getUserId();
        }
        /**
         * <code>string user_id = 2;</code>
         */
        public com.google.protobuf.ByteString
            getUserIdBytes() {
          return instance.getUserIdBytes();
        }
        /**
         * <code>string user_id = 2;</code>
         */
        public Builder setUserId(
            java.lang.String value) {
          copyOnWrite();
          instance.setUserId(value);
          return this;
        }
        /**
         * <code>string user_id = 2;</code>
         */
        public Builder clearUserId() {
          copyOnWrite();
          instance.clearUserId();
          return this;
        }
        /**
         * <code>string user_id = 2;</code>
         */
        public Builder setUserIdBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setUserIdBytes(value);
          return this;
        }

        /**
         * <pre>
         **Device ID**
         * </pre>
         *
         * <code>string device_id = 3;</code>
         */
        public java.lang.String getDeviceId() {
          return instance.getDeviceId();
        }
        /**
         * <pre>
         **Device ID**
         * </pre>
         *
         * <code>string device_id = 3;</code>
         */
        public com.google.protobuf.ByteString
            getDeviceIdBytes() {
          return instance.getDeviceIdBytes();
        }
        /**
         * <pre>
         **Device ID**
         * </pre>
         *
         * <code>string device_id = 3;</code>
         */
        public Builder setDeviceId(
            java.lang.String value) {
          copyOnWrite();
          instance.setDeviceId(value);
          return this;
        }
        /**
         * <pre>
         **Device ID**
         * </pre>
         *
         * <code>string device_id = 3;</code>
         */
        public Builder clearDeviceId() {
          copyOnWrite();
          instance.clearDeviceId();
          return this;
        }
        /**
         * <pre>
         **Device ID**
         * </pre>
         *
         * <code>string device_id = 3;</code>
         */
        public Builder setDeviceIdBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setDeviceIdBytes(value);
          return this;
        }

        /**
         * <pre>
         **Request User Agent**
         * </pre>
         *
         * <code>string user_agent = 4;</code>
         */
        public java.lang.String getUserAgent() {
          return instance.getUserAgent();
        }
        /**
         * <pre>
         **Request User Agent**
         * </pre>
         *
         * <code>string user_agent = 4;</code>
         */
        public com.google.protobuf.ByteString
            getUserAgentBytes() {
          return instance.getUserAgentBytes();
        }
        /**
         * <pre>
         **Request User Agent**
         * </pre>
         *
         * <code>string user_agent = 4;</code>
         */
        public Builder setUserAgent(
            java.lang.String value) {
          copyOnWrite();
          instance.setUserAgent(value);
          return this;
        }
        /**
         * <pre>
         **Request User Agent**
         * </pre>
         *
         * <code>string user_agent = 4;</code>
         */
        public Builder clearUserAgent() {
          copyOnWrite();
          instance.clearUserAgent();
          return this;
        }
        /**
         * <pre>
         **Request User Agent**
         * </pre>
         *
         * <code>string user_agent = 4;</code>
         */
        public Builder setUserAgentBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setUserAgentBytes(value);
          return this;
        }

        /**
         * <pre>
         **Short Link Host**
         * </pre>
         *
         * <code>string short_link_host = 5;</code>
         */
        public java.lang.String getShortLinkHost() {
          return instance.getShortLinkHost();
        }
        /**
         * <pre>
         **Short Link Host**
         * </pre>
         *
         * <code>string short_link_host = 5;</code>
         */
        public com.google.protobuf.ByteString
            getShortLinkHostBytes() {
          return instance.getShortLinkHostBytes();
        }
        /**
         * <pre>
         **Short Link Host**
         * </pre>
         *
         * <code>string short_link_host = 5;</code>
         */
        public Builder setShortLinkHost(
            java.lang.String value) {
          copyOnWrite();
          instance.setShortLinkHost(value);
          return this;
        }
        /**
         * <pre>
         **Short Link Host**
         * </pre>
         *
         * <code>string short_link_host = 5;</code>
         */
        public Builder clearShortLinkHost() {
          copyOnWrite();
          instance.clearShortLinkHost();
          return this;
        }
        /**
         * <pre>
         **Short Link Host**
         * </pre>
         *
         * <code>string short_link_host = 5;</code>
         */
        public Builder setShortLinkHostBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setShortLinkHostBytes(value);
          return this;
        }
      }
      public final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            // Field names are resolved reflectively by the lite runtime.
            java.lang.Object[] objects = new java.lang.Object[] {
              "userCookie_",
              "userId_",
              "deviceId_",
              "userAgent_",
              "shortLinkHost_",
            };
            java.lang.String info =
                "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
            return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig> parser = PARSER;
            if (parser == null) {
              synchronized (com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
          case GET_MEMOIZED_IS_INITIALIZED: {
            return (byte) 1;
          }
          case SET_MEMOIZED_IS_INITIALIZED: {
            return null;
          }
        }
        throw new UnsupportedOperationException();
      }


      public static final com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig DEFAULT_INSTANCE;
      static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new UserConfig();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            UserConfig.class, DEFAULT_INSTANCE);
      }

      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static volatile com.google.protobuf.Parser<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig> PARSER;

      public static com.google.protobuf.Parser<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final int USER_CONFIG_FIELD_NUMBER = 1;
    public com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig userConfig_;
    /**
     * <code>MoMarsUserInfo.UserConfig user_config = 1;</code>
     */
    public boolean hasUserConfig() {
      return userConfig_ != null;
    }
    /**
     * <code>MoMarsUserInfo.UserConfig user_config = 1;</code>
     */
    public com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig getUserConfig() {
      return userConfig_ == null ? com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig.getDefaultInstance() : userConfig_;
    }
    /**
     * <code>MoMarsUserInfo.UserConfig user_config = 1;</code>
     */
    private void setUserConfig(com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig value) {
      if (value == null) {
    throw new NullPointerException();
  }
  userConfig_ = value;
      
    }
    /**
     * <code>MoMarsUserInfo.UserConfig user_config = 1;</code>
     */
    private void mergeUserConfig(com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig value) {
      if (value == null) {
    throw new NullPointerException();
  }
  if (userConfig_ != null &&
        userConfig_ != com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig.getDefaultInstance()) {
      userConfig_ =
        com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig.newBuilder(userConfig_).mergeFrom(value).buildPartial();
    } else {
      userConfig_ = value;
    }
    
    }
    /**
     * <code>MoMarsUserInfo.UserConfig user_config = 1;</code>
     */
    private void clearUserConfig() {  userConfig_ = null;
      
    }

    public static final int USER_TOKEN_FIELD_NUMBER = 2;
    public java.lang.String userToken_;
    /**
     * <code>string user_token = 2;</code>
     */
    public java.lang.String getUserToken() {
      return userToken_;
    }
    /**
     * <code>string user_token = 2;</code>
     */
    public com.google.protobuf.ByteString
        getUserTokenBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userToken_);
    }
    /**
     * <code>string user_token = 2;</code>
     */
    private void setUserToken(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      userToken_ = value;
    }
    /**
     * <code>string user_token = 2;</code>
     */
    private void clearUserToken() {
      
      userToken_ = getDefaultInstance().getUserToken();
    }
    /**
     * <code>string user_token = 2;</code>
     */
    private void setUserTokenBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      userToken_ = value.toStringUtf8();
      
    }

    public static final int USER_TOKEN_GEN_TICK_FIELD_NUMBER = 3;
    public long userTokenGenTick_;
    /**
     * <pre>
     * Token Generation Timestamp.
     * </pre>
     *
     * <code>int64 user_token_gen_tick = 3;</code>
     */
    public long getUserTokenGenTick() {
      return userTokenGenTick_;
    }
    /**
     * <pre>
     * Token Generation Timestamp.
     * </pre>
     *
     * <code>int64 user_token_gen_tick = 3;</code>
     */
    private void setUserTokenGenTick(long value) {
      
      userTokenGenTick_ = value;
    }
    /**
     * <pre>
     * Token Generation Timestamp.
     * </pre>
     *
     * <code>int64 user_token_gen_tick = 3;</code>
     */
    private void clearUserTokenGenTick() {
      
      userTokenGenTick_ = 0L;
    }

    public static final int CLIENT_VERSION_FIELD_NUMBER = 4;
    public java.lang.String clientVersion_;
    /**
     * <pre>
     * Cache Generation Client Version
     * </pre>
     *
     * <code>string client_version = 4;</code>
     */
    public java.lang.String getClientVersion() {
      return clientVersion_;
    }
    /**
     * <pre>
     * Cache Generation Client Version
     * </pre>
     *
     * <code>string client_version = 4;</code>
     */
    public com.google.protobuf.ByteString
        getClientVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(clientVersion_);
    }
    /**
     * <pre>
     * Cache Generation Client Version
     * </pre>
     *
     * <code>string client_version = 4;</code>
     */
    private void setClientVersion(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      clientVersion_ = value;
    }
    /**
     * <pre>
     * Cache Generation Client Version
     * </pre>
     *
     * <code>string client_version = 4;</code>
     */
    private void clearClientVersion() {
      
      clientVersion_ = getDefaultInstance().getClientVersion();
    }
    /**
     * <pre>
     * Cache Generation Client Version
     * </pre>
     *
     * <code>string client_version = 4;</code>
     */
    private void setClientVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      clientVersion_ = value.toStringUtf8();
      
    }

    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo parseFrom(java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code MoMarsUserInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo, Builder> implements
        com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfoOrBuilder {
      // Construct using com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>MoMarsUserInfo.UserConfig user_config = 1;</code>
       */
      public boolean hasUserConfig() {
        return instance.hasUserConfig();
      }
      /**
       * <code>MoMarsUserInfo.UserConfig user_config = 1;</code>
       */
      public com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig getUserConfig() {
        return instance.getUserConfig();
      }
      /**
       * <code>MoMarsUserInfo.UserConfig user_config = 1;</code>
       */
      public Builder setUserConfig(com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig value) {
        copyOnWrite();
        instance.setUserConfig(value);
        return this;
        }
      /**
       * <code>MoMarsUserInfo.UserConfig user_config = 1;</code>
       */
      public Builder setUserConfig(
          com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig.Builder builderForValue) {
        copyOnWrite();
        instance.setUserConfig(builderForValue.build());
        return this;
      }
      /**
       * <code>MoMarsUserInfo.UserConfig user_config = 1;</code>
       */
      public Builder mergeUserConfig(com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig value) {
        copyOnWrite();
        instance.mergeUserConfig(value);
        return this;
      }
      /**
       * <code>MoMarsUserInfo.UserConfig user_config = 1;</code>
       */
      public Builder clearUserConfig() {  copyOnWrite();
        instance.clearUserConfig();
        return this;
      }

      /**
       * <code>string user_token = 2;</code>
       */
      public java.lang.String getUserToken() {
        return instance.getUserToken();
      }
      /**
       * <code>string user_token = 2;</code>
       */
      public com.google.protobuf.ByteString
          getUserTokenBytes() {
        return instance.getUserTokenBytes();
      }
      /**
       * <code>string user_token = 2;</code>
       */
      public Builder setUserToken(
          java.lang.String value) {
        copyOnWrite();
        instance.setUserToken(value);
        return this;
      }
      /**
       * <code>string user_token = 2;</code>
       */
      public Builder clearUserToken() {
        copyOnWrite();
        instance.clearUserToken();
        return this;
      }
      /**
       * <code>string user_token = 2;</code>
       */
      public Builder setUserTokenBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserTokenBytes(value);
        return this;
      }

      /**
       * <pre>
       * Token Generation Timestamp.
       * </pre>
       *
       * <code>int64 user_token_gen_tick = 3;</code>
       */
      public long getUserTokenGenTick() {
        return instance.getUserTokenGenTick();
      }
      /**
       * <pre>
       * Token Generation Timestamp.
       * </pre>
       *
       * <code>int64 user_token_gen_tick = 3;</code>
       */
      public Builder setUserTokenGenTick(long value) {
        copyOnWrite();
        instance.setUserTokenGenTick(value);
        return this;
      }
      /**
       * <pre>
       * Token Generation Timestamp.
       * </pre>
       *
       * <code>int64 user_token_gen_tick = 3;</code>
       */
      public Builder clearUserTokenGenTick() {
        copyOnWrite();
        instance.clearUserTokenGenTick();
        return this;
      }

      /**
       * <pre>
       * Cache Generation Client Version
       * </pre>
       *
       * <code>string client_version = 4;</code>
       */
      public java.lang.String getClientVersion() {
        return instance.getClientVersion();
      }
      /**
       * <pre>
       * Cache Generation Client Version
       * </pre>
       *
       * <code>string client_version = 4;</code>
       */
      public com.google.protobuf.ByteString
          getClientVersionBytes() {
        return instance.getClientVersionBytes();
      }
      /**
       * <pre>
       * Cache Generation Client Version
       * </pre>
       *
       * <code>string client_version = 4;</code>
       */
      public Builder setClientVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setClientVersion(value);
        return this;
      }
      /**
       * <pre>
       * Cache Generation Client Version
       * </pre>
       *
       * <code>string client_version = 4;</code>
       */
      public Builder clearClientVersion() {
        copyOnWrite();
        instance.clearClientVersion();
        return this;
      }
      /**
       * <pre>
       * Cache Generation Client Version
       * </pre>
       *
       * <code>string client_version = 4;</code>
       */
      public Builder setClientVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setClientVersionBytes(value);
        return this;
      }
    }
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          // Field names are resolved reflectively by the lite runtime.
          java.lang.Object[] objects = new java.lang.Object[] {
            "userConfig_",
            "userToken_",
            "userTokenGenTick_",
            "clientVersion_",
          };
          java.lang.String info =
              "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\t\u0002\u0208\u0003\u0002\u0004\u0208";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo> parser = PARSER;
          if (parser == null) {
            synchronized (com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }

    public interface UserConfigOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <pre>
       **Request Cookie**
       * </pre>
       *
       * <code>string user_cookie = 1;</code>
       */
      java.lang.String getUserCookie();
      /**
       * <pre>
       **Request Cookie**
       * </pre>
       *
       * <code>string user_cookie = 1;</code>
       */
      com.google.protobuf.ByteString
          getUserCookieBytes();

      /**
       * <code>string user_id = 2;</code>
       */
      java.lang.String getUserId();
      /**
       * <code>string user_id = 2;</code>
       */
      com.google.protobuf.ByteString
          getUserIdBytes();

      /**
       * <pre>
       **Device ID**
       * </pre>
       *
       * <code>string device_id = 3;</code>
       */
      java.lang.String getDeviceId();
      /**
       * <pre>
       **Device ID**
       * </pre>
       *
       * <code>string device_id = 3;</code>
       */
      com.google.protobuf.ByteString
          getDeviceIdBytes();

      /**
       * <pre>
       **Request User Agent**
       * </pre>
       *
       * <code>string user_agent = 4;</code>
       */
      java.lang.String getUserAgent();
      /**
       * <pre>
       **Request User Agent**
       * </pre>
       *
       * <code>string user_agent = 4;</code>
       */
      com.google.protobuf.ByteString
          getUserAgentBytes();

      /**
       * <pre>
       **Short Link Host**
       * </pre>
       *
       * <code>string short_link_host = 5;</code>
       */
      java.lang.String getShortLinkHost();
      /**
       * <pre>
       **Short Link Host**
       * </pre>
       *
       * <code>string short_link_host = 5;</code>
       */
      com.google.protobuf.ByteString
          getShortLinkHostBytes();
    }
    public static final com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new MoMarsUserInfo();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          MoMarsUserInfo.class, DEFAULT_INSTANCE);
    }

    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo> PARSER;

    public static com.google.protobuf.Parser<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MoMarsUserInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>MoMarsUserInfo.UserConfig user_config = 1;</code>
     */
    boolean hasUserConfig();
    /**
     * <code>MoMarsUserInfo.UserConfig user_config = 1;</code>
     */
    com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig getUserConfig();

    /**
     * <code>string user_token = 2;</code>
     */
    java.lang.String getUserToken();
    /**
     * <code>string user_token = 2;</code>
     */
    com.google.protobuf.ByteString
        getUserTokenBytes();

    /**
     * <pre>
     * Token Generation Timestamp.
     * </pre>
     *
     * <code>int64 user_token_gen_tick = 3;</code>
     */
    long getUserTokenGenTick();

    /**
     * <pre>
     * Cache Generation Client Version
     * </pre>
     *
     * <code>string client_version = 4;</code>
     */
    java.lang.String getClientVersion();
    /**
     * <pre>
     * Cache Generation Client Version
     * </pre>
     *
     * <code>string client_version = 4;</code>
     */
    com.google.protobuf.ByteString
        getClientVersionBytes();
  }
  /**
   * Protobuf type {@code MoMarsCacheSocketParams}
   */
  public static final  class MoMarsCacheSocketParams extends
      com.google.protobuf.GeneratedMessageLite<
          MoMarsCacheSocketParams, MoMarsCacheSocketParams.Builder> implements
      MoMarsCacheSocketParamsOrBuilder {
    private MoMarsCacheSocketParams() {
      serverInfos_ = emptyProtobufList();
    }
    /**
     * Protobuf type {@code MoMarsCacheSocketParams.ServerInfo}
     */
    public static final  class ServerInfo extends
        com.google.protobuf.GeneratedMessageLite<
            ServerInfo, ServerInfo.Builder> implements
        ServerInfoOrBuilder {
      private ServerInfo() {
        url_ = "";
      }
      public static final int URL_FIELD_NUMBER = 1;
      public java.lang.String url_;
      /**
       * <code>string url = 1;</code>
       */
      public java.lang.String getUrl() {
        return url_;
      }
      /**
       * <code>string url = 1;</code>
       */
      public com.google.protobuf.ByteString
          getUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(url_);
      }
      /**
       * <code>string url = 1;</code>
       */
      private void setUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        url_ = value;
      }
      /**
       * <code>string url = 1;</code>
       */
      private void clearUrl() {
        
        url_ = getDefaultInstance().getUrl();
      }
      /**
       * <code>string url = 1;</code>
       */
      private void setUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        url_ = value.toStringUtf8();
        
      }

      public static final int PORT_FIELD_NUMBER = 2;
      public int port_;
      /**
       * <code>int32 port = 2;</code>
       */
      public int getPort() {
        return port_;
      }
      /**
       * <code>int32 port = 2;</code>
       */
      private void setPort(int value) {
        
        port_ = value;
      }
      /**
       * <code>int32 port = 2;</code>
       */
      private void clearPort() {
        
        port_ = 0;
      }

      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo parseFrom(java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code MoMarsCacheSocketParams.ServerInfo}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo, Builder> implements
          com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfoOrBuilder {
        // Construct using com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string url = 1;</code>
         */
        public java.lang.String getUrl() {
          return instance.getUrl();
        }
        /**
         * <code>string url = 1;</code>
         */
        public com.google.protobuf.ByteString
            getUrlBytes() {
          return instance.getUrlBytes();
        }
        /**
         * <code>string url = 1;</code>
         */
        public Builder setUrl(
            java.lang.String value) {
          copyOnWrite();
          instance.setUrl(value);
          return this;
        }
        /**
         * <code>string url = 1;</code>
         */
        public Builder clearUrl() {
          copyOnWrite();
          instance.clearUrl();
          return this;
        }
        /**
         * <code>string url = 1;</code>
         */
        public Builder setUrlBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setUrlBytes(value);
          return this;
        }

        /**
         * <code>int32 port = 2;</code>
         */
        public int getPort() {
          return instance.getPort();
        }
        /**
         * <code>int32 port = 2;</code>
         */
        public Builder setPort(int value) {
          copyOnWrite();
          instance.setPort(value);
          return this;
        }
        /**
         * <code>int32 port = 2;</code>
         */
        public Builder clearPort() {
          copyOnWrite();
          instance.clearPort();
          return this;
        }
      }
      public final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            // Field names are resolved reflectively by the lite runtime.
            java.lang.Object[] objects = new java.lang.Object[] {
              "url_",
              "port_",
            };
            java.lang.String info =
                "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0004";
            return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo> parser = PARSER;
            if (parser == null) {
              synchronized (com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
          case GET_MEMOIZED_IS_INITIALIZED: {
            return (byte) 1;
          }
          case SET_MEMOIZED_IS_INITIALIZED: {
            return null;
          }
        }
        throw new UnsupportedOperationException();
      }


      public static final com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo DEFAULT_INSTANCE;
      static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new ServerInfo();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            ServerInfo.class, DEFAULT_INSTANCE);
      }

      public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static volatile com.google.protobuf.Parser<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo> PARSER;

      public static com.google.protobuf.Parser<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final int HEARTBEAT_INTERVAL_MS_FIELD_NUMBER = 1;
    public int heartbeatIntervalMs_;
    /**
     * <pre>
     * Heartbeat Interval(ms)
     * </pre>
     *
     * <code>int32 heartbeat_interval_ms = 1;</code>
     */
    public int getHeartbeatIntervalMs() {
      return heartbeatIntervalMs_;
    }
    /**
     * <pre>
     * Heartbeat Interval(ms)
     * </pre>
     *
     * <code>int32 heartbeat_interval_ms = 1;</code>
     */
    private void setHeartbeatIntervalMs(int value) {
      
      heartbeatIntervalMs_ = value;
    }
    /**
     * <pre>
     * Heartbeat Interval(ms)
     * </pre>
     *
     * <code>int32 heartbeat_interval_ms = 1;</code>
     */
    private void clearHeartbeatIntervalMs() {
      
      heartbeatIntervalMs_ = 0;
    }

    public static final int DEFAULT_SERVER_INFO_FIELD_NUMBER = 2;
    public ServerInfo defaultServerInfo_;
    /**
     * <code>MoMarsCacheSocketParams.ServerInfo default_server_info = 2;</code>
     */
    public boolean hasDefaultServerInfo() {
      return defaultServerInfo_ != null;
    }
    /**
     * <code>MoMarsCacheSocketParams.ServerInfo default_server_info = 2;</code>
     */
    public ServerInfo getDefaultServerInfo() {
      return defaultServerInfo_ == null ? ServerInfo.getDefaultInstance() : defaultServerInfo_;
    }
    /**
     * <code>MoMarsCacheSocketParams.ServerInfo default_server_info = 2;</code>
     */
    private void setDefaultServerInfo(ServerInfo value) {
      if (value == null) {
    throw new NullPointerException();
  }
  defaultServerInfo_ = value;
      
    }
    /**
     * <code>MoMarsCacheSocketParams.ServerInfo default_server_info = 2;</code>
     */
    private void mergeDefaultServerInfo(ServerInfo value) {
      if (value == null) {
    throw new NullPointerException();
  }
  if (defaultServerInfo_ != null &&
        defaultServerInfo_ != ServerInfo.getDefaultInstance()) {
      defaultServerInfo_ =
        ServerInfo.newBuilder(defaultServerInfo_).mergeFrom(value).buildPartial();
    } else {
      defaultServerInfo_ = value;
    }
    
    }
    /**
     * <code>MoMarsCacheSocketParams.ServerInfo default_server_info = 2;</code>
     */
    private void clearDefaultServerInfo() {  defaultServerInfo_ = null;
      
    }

    public static final int SERVER_INFOS_FIELD_NUMBER = 3;
    public com.google.protobuf.Internal.ProtobufList<ServerInfo> serverInfos_;
    /**
     * <pre>
     * Additional Server List.
     * </pre>
     *
     * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
     */
    public java.util.List<ServerInfo> getServerInfosList() {
      return serverInfos_;
    }
    /**
     * <pre>
     * Additional Server List.
     * </pre>
     *
     * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
     */
    public java.util.List<? extends ServerInfoOrBuilder> 
        getServerInfosOrBuilderList() {
      return serverInfos_;
    }
    /**
     * <pre>
     * Additional Server List.
     * </pre>
     *
     * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
     */
    public int getServerInfosCount() {
      return serverInfos_.size();
    }
    /**
     * <pre>
     * Additional Server List.
     * </pre>
     *
     * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
     */
    public ServerInfo getServerInfos(int index) {
      return serverInfos_.get(index);
    }
    /**
     * <pre>
     * Additional Server List.
     * </pre>
     *
     * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
     */
    public ServerInfoOrBuilder getServerInfosOrBuilder(
        int index) {
      return serverInfos_.get(index);
    }
    private void ensureServerInfosIsMutable() {
      com.google.protobuf.Internal.ProtobufList<ServerInfo> tmp = serverInfos_;  
      if (!tmp.isModifiable()) {
        serverInfos_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     * Additional Server List.
     * </pre>
     *
     * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
     */
    private void setServerInfos(
        int index, ServerInfo value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureServerInfosIsMutable();
      serverInfos_.set(index, value);
    }
    /**
     * <pre>
     * Additional Server List.
     * </pre>
     *
     * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
     */
    private void addServerInfos(ServerInfo value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureServerInfosIsMutable();
      serverInfos_.add(value);
    }
    /**
     * <pre>
     * Additional Server List.
     * </pre>
     *
     * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
     */
    private void addServerInfos(
        int index, ServerInfo value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureServerInfosIsMutable();
      serverInfos_.add(index, value);
    }
    /**
     * <pre>
     * Additional Server List.
     * </pre>
     *
     * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
     */
    private void addAllServerInfos(
        Iterable<? extends ServerInfo> values) {
      ensureServerInfosIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, serverInfos_);
    }
    /**
     * <pre>
     * Additional Server List.
     * </pre>
     *
     * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
     */
    private void clearServerInfos() {
      serverInfos_ = emptyProtobufList();
    }
    /**
     * <pre>
     * Additional Server List.
     * </pre>
     *
     * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
     */
    private void removeServerInfos(int index) {
      ensureServerInfosIsMutable();
      serverInfos_.remove(index);
    }

    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams parseFrom(java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code MoMarsCacheSocketParams}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams, Builder> implements
        com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParamsOrBuilder {
      // Construct using com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * Heartbeat Interval(ms)
       * </pre>
       *
       * <code>int32 heartbeat_interval_ms = 1;</code>
       */
      public int getHeartbeatIntervalMs() {
        return instance.getHeartbeatIntervalMs();
      }
      /**
       * <pre>
       * Heartbeat Interval(ms)
       * </pre>
       *
       * <code>int32 heartbeat_interval_ms = 1;</code>
       */
      public Builder setHeartbeatIntervalMs(int value) {
        copyOnWrite();
        instance.setHeartbeatIntervalMs(value);
        return this;
      }
      /**
       * <pre>
       * Heartbeat Interval(ms)
       * </pre>
       *
       * <code>int32 heartbeat_interval_ms = 1;</code>
       */
      public Builder clearHeartbeatIntervalMs() {
        copyOnWrite();
        instance.clearHeartbeatIntervalMs();
        return this;
      }

      /**
       * <code>MoMarsCacheSocketParams.ServerInfo default_server_info = 2;</code>
       */
      public boolean hasDefaultServerInfo() {
        return instance.hasDefaultServerInfo();
      }
      /**
       * <code>MoMarsCacheSocketParams.ServerInfo default_server_info = 2;</code>
       */
      public ServerInfo getDefaultServerInfo() {
        return instance.getDefaultServerInfo();
      }
      /**
       * <code>MoMarsCacheSocketParams.ServerInfo default_server_info = 2;</code>
       */
      public Builder setDefaultServerInfo(ServerInfo value) {
        copyOnWrite();
        instance.setDefaultServerInfo(value);
        return this;
        }
      /**
       * <code>MoMarsCacheSocketParams.ServerInfo default_server_info = 2;</code>
       */
      public Builder setDefaultServerInfo(
          ServerInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setDefaultServerInfo(builderForValue.build());
        return this;
      }
      /**
       * <code>MoMarsCacheSocketParams.ServerInfo default_server_info = 2;</code>
       */
      public Builder mergeDefaultServerInfo(ServerInfo value) {
        copyOnWrite();
        instance.mergeDefaultServerInfo(value);
        return this;
      }
      /**
       * <code>MoMarsCacheSocketParams.ServerInfo default_server_info = 2;</code>
       */
      public Builder clearDefaultServerInfo() {  copyOnWrite();
        instance.clearDefaultServerInfo();
        return this;
      }

      /**
       * <pre>
       * Additional Server List.
       * </pre>
       *
       * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
       */
      public java.util.List<ServerInfo> getServerInfosList() {
        return java.util.Collections.unmodifiableList(
            instance.getServerInfosList());
      }
      /**
       * <pre>
       * Additional Server List.
       * </pre>
       *
       * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
       */
      public int getServerInfosCount() {
        return instance.getServerInfosCount();
      }/**
       * <pre>
       * Additional Server List.
       * </pre>
       *
       * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
       */
      public ServerInfo getServerInfos(int index) {
        return instance.getServerInfos(index);
      }
      /**
       * <pre>
       * Additional Server List.
       * </pre>
       *
       * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
       */
      public Builder setServerInfos(
          int index, ServerInfo value) {
        copyOnWrite();
        instance.setServerInfos(index, value);
        return this;
      }
      /**
       * <pre>
       * Additional Server List.
       * </pre>
       *
       * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
       */
      public Builder setServerInfos(
          int index, ServerInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setServerInfos(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Additional Server List.
       * </pre>
       *
       * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
       */
      public Builder addServerInfos(ServerInfo value) {
        copyOnWrite();
        instance.addServerInfos(value);
        return this;
      }
      /**
       * <pre>
       * Additional Server List.
       * </pre>
       *
       * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
       */
      public Builder addServerInfos(
          int index, ServerInfo value) {
        copyOnWrite();
        instance.addServerInfos(index, value);
        return this;
      }
      /**
       * <pre>
       * Additional Server List.
       * </pre>
       *
       * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
       */
      public Builder addServerInfos(
          ServerInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addServerInfos(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Additional Server List.
       * </pre>
       *
       * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
       */
      public Builder addServerInfos(
          int index, ServerInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addServerInfos(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Additional Server List.
       * </pre>
       *
       * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
       */
      public Builder addAllServerInfos(
          Iterable<? extends ServerInfo> values) {
        copyOnWrite();
        instance.addAllServerInfos(values);
        return this;
      }
      /**
       * <pre>
       * Additional Server List.
       * </pre>
       *
       * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
       */
      public Builder clearServerInfos() {
        copyOnWrite();
        instance.clearServerInfos();
        return this;
      }
      /**
       * <pre>
       * Additional Server List.
       * </pre>
       *
       * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
       */
      public Builder removeServerInfos(int index) {
        copyOnWrite();
        instance.removeServerInfos(index);
        return this;
      }
    }
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          // Field names are resolved reflectively by the lite runtime.
          java.lang.Object[] objects = new java.lang.Object[] {
            "heartbeatIntervalMs_",
            "defaultServerInfo_",
            "serverInfos_",
            ServerInfo.class,
          };
          java.lang.String info =
              "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\u0004\u0002\t\u0003\u001b";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams> parser = PARSER;
          if (parser == null) {
            synchronized (com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }

    public interface ServerInfoOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>string url = 1;</code>
       */
      java.lang.String getUrl();
      /**
       * <code>string url = 1;</code>
       */
      com.google.protobuf.ByteString
          getUrlBytes();

      /**
       * <code>int32 port = 2;</code>
       */
      int getPort();
    }
    public static final com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new MoMarsCacheSocketParams();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          MoMarsCacheSocketParams.class, DEFAULT_INSTANCE);
    }

    public static com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams> PARSER;

    public static com.google.protobuf.Parser<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MoMarsCacheSocketParamsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * Heartbeat Interval(ms)
     * </pre>
     *
     * <code>int32 heartbeat_interval_ms = 1;</code>
     */
    int getHeartbeatIntervalMs();

    /**
     * <code>MoMarsCacheSocketParams.ServerInfo default_server_info = 2;</code>
     */
    boolean hasDefaultServerInfo();
    /**
     * <code>MoMarsCacheSocketParams.ServerInfo default_server_info = 2;</code>
     */
    MoMarsCacheSocketParams.ServerInfo getDefaultServerInfo();

    /**
     * <pre>
     * Additional Server List.
     * </pre>
     *
     * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
     */
    java.util.List<MoMarsCacheSocketParams.ServerInfo> 
        getServerInfosList();
    /**
     * <pre>
     * Additional Server List.
     * </pre>
     *
     * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
     */
    MoMarsCacheSocketParams.ServerInfo getServerInfos(int index);
    /**
     * <pre>
     * Additional Server List.
     * </pre>
     *
     * <code>repeated MoMarsCacheSocketParams.ServerInfo server_infos = 3;</code>
     */
    int getServerInfosCount();
  }
}
