/*
 * Chains a local save and a remote post into one Completable. The stored measures are loaded or
 * created, updated and saved, and then the weight is posted. Nothing runs until the Completable is
 * subscribed.
 */
package unnamed;

import io.reactivex.Completable;

/**
 * Saves the user's weight given at account setup: in the local user measures (grams), marking the
 * setup's weight step done, then posted to Linkdata as a weight measure.
 */
public class UpdateWeightMeasureUseCase {

    public final DatabaseUserManager databaseUserManager;
    public final AccountProvider accountProvider;
    public final LinkdataRepository linkdataRepository;

    public UpdateWeightMeasureUseCase(DatabaseUserManager databaseUserManager, AccountProvider accountProvider,
                                      LinkdataRepository linkdataRepository) {
        this.databaseUserManager = databaseUserManager;
        this.accountProvider = accountProvider;
        this.linkdataRepository = linkdataRepository;
    }

    public Completable execute(int weightInKg) {
        // Kilograms become grams as an int, so 70 gives 70000. The same gram value goes to the
        // local store and to the remote post.
        int weightInGrams = weightInKg * 1000;
        String ldid = accountProvider.getKey();
        Completable saveLocal = databaseUserManager.getUserMeasures(ldid)
                .defaultIfEmpty(newMeasures(ldid))
                .doOnSuccess(measures -> {
                    measures.writeWeight(weightInGrams);
                    databaseUserManager.saveUserMeasures(measures);
                    accountProvider.setWeightSetupCompleted(true);
                })
                .ignoreElement();
        // andThen subscribes to the post only after the local step completes. A failure while
        // loading or saving skips the post and fails the whole Completable.
        return saveLocal.andThen(linkdataRepository
                .postMeasureInt(SaveWeightUseCase.DATATYPE_WEIGHT, weightInGrams)
                .ignoreElement());
    }

    private static UserMeasures newMeasures(String ldid) {
        UserMeasures measures = new UserMeasures();
        measures.writeLdid(ldid);
        return measures;
    }
}
