package unnamed;


import kotlin.jvm.functions.Function1;
import io.reactivex.Maybe;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.Optional;

/**
 * Function qui extrait une ActivityLinkdata d'un Optional.
 * Retourne un Maybe qui émet l'activité si elle est présente, sinon complète.
 */
public final class UnwrapOptionalFunction implements Function1<Optional<IActivityLinkdata>, Maybe<IActivityLinkdata>> {
    public final Object receiver;

    /**
     * The receiver must be an ActivityLinkDataRepository or invoke fails on the cast; the call
     * goes through unwrapOptionalActivity.
     */
    public UnwrapOptionalFunction(Object repository) {
        this.receiver = repository;
    }

    @Override
    public final Maybe<IActivityLinkdata> invoke(Optional<IActivityLinkdata> activityOptional) {
        return ActivityLinkDataRepository.unwrapOptionalActivity(
            (ActivityLinkDataRepository) this.receiver, 
            activityOptional
        );
    }
}
