/*
 * Opens the test_model preferences when the object first loads and writes the test-server flag
 * under its own key.
 */
package data

object TestModelDataManager : DataPersistence("test_model") {

    private const val SERVER_TEST_MODEL = "server_test_model"

    init {
        initPreferenceIfNull()
    }

    ////是否使用测试服 单独存储
    var isServerTest: Boolean
        get() = false
        set(isTestModel) {
            applyBoolean(SERVER_TEST_MODEL, isTestModel)
        }

}
