package com.elvaren.momarsd.momars_remote_message

/**
 * The leading hyphen is not a legal Java identifier, so Java code cannot call this function and
 * builds through newBuilder() instead.
 */
@kotlin.jvm.JvmName("-initializeinvitationMember")
public inline fun invitationMember(block: com.elvaren.momarsd.momars_remote_message.InvitationMemberKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.InvitationMember =
  com.elvaren.momarsd.momars_remote_message.InvitationMemberKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.InvitationMember.newBuilder()).apply { block() }._build()
public object InvitationMemberKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.InvitationMember.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builder functions call this internal factory.
       * JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.InvitationMember.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.InvitationMember = _builder.build()
  }
}
/**
 * Works from toBuilder(), so the receiver message is left unchanged and the result differs only in
 * what the block sets.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.InvitationMember.copy(block: com.elvaren.momarsd.momars_remote_message.InvitationMemberKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.InvitationMember =
  com.elvaren.momarsd.momars_remote_message.InvitationMemberKt.Dsl._create(this.toBuilder()).apply { block() }._build()
