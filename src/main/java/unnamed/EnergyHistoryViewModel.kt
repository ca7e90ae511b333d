package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.ralvifen.local.model.PointsHistoryList

/**
 * The energy history page's records (written from EnergyAcquisitionHistoryActivity's calls): one page of the points
 * history after lastId (0 for the first page); a failure posts null, which ends the page's refresh.
 */
class EnergyHistoryViewModel : ViewModel() {
    val historyData = MutableLiveData<PointsHistoryList?>()

    fun loadHistory(lastId: Long, onSuccess: () -> Unit, onFailure: () -> Unit) {
        NetworkManager.getPointsHistory(lastId, object : BaseObserver<PointsHistoryList>() {
            override fun onSuccess(result: PointsHistoryList?) {
                historyData.postValue(result)
                onSuccess()
            }

            override fun onFailure(errorMessage: String?) {
                historyData.postValue(null)
                onFailure()
            }
        })
    }
}
