/*
 * Builds and edits MoMarsUserInfo messages and their nested UserConfig through Kotlin lambdas with
 * receivers. moMarsUserInfo, userConfig and the two copy extensions each wrap one protobuf builder
 * in a Dsl, run the caller's block, then build. The Dsl holds no state beyond that builder. A
 * UserConfig is made separately and then assigned to userConfig, and userConfigOrNull reads its
 * presence afterwards.
 */
package com.elvaren.momarsd.cache.proto

/**
 * Java cannot call this by name because of the hyphen. moMarsUserInfo { userToken = t;
 * userTokenGenTick = 42L } yields a message whose other fields keep their defaults.
 */
@kotlin.jvm.JvmName("-initializemoMarsUserInfo")
public inline fun moMarsUserInfo(block: com.elvaren.momarsd.cache.proto.MoMarsUserInfoKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo =
  com.elvaren.momarsd.cache.proto.MoMarsUserInfoKt.Dsl._create(com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.newBuilder()).apply { block() }._build()
public object MoMarsUserInfoKt {
  /**
   * Protobuf type `MoMarsUserInfo`
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the builder's state at the end of the block. Fields the block never touched keep
     * what the builder started with: the defaults for moMarsUserInfo, and the receiver's values
     * for copy.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo = _builder.build()

    /**
     * `int64 user_token_gen_tick`
     */
    public var userTokenGenTick: kotlin.Long
      /**
       * Stored as a 64-bit Long. Clearing resets it to 0, and since there is no has method here, a
       * cleared value and an explicit 0 read the same.
       */
      @JvmName("getUserTokenGenTick")
      get() = _builder.getUserTokenGenTick()
      @JvmName("setUserTokenGenTick")
      set(value) {
        _builder.setUserTokenGenTick(value)
      }
    /**
     * `int64 user_token_gen_tick`
     */
    public fun clearUserTokenGenTick() {
      _builder.clearUserTokenGenTick()
    }

    /**
     * `string user_token`
     */
    public var userToken: kotlin.String
      @JvmName("getUserToken")
      get() = _builder.getUserToken()
      @JvmName("setUserToken")
      set(value) {
        _builder.setUserToken(value)
      }
    /**
     * `string user_token`
     */
    public fun clearUserToken() {
      _builder.clearUserToken()
    }

    /**
     * `string client_version`
     */
    public var clientVersion: kotlin.String
      @JvmName("getClientVersion")
      get() = _builder.getClientVersion()
      @JvmName("setClientVersion")
      set(value) {
        _builder.setClientVersion(value)
      }
    /**
     * `string client_version`
     */
    public fun clearClientVersion() {
      _builder.clearClientVersion()
    }

    /**
     * `MoMarsUserInfo.UserConfig user_config`
     */
    public var userConfig: com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig
      /**
       * The getter yields UserConfig's default instance when unset, never null, so check
       * hasUserConfig or use userConfigOrNull to tell absence from an empty config.
       */
      @JvmName("getUserConfig")
      get() = _builder.userConfig
      @JvmName("setUserConfig")
      set(value) {
        // Assignment replaces the whole nested message. To change one field of an existing config,
        // assign userConfig.copy { userAgent = a } rather than building a new one from scratch.
        _builder.setUserConfig(value)
      }
    /**
     * `MoMarsUserInfo.UserConfig user_config`
     */
    public fun clearUserConfig() {
      _builder.clearUserConfig()
    }
    /**
     * `MoMarsUserInfo.UserConfig user_config`
     * @return Whether the userConfig field is set.
     */
    public fun hasUserConfig(): kotlin.Boolean {
      return _builder.hasUserConfig()
    }
  }
  // Builds a UserConfig on its own builder, ready to assign to userConfig. Nothing here links it
  // to any particular MoMarsUserInfo.
  @kotlin.jvm.JvmName("-initializeuserConfig")
  public inline fun userConfig(block: com.elvaren.momarsd.cache.proto.MoMarsUserInfoKt.UserConfigKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig =
    com.elvaren.momarsd.cache.proto.MoMarsUserInfoKt.UserConfigKt.Dsl._create(com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig.newBuilder()).apply { block() }._build()
  public object UserConfigKt {
    /**
     * Protobuf type `MoMarsUserInfo.UserConfig`
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig = _builder.build()

      /**
       * `string user_id`
       */
      public var userId: kotlin.String
        /**
         * Every UserConfig field is a plain string with the same get, set and clear shape, and
         * each forwards to the builder with no checks of its own.
         */
        @JvmName("getUserId")
        get() = _builder.getUserId()
        @JvmName("setUserId")
        set(value) {
          _builder.setUserId(value)
        }
      /**
       * `string user_id`
       */
      public fun clearUserId() {
        _builder.clearUserId()
      }

      /**
       * `string device_id`
       */
      public var deviceId: kotlin.String
        @JvmName("getDeviceId")
        get() = _builder.getDeviceId()
        @JvmName("setDeviceId")
        set(value) {
          _builder.setDeviceId(value)
        }
      /**
       * `string device_id`
       */
      public fun clearDeviceId() {
        _builder.clearDeviceId()
      }

      /**
       * `string short_link_host`
       */
      public var shortLinkHost: kotlin.String
        @JvmName("getShortLinkHost")
        get() = _builder.getShortLinkHost()
        @JvmName("setShortLinkHost")
        set(value) {
          _builder.setShortLinkHost(value)
        }
      /**
       * `string short_link_host`
       */
      public fun clearShortLinkHost() {
        _builder.clearShortLinkHost()
      }

      /**
       * `string user_cookie`
       */
      public var userCookie: kotlin.String
        @JvmName("getUserCookie")
        get() = _builder.getUserCookie()
        @JvmName("setUserCookie")
        set(value) {
          _builder.setUserCookie(value)
        }
      /**
       * `string user_cookie`
       */
      public fun clearUserCookie() {
        _builder.clearUserCookie()
      }

      /**
       * `string user_agent`
       */
      public var userAgent: kotlin.String
        @JvmName("getUserAgent")
        get() = _builder.getUserAgent()
        @JvmName("setUserAgent")
        set(value) {
          _builder.setUserAgent(value)
        }
      /**
       * `string user_agent`
       */
      public fun clearUserAgent() {
        _builder.clearUserAgent()
      }
    }
  }
}
/**
 * Copies the receiver into a new builder with toBuilder, so the original message stays as it was
 * and only the fields assigned in the block differ. For example, info.copy { clientVersion = v }
 * keeps info's token and config.
 */
public inline fun com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.copy(block: com.elvaren.momarsd.cache.proto.MoMarsUserInfoKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo =
  com.elvaren.momarsd.cache.proto.MoMarsUserInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig.copy(block: com.elvaren.momarsd.cache.proto.MoMarsUserInfoKt.UserConfigKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig =
  com.elvaren.momarsd.cache.proto.MoMarsUserInfoKt.UserConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Works on either a message or a builder, since both implement MoMarsUserInfoOrBuilder. It returns
 * null instead of the default instance when user_config is unset.
 */
public val com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfoOrBuilder.userConfigOrNull: com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsUserInfo.UserConfig?
  get() = if (hasUserConfig()) getUserConfig() else null
