/*
 * Enumerates the cold-start performance tracking scenes, each carrying the sceneName string sent
 * when reported.
 */
package utils.sentry

/**
 * 冷启动性能埋点的场景，sceneName 为上报时使用的名称
 */
enum class ColdStartPerformanceScene(val sceneName: String) {
    DEPENDENCIES_INIT("dependencies_init"),
    UNITY_ENGINE_INIT("unity_engine_init"),
    SPLASH_ACTIVITY("splash_activity"),
    /**
     * The reported name differs from the constant, naming both create and resume.
     */
    MAIN_ACTIVITY("main_activity_create_resume"),
    SHOW_MAIN_LOADING("show_main_loading"),
    UNITY_ENGINE_INIT_SUCCESS_FROM_UNITY("unity_engine_init_success_from_unity"),
    UNITY_SPACE_SCENE_LOADED("unity_space_scene_loaded")
}
