/*
 * Offers one router action, "openUserCertificate", which uses reflection on the platform's network
 * security classes. It makes the app's default config also trust user-installed certificates and
 * sets pin overriding on every certificate entry. Any other action fails with code 20001 and a
 * localized service error message.
 */
package service

import android.annotation.SuppressLint
import com.google.gson.JsonObject
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.ReflectUtil
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import me.weishu.reflection.Reflection
import zap.ZapService

class TestModelService : ZapService() {

    override fun onInit() {
    }

    override fun onExit() {
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        when(action) {
            "openUserCertificate" -> {
                openUserCertificate(resolver)
            }
            else -> {
                resolver.fail(20001, "unknown action $action", YacBaseApplication.getContext().getString(R.string.service_exception))
            }
        }
    }

    /**
     * 打开用户证书 Trust User Certificate
     */
    @SuppressLint("PrivateApi")
    private fun openUserCertificate(resolver: ResultResolver) {
        // Unsealing lifts hidden-API restrictions so that the reflective lookups of
        // android.security.net.config classes below can resolve.
        Reflection.unseal(MainApp.instance)
        // If the default ApplicationConfig cannot be obtained, the method returns without calling
        // the resolver.
        val application = ReflectUtil.invokeStaticMethod("android.security.net.config.ApplicationConfig",
            "getDefaultInstance", null) ?: return

        val applicationConfig = ReflectUtil.getFieldValue(application, "mDefaultConfig")
        if (null != applicationConfig) {
            val value = ReflectUtil.getFieldValue(applicationConfig, "mCertificatesEntryRefs")
            if(value is List<*>) {
                val refs = value as MutableList<Any>
                // The size check stops a repeated call from adding another entry once the list
                // holds two or more. In that case, as when the field is missing or not a list, the
                // method falls through to success.
                if (refs.size < 2) {
                    val defaultSource = ReflectUtil.invokeStaticMethod("android.security.net.config.UserCertificateSource", "getInstance", null)
                    try {
                        val refClass = ReflectUtil.classForName("android.security.net.config.CertificatesEntryRef")
                        val refConstructor = refClass.getConstructor(ReflectUtil.classForName("android.security.net.config.CertificateSource"), Boolean::class.java)
                        // The new entry wraps the user certificate source with overrides-pins set
                        // to false, but the loop that follows sets mOverridesPins to true on it
                        // and on every other entry.
                        refs.add(refConstructor.newInstance(defaultSource, false)!!)

                        for (ref in refs) {
                            ReflectUtil.setFieldValue(ref, "mOverridesPins", true) // 默认信任用户证书，默认关闭证书锁定
                        }
                        ToastUtils.show("HTTPS CATCH OPENED")
                    } catch (e: Exception) {
                        LogUtils.printStackTrace(e)
                        resolver.fail(20703,
                            "open user certificate failed",
                            BaseContext.getContext().getString(R.string.start_failed)
                        )
                        return
                    }
                }
            }
        }
        // The success payload is a Gson JsonObject, not an org.json one.
        resolver.success(JsonObject())
    }

}
