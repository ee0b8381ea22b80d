package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;
import io.reactivex.Maybe;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.Optional;

/**
 * Function qui extrait une ActivityLinkdata d'un Optional.
 * Retourne un Maybe qui émet l'activité si elle est présente, sinon complète.
 */
public final class UnwrapOptionalFunction extends FunctionReferenceImpl implements Function1<Optional<IActivityLinkdata>, Maybe<IActivityLinkdata>> {
    
    /**
     * The receiver must be an ActivityLinkDataRepository or invoke fails on the cast. The name and
     * signature strings only describe the target; the call goes through
     * access$unwrapOptionalActivity.
     */
    public UnwrapOptionalFunction(Object repository) {
        super(1, repository, ActivityLinkDataRepository.class, 
            "unwrapOptionalActivity", 
            "unwrapOptionalActivity(Ljava/util/Optional;)Lio/reactivex/Maybe;", 0);
    }

    @Override
    public final Maybe<IActivityLinkdata> invoke(Optional<IActivityLinkdata> activityOptional) {
        return ActivityLinkDataRepository.access$unwrapOptionalActivity(
            (ActivityLinkDataRepository) this.receiver, 
            activityOptional
        );
    }
}
