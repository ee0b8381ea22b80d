/*
 * Converts database body measure rows into BodyMeasure models through BodyMeasureMapper, for use
 * as an Rx map function.
 */
package unnamed

object DbMeasuresMapper : (List<DatabaseBodyMeasure>) -> List<BodyMeasure> {

    override fun invoke(dbBodyMeasures: List<DatabaseBodyMeasure>): List<BodyMeasure> {
        return BodyMeasureMapper.Companion().toBodyMeasures(dbBodyMeasures)
    }
}
