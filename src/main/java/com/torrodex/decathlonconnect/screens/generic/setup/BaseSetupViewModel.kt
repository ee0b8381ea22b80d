package com.torrodex.decathlonconnect.screens.generic.setup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrodex.decathlonconnect.log.Logger
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

/**
 * Navigation engine of a setup process: holds the index of the current step
 * within the ordered list of screens.
 */
abstract class BaseSetupViewModel : ViewModel() {

    /**
     * Must return the list of Screens in order.
     */
    abstract val screens: List<BaseSetupActivity.SCREEN>

    /**
     * Starts at 0, the first screen. Once an index is set, it stays between 0 and screens.size -
     * 1.
     */
    private val currentIndex = MutableLiveData<Int>(0)

    internal val currentIndexLiveData: LiveData<Int>
        get() = currentIndex

    /**
     * Falls back to 0 when the index has no value, so callers always get a usable position.
     */
    internal fun getCurrentIndex(): Int = currentIndex.value ?: 0

    internal val currentScreen: BaseSetupActivity.SCREEN?
        get() = currentIndex.value?.let { screens.getOrNull(it) }

    internal val screenCount: Int
        get() = screens.count()

    internal val previousScreen: BaseSetupActivity.SCREEN?
        get() = currentIndex.value?.let{ screens.getOrNull(it-1) }

    internal fun getScreenAt(position: Int): BaseSetupActivity.SCREEN? = screens.getOrNull(position)

    internal val isLastScreen : Boolean
        get() = getCurrentIndex() >= screenCount -1

    internal fun observeIndex(lifecycleOwner: LifecycleOwner, observer: (indexScreen:Int)->Unit) {
        currentIndexLiveData.observe(lifecycleOwner) { observer(it) }
    }

    /**
     * Returns a [Completable] that moves to the next step (through **postValue**) and then completes.
     */
    internal fun createNextStep(): Completable {
        return Completable.create { emitter -> advanceIndex(emitter) }
    }

    /**
     * Increments the index unless the last screen is already reached, then completes the emitter.
     * Nothing happens while the index has no value.
     */
    private fun advanceIndex(emitter: CompletableEmitter) {
        currentIndex.value?.let {
            // The last screen is kept as the end point. With 3 screens the index stops at 2.
            if (it < screens.size - 1) {
                // postValue applies the change later on the main thread, so reading value right
                // after completion may still give the old index.
                currentIndex.postValue(it + 1)
            }
            // The step completes even when the index stays on the last screen.
            emitter.onComplete()
        }
    }

    internal fun goBack(){
        currentIndex.value?.let {
            // The index never goes below 0, so going back from the first screen does nothing.
            if (it > 0)
                currentIndex.postValue(it - 1)
        }
    }

    internal fun setScreen(screen: BaseSetupActivity.SCREEN) {
        if (screens.contains(screen)) {
            // This sets the value right away, unlike the posted moves above. It must run on the
            // main thread.
            currentIndex.value = screens.indexOf(screen)
        } else {
            Logger.logError("BaseSetupViewModel", "setScreen() : Invalid screen requested [$screen].", null)
        }
    }

    internal companion object {

    }
}
