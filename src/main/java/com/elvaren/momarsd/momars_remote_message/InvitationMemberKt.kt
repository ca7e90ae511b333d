/*
 * Wraps the InvitationMember builder in a Dsl with three string properties, id, name and profile,
 * that pass every read and write to the builder. The Dsl is made only by _create, shaped by a
 * caller's block, and finished by _build. Since the builder is the only state, the properties can
 * be read back mid-block.
 */
package com.elvaren.momarsd.momars_remote_message

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object InvitationMemberKt {
  /**
   * The marker keeps an inner DSL block from implicitly setting id, name or profile on this outer
   * member.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.InvitationMember.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.InvitationMember.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.InvitationMember = _builder.build()

    /**
     * <pre>
     * 成员ID
     * </pre>
     */
    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * <pre>
     * 成员ID
     * </pre>
     */
    public fun clearId() {
      // Resets id to the builder's default, so a copied member can be built without the source's
      // ID.
      _builder.clearId()
    }

    /**
     * <pre>
     * 名称
     * </pre>
     */
    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * <pre>
     * 名称
     * </pre>
     */
    public fun clearName() {
      _builder.clearName()
    }

    /**
     * <pre>
     * 头像
     * </pre>
     */
    public var profile: kotlin.String
      @JvmName("getProfile")
      get() = _builder.getProfile()
      @JvmName("setProfile")
      set(value) {
        _builder.setProfile(value)
      }
    /**
     * <pre>
     * 头像
     * </pre>
     */
    public fun clearProfile() {
      // Resets profile to the builder's default, which lets copy drop a value inherited from the
      // source member.
      _builder.clearProfile()
    }
  }
}
