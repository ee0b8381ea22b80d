package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;

import io.reactivex.Maybe;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BodyHistoryUseCase {
    public final LinkdataRepository linkdataRepository;
    public final DatabaseUserManager databaseUserManager;

    public BodyHistoryUseCase(LinkdataRepository linkdataRepository, DatabaseUserManager databaseUserManager) {
        this.linkdataRepository = linkdataRepository;
        this.databaseUserManager = databaseUserManager;
    }

    /**
     * The body measures of the given days from Linkdata, by datatype id (181 weight in grams, 182
     * fat, 184 muscle, 185 bone, 186 water, in percent): for each type the last one listed
     * counts. Empty when the range holds none of them.
     */
    public Maybe<BodyMeasurements> fetchMeasures(Date startDay, Date endDay, List<Integer> datatypeIds) {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return linkdataRepository.fetchMeasuresInRange(dayFormat.format(startDay), dayFormat.format(endDay), datatypeIds)
                .filter(measures -> !measures.isEmpty())
                .map(BodyHistoryUseCase::toBodyMeasurements);
    }

    static BodyMeasurements toBodyMeasurements(List<UserMeasureJSON> measures) {
        BodyMeasurements result = new BodyMeasurements(0, 0f, 0f, 0f, 0f);
        for (UserMeasureJSON measure : measures) {
            switch (measure.getDatatypeId()) {
                case 181:
                    result.weight = (int) measure.getValue();
                    break;
                case 182:
                    result.fatMass = measure.getValue();
                    break;
                case 184:
                    result.muscleMass = measure.getValue();
                    break;
                case 185:
                    result.boneMass = measure.getValue();
                    break;
                case 186:
                    result.waterMass = measure.getValue();
                    break;
                default:
                    break;
            }
        }
        return result;
    }
}
