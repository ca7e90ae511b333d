package service.media.audio

import org.json.JSONException

/**
 * obteto 音频播放器的实现接口
 */
interface IObtetoPlayer {

    /**
     * 播放声音
     *
     * @param [session] 会话标志
     * @param [source] url地址 或 音源文件路径(建议使用绝对路径)
     * @param [category] 播放记录标志
     * @param [callback] 播放结果回调 {@param Int? -> 结果码, String? -> 提示信息, Any -> 返回封装参数}
     * @throws [JSONException] 配置对象不存在
     */
    @Throws(JSONException::class)
    fun play(session: String, source: Any, category: String, callback: (Int?, String?, Any) -> Unit)

    /**
     * 暂停播放
     *
     * @param [session] 会话标志
     * @param [category] 播放记录标志(播放多个相同的声音)
     */
    fun pause(session: String, category: String?)

    /**
     * 继续播放
     *
     * @param [session] 会话标志
     * @param [category] 播放记录标志(播放多个相同的声音)
     */
    fun resume(session: String, category: String?)

    /**
     * 停止播放
     *
     * @param [session] 会话标志
     * @param [category] 播放记录标志(播放多个相同的声音)
     */
    fun stop(session: String, category: String?)

    /**
     * 暂停播放全部
     *
     * @param [session] 会话标志
     */
    fun pauseAll(session: String)

    /**
     * 继续播放全部
     *
     * @param [session] 会话标志
     */
    fun resumeAll(session: String)

    /**
     * 停止播放全部
     *
     * @param [session] 会话标志
     */
    fun stopAll(session: String)

}
