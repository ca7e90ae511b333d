/*
 * Builds LpcCmdInitReq protobuf messages through a Kotlin DSL. lpcCmdInitReq starts from an empty
 * builder, wraps it with Dsl._create, runs the caller's block with that Dsl as receiver, and
 * returns what _build produces. Every Dsl property reads and writes straight through to that one
 * builder, so a value set earlier in the block can be read back later in it. Each clear function
 * resets one field to its default. The JvmName and JvmMultifileClass annotations place these
 * top-level functions in the same JVM facade class as the copy extension.
 */
@file:JvmName("LpcCmdInitReqKtKt")
@file:JvmMultifileClass

package com.elvaren.momarsd.momars_local_message

/**
 * The hyphen in the JVM name means Java cannot call the function by that name, so it is meant for
 * Kotlin callers. Because the function is inline, its body is placed at each call site, which is
 * why the members it uses are marked PublishedApi.
 */
@kotlin.jvm.JvmName("-initializelpcCmdInitReq")
public inline fun lpcCmdInitReq(block: com.elvaren.momarsd.momars_local_message.LpcCmdInitReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdInitReq =
  com.elvaren.momarsd.momars_local_message.LpcCmdInitReqKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdInitReq.newBuilder()).apply { block() }._build()
public object LpcCmdInitReqKt {
  // Keeps the builder private, and instances come only from _create. ProtoDslMarker stops the
  // receivers of an outer DSL block from being used implicitly inside nested blocks.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdInitReq.Builder
  ) {
    public companion object {
      /**
       * The function is internal but marked PublishedApi so the public inline functions may call
       * it. JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdInitReq.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds a message from the builder's current state. That builder is the one created by
     * lpcCmdInitReq, or by copy.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdInitReq = _builder.build()

    public var port: kotlin.Int
      @JvmName("getPort")
      get() = _builder.getPort()
      @JvmName("setPort")
      set(value) {
        _builder.setPort(value)
      }
    public fun clearPort() {
      _builder.clearPort()
    }

    /**
     * Kotlin's non-null String type keeps null from reaching the builder's setter.
     */
    public var host: kotlin.String
      @JvmName("getHost")
      get() = _builder.getHost()
      @JvmName("setHost")
      set(value) {
        _builder.setHost(value)
      }
    public fun clearHost() {
      _builder.clearHost()
    }

    public var clientVersion: kotlin.String
      @JvmName("getClientVersion")
      get() = _builder.getClientVersion()
      @JvmName("setClientVersion")
      set(value) {
        _builder.setClientVersion(value)
      }
    public fun clearClientVersion() {
      _builder.clearClientVersion()
    }

    public var apiVersion: kotlin.String
      @JvmName("getApiVersion")
      get() = _builder.getApiVersion()
      @JvmName("setApiVersion")
      set(value) {
        _builder.setApiVersion(value)
      }
    public fun clearApiVersion() {
      _builder.clearApiVersion()
    }

    public var logRedirect: kotlin.Boolean
      @JvmName("getLogRedirect")
      get() = _builder.getLogRedirect()
      @JvmName("setLogRedirect")
      set(value) {
        _builder.setLogRedirect(value)
      }
    public fun clearLogRedirect() {
      _builder.clearLogRedirect()
    }

    public var logRedirectUrl: kotlin.String
      @JvmName("getLogRedirectUrl")
      get() = _builder.getLogRedirectUrl()
      @JvmName("setLogRedirectUrl")
      set(value) {
        _builder.setLogRedirectUrl(value)
      }
    public fun clearLogRedirectUrl() {
      _builder.clearLogRedirectUrl()
    }

    public var logRedirectId: kotlin.String
      @JvmName("getLogRedirectId")
      get() = _builder.getLogRedirectId()
      @JvmName("setLogRedirectId")
      set(value) {
        _builder.setLogRedirectId(value)
      }
    public fun clearLogRedirectId() {
      _builder.clearLogRedirectId()
    }

    public var logEnable: kotlin.Boolean
      @JvmName("getLogEnable")
      get() = _builder.getLogEnable()
      @JvmName("setLogEnable")
      set(value) {
        _builder.setLogEnable(value)
      }
    public fun clearLogEnable() {
      _builder.clearLogEnable()
    }

    public var storagePath: kotlin.String
      @JvmName("getStoragePath")
      get() = _builder.getStoragePath()
      @JvmName("setStoragePath")
      set(value) {
        _builder.setStoragePath(value)
      }
    public fun clearStoragePath() {
      _builder.clearStoragePath()
    }

    public var env: com.elvaren.momarsd.momars_local_message.MomarsLocal.MomarsEnvironment
      @JvmName("getEnv")
      get() = _builder.getEnv()
      @JvmName("setEnv")
      set(value) {
        _builder.setEnv(value)
      }
    public fun clearEnv() {
      _builder.clearEnv()
    }

    public var tuasHost: kotlin.String
      @JvmName("getTuasHost")
      get() = _builder.getTuasHost()
      @JvmName("setTuasHost")
      set(value) {
        _builder.setTuasHost(value)
      }
    public fun clearTuasHost() {
      _builder.clearTuasHost()
    }
  }
}
