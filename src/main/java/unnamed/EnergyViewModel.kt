package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.model.PointsMainBean

/**
 * The energy page's points (written from EnergyAcquisitionActivity's calls): the user's energy, the post rewards left
 * and when they refresh, read from the points service. A failure posts null, which ends the page's loading state.
 */
class EnergyViewModel : ViewModel() {
    val pointsMainData = MutableLiveData<PointsMainBean?>()

    fun requestPointsMain(fromClick: Boolean, onSuccess: (PointsMainBean?) -> Unit, onFailure: () -> Unit) {
        NetworkManager.getPointsInfo(object : BaseObserver<PointsMainBean>() {
            override fun onSuccess(result: PointsMainBean?) {
                pointsMainData.postValue(result)
                onSuccess(result)
            }

            override fun onFailure(errorMessage: String?) {
                pointsMainData.postValue(null)
                onFailure()
            }
        })
    }
}
