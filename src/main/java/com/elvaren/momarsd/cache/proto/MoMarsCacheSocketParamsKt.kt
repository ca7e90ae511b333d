/*
 * Builds and edits MoMarsCacheSocketParams messages and their nested ServerInfo entries through
 * Kotlin lambdas with receivers. Each entry point gets a protobuf builder: the builder functions
 * use newBuilder, and the copy extensions use toBuilder on an existing message. It wraps that
 * builder in a Dsl via _create, runs the caller's block against it, and finishes with _build.
 * Every Dsl property and method forwards straight to that one private builder, so the builder is
 * the only state, and it lives for one block.
 */
package com.elvaren.momarsd.cache.proto

/**
 * The leading hyphen in the JVM name is not a legal Java identifier, so Java cannot call this by
 * name. Kotlin callers write moMarsCacheSocketParams { heartbeatIntervalMs = 5000 } and get an
 * immutable message back.
 */
@kotlin.jvm.JvmName("-initializemoMarsCacheSocketParams")
public inline fun moMarsCacheSocketParams(block: com.elvaren.momarsd.cache.proto.MoMarsCacheSocketParamsKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams =
  com.elvaren.momarsd.cache.proto.MoMarsCacheSocketParamsKt.Dsl._create(com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.newBuilder()).apply { block() }._build()
public object MoMarsCacheSocketParamsKt {
  /**
   * Protobuf type `MoMarsCacheSocketParams`
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.Builder): Dsl = Dsl(builder)
    }

    /**
     * Ends the block by building the message from the builder's state. Writes made through the Dsl
     * after this change only the builder, not the message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams = _builder.build()

    /**
     * `int32 heartbeat_interval_ms`
     */
    public var heartbeatIntervalMs: kotlin.Int
      /**
       * There is no has method for this int32, so clearing it and setting it to 0 look the same:
       * the getter reads 0 in both cases.
       */
      @JvmName("getHeartbeatIntervalMs")
      get() = _builder.getHeartbeatIntervalMs()
      @JvmName("setHeartbeatIntervalMs")
      set(value) {
        _builder.setHeartbeatIntervalMs(value)
      }
    /**
     * `int32 heartbeat_interval_ms`
     */
    public fun clearHeartbeatIntervalMs() {
      _builder.clearHeartbeatIntervalMs()
    }

    /**
     * `MoMarsCacheSocketParams.ServerInfo default_server_info`
     */
    public var defaultServerInfo: com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo
      /**
       * Reading this when nothing was set returns the ServerInfo default instance, not null, so
       * use hasDefaultServerInfo to tell an absent value from an empty one.
       */
      @JvmName("getDefaultServerInfo")
      get() = _builder.defaultServerInfo
      @JvmName("setDefaultServerInfo")
      set(value) {
        _builder.defaultServerInfo = value
      }
    /**
     * `MoMarsCacheSocketParams.ServerInfo default_server_info`
     */
    public fun clearDefaultServerInfo() {
      _builder.clearDefaultServerInfo()
    }
    /**
     * `MoMarsCacheSocketParams.ServerInfo default_server_info`
     * @return Whether the defaultServerInfo field is set.
     */
    public fun hasDefaultServerInfo(): kotlin.Boolean {
      return _builder.hasDefaultServerInfo()
    }

    /**
     * `repeated MoMarsCacheSocketParams.ServerInfo server_infos`
     */
     public val serverInfos: com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo, ServerInfosProxy>
      /**
       * Each read wraps the builder's current list in a new DslList. Writes go through the add,
       * set, addAll and clear extensions below, which ignore the receiver and call the builder
       * directly.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getServerInfosList()
      )
    /**
     * `repeated MoMarsCacheSocketParams.ServerInfo server_infos`
     * @param value The serverInfos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addServerInfos")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo, ServerInfosProxy>.add(value: com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo) {
      _builder.addServerInfos(value)
    }
    /**
     * `repeated MoMarsCacheSocketParams.ServerInfo server_infos`
     * @param value The serverInfos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignServerInfos")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo, ServerInfosProxy>.plusAssign(value: com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo) {
      add(value)
    }
    /**
     * `repeated MoMarsCacheSocketParams.ServerInfo server_infos`
     * @param values The serverInfos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllServerInfos")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo, ServerInfosProxy>.addAll(values: kotlin.collections.Iterable<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo>) {
      // Appends every element in iteration order. With one entry already present, addAll(listOf(a,
      // b)) leaves three entries, with a and b at indexes 1 and 2.
      _builder.addAllServerInfos(values)
    }
    /**
     * `repeated MoMarsCacheSocketParams.ServerInfo server_infos`
     * @param values The serverInfos to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllServerInfos")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo, ServerInfosProxy>.plusAssign(values: kotlin.collections.Iterable<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo>) {
      // serverInfos += listOf(a, b) resolves here because the argument is an Iterable, while
      // serverInfos += a resolves to the single-value overload above.
      addAll(values)
    }
    /**
     * `repeated MoMarsCacheSocketParams.ServerInfo server_infos`
     * @param value The serverInfos to set.
     * @param index The index to set the value at.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setServerInfos")
    public operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo, ServerInfosProxy>.set(index: kotlin.Int, value: com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo) {
      // Replaces an existing entry, so index must already be in 0 until the list's current size.
      // It does not grow the list.
      _builder.setServerInfos(index, value)
    }
    /**
     * `repeated MoMarsCacheSocketParams.ServerInfo server_infos`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearServerInfos")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo, ServerInfosProxy>.clear() {
      _builder.clearServerInfos()
    }


    /**
     * The private constructor means no instance is ever made. The type only tags the DslList, so
     * these extensions apply to this field's list and to no other.
     */
    public class ServerInfosProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
  @kotlin.jvm.JvmName("-initializeserverInfo")
  public inline fun serverInfo(block: com.elvaren.momarsd.cache.proto.MoMarsCacheSocketParamsKt.ServerInfoKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo =
    com.elvaren.momarsd.cache.proto.MoMarsCacheSocketParamsKt.ServerInfoKt.Dsl._create(com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo.newBuilder()).apply { block() }._build()
  public object ServerInfoKt {
    /**
     * Protobuf type `MoMarsCacheSocketParams.ServerInfo`
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo = _builder.build()

      /**
       * `string url`
       */
      public var url: kotlin.String
        @JvmName("getUrl")
        get() = _builder.getUrl()
        @JvmName("setUrl")
        set(value) {
          _builder.setUrl(value)
        }
      /**
       * `string url`
       */
      public fun clearUrl() {
        _builder.clearUrl()
      }

      /**
       * `int32 port`
       */
      public var port: kotlin.Int
        /**
         * The value is passed through unchecked, so negative or very large numbers are stored as
         * given.
         */
        @JvmName("getPort")
        get() = _builder.getPort()
        @JvmName("setPort")
        set(value) {
          _builder.setPort(value)
        }
      /**
       * `int32 port`
       */
      public fun clearPort() {
        _builder.clearPort()
      }
    }
  }
}
/**
 * Starts from toBuilder, a builder holding this message's current fields. The block changes only
 * what it assigns, and the receiver stays as it was: p.copy { heartbeatIntervalMs = 1000 } keeps
 * p's server entries.
 */
public inline fun com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.copy(block: com.elvaren.momarsd.cache.proto.MoMarsCacheSocketParamsKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams =
  com.elvaren.momarsd.cache.proto.MoMarsCacheSocketParamsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo.copy(block: com.elvaren.momarsd.cache.proto.MoMarsCacheSocketParamsKt.ServerInfoKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo =
  com.elvaren.momarsd.cache.proto.MoMarsCacheSocketParamsKt.ServerInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Turns the default-instance result of getDefaultServerInfo into null when the field has no value,
 * so callers can write params.defaultServerInfoOrNull?.url.
 */
public val com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParamsOrBuilder.defaultServerInfoOrNull: com.elvaren.momarsd.cache.proto.MomarsCache.MoMarsCacheSocketParams.ServerInfo?
  get() = if (hasDefaultServerInfo()) getDefaultServerInfo() else null
