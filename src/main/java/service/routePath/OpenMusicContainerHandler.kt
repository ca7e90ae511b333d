package service.routePath

import android.content.Context
import android.content.Intent
import com.ralvifen.local.activity.MusicEditActivity
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

// The key is the one B's route collector gives this handler; the file had no @RouteAction, so nothing registered it.
@RouteAction("music_container_page")
class OpenMusicContainerHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val previousPage = params.optString("previousPage", "")
        // With no current activity nothing starts; previousPage is read but not passed to the
        // Intent.
        AppStateObservable.getCurrentActivity()?.also { ctx: Context ->
            Intent(ctx, MusicEditActivity::class.java).apply {
                ctx.startActivity(this)
            }
        }

        // Success is reported even when no activity was started.
        onResult(true, "")
    }
}
