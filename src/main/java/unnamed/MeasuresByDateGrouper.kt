/*
 * Groups downloaded measure entries by their date string and folds each group into one BodyMeasure
 * marked as synced. The result is keyed by that date string. A first pass collects entries in a
 * LinkedHashMap, so groups keep the order in which their date first appears. A second pass parses
 * the date and uses each entry's datatype id to pick the field to fill.
 */
package unnamed

import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON
import com.torrodex.decathlonconnect.log.Logger
import java.util.Date

object MeasuresByDateGrouper : (List<UserMeasureJSON>) -> MutableMap<String, BodyMeasure> {

    override fun invoke(lstUserMeasures: List<UserMeasureJSON>): MutableMap<String, BodyMeasure> {
        var measureDate: String
        val mapObjects: MutableMap<String, BodyMeasure> = LinkedHashMap()
        val mapIndexedUserMeasureJson: MutableMap<String, MutableList<UserMeasureJSON>> = LinkedHashMap()
        for (userMeasureJSON: UserMeasureJSON in lstUserMeasures) {
            measureDate = userMeasureJSON.date ?: ""
            val lst: MutableList<UserMeasureJSON> = mapIndexedUserMeasureJson.getOrPut(measureDate) { mutableListOf() }
            lst.add(userMeasureJSON)
        }
        for (pairs: Map.Entry<String, MutableList<UserMeasureJSON>> in mapIndexedUserMeasureJson) {
            val currentBodyMeasure = BodyMeasure()
            val dateUserMeasure: Date = DateFormatUtils.isoFractionFormat().parse(pairs.key)!!
            // The updated date comes only from the first entry of the group; later entries'
            // updatedAt values are ignored.
            val dateUserMeasureUpdatedAtStr: Date = DateFormatUtils.isoFractionFormat().parse(pairs.value.get(0).updatedAt)!!

            currentBodyMeasure.setSynced(true)
            currentBodyMeasure.setMeasureDate(dateUserMeasure.time)
            currentBodyMeasure.setCreatedDate(dateUserMeasure.time)
            currentBodyMeasure.setUpdatedDate(dateUserMeasureUpdatedAtStr.time)

            // Keys are Linkdata datatype ids
            for (userMeasureFileds: UserMeasureJSON in pairs.value) {
                // Each id fills one field, so a repeated id on the same date overwrites the
                // earlier value. For example, entries 181 → 72500 and 182 → 18.5 on one date yield
                // a single measure with weight 72500 and body fat 18.5. Unknown ids are only
                // logged and change nothing.
                when (userMeasureFileds.datatypeId) {
                    181 -> currentBodyMeasure.setWeight(userMeasureFileds.value.toInt())
                    182 -> currentBodyMeasure.setBodyFat(userMeasureFileds.value.toFloat())
                    184 -> currentBodyMeasure.setMusclePercentage(userMeasureFileds.value.toFloat())
                    185 -> currentBodyMeasure.setBoneMass(userMeasureFileds.value.toFloat())
                    186 -> currentBodyMeasure.setBodyWater(userMeasureFileds.value.toFloat())
                    else -> Logger.warning("GetWeightPresenter", "ScaleSyncPresenter() : Unknown datatypeId " + userMeasureFileds.datatypeId)
                }
            }
            mapObjects[pairs.key] = currentBodyMeasure
        }

        return mapObjects
    }
}
