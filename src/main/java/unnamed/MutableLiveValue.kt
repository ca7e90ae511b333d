package unnamed

import androidx.lifecycle.MutableLiveData

/** B's live value (written from MusicSearchViewModel's calls): emit posts the value to the observers, from any thread. */
class MutableLiveValue<T> : MutableLiveData<T>() {
    fun emit(value: T) = postValue(value)
}
