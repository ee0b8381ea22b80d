/*
 * Emits each body measure of a list, in list order, as an Observable for use with
 * flatMapObservable.
 */
package unnamed


import io.reactivex.Observable
import io.reactivex.ObservableSource
object MeasureListToObservable : (List<BodyMeasure>) -> ObservableSource<out BodyMeasure> {

    override fun invoke(list: List<BodyMeasure>): ObservableSource<out BodyMeasure> {
        return Observable.fromIterable(list)
    }

}
