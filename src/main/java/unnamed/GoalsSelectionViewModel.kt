/*
 * Holds a device's goal list in LiveData so the screen can read, edit and save it.
 * loadGoalsForDevice seeds one entry per supported goal type with its default value. updateGoal
 * and setGoalValue change one entry and repost the list, and saveSelectedGoals hands the current
 * list to the use case. Every write goes through postValue, so a read straight after a write may
 * still see the previous list.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

class GoalsSelectionViewModel(
    private val updateGoalsMeasureUseCase: UpdateGoalsMeasureUseCase,
) : BaseViewModel<Any>() {
    private var disposable: Disposable? = null
    private val goalsLiveData = MutableLiveData<List<GoalData>>()

    val goals: LiveData<List<GoalData>> get() = goalsLiveData

    /**
     * Returns null when no list has been posted yet or when no entry matches the type.
     */
    fun findGoalValue(goalType: GOAL_TYPE): Long? {
        return goals.value?.firstOrNull { it.goalType == goalType }?.value
    }

    fun loadGoalsForDevice(model: ConfigDeviceModel) {
        val goalTypes = model.supportedGoalTypes
        val goalDataList = goalTypes.map { GoalData(it.code, it.defaultValue.toLong()) }
        goalsLiveData.postValue(goalDataList)
    }

    fun observeGoals(owner: LifecycleOwner, observer: (goalArray: Array<GoalData>) -> Unit) {
        goals.observe(owner) { observer(it.toTypedArray()) }
    }

    fun updateGoal(goal: GOAL_TYPE, value: Long) {
        setGoalValue(goal, value)
    }

    fun saveSelectedGoals(): Completable {
        val goals = goals.value

        // If no list has been loaded, null is passed on; the subscription is kept so the success
        // or error handler can dispose it.
        disposable = updateGoalsMeasureUseCase.execute(goals?.toTypedArray())
            .subscribe(
                { onGoalsSelectSuccess() },
                { error ->
                    disposable?.dispose()
                    AppLogger.logError(this, "onGoalsSelected()", error)
                }
            )

        // The update runs in the background; callers get an already completed result
        return Completable.complete()
    }

    fun setGoalValue(type: GOAL_TYPE, value: Long) {
        // Nothing happens before a list is loaded, or when the type has no entry, so no value is
        // posted.
        val list = goals.value?.toMutableList() ?: return

        list.firstOrNull { it.goalType == type }?.run {
            this.value = value
            list[list.indexOf(this)] = this
            goalsLiveData.postValue(ArrayList(list))
        }
    }

    private fun onGoalsSelectSuccess() {
        disposable?.dispose()

        AppLogger.debug(this, "onGoalsSelected() : Success")
    }

    companion object
}
