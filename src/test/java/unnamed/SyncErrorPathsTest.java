/*
 * Feeds failing Completables and Maybes to the sync's error handlers through onErrorResumeNext,
 * using each handler's invoke as the resume function, and checks which errors are swallowed,
 * passed on or replaced.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.torrodex.decathlonconnect.dependencies.location.NoLocationFoundException;
import com.torrodex.decathlonconnect.dependencies.synchronisationModule.throwables.SynchronizationException;

import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Error paths of the sync: a missing phone location does not stop it, an authorization failure
 * ends it as NOT_AUTHORIZED.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncErrorPathsTest {

    @Test
    public void aMissingLocationIsSkippedButOtherLocationErrorsFailTheSync() {
        Completable.error(new NoLocationFoundException("no fix"))
                .onErrorResumeNext(LocationErrorHandler.INSTANCE::invoke)
                .test()
                .assertComplete();

        IllegalStateException failure = new IllegalStateException("gps off");
        // assertError(failure) compares with equals, which for this exception is identity, so the
        // handler must hand back this very instance, not a wrapper around it.
        Completable.error(failure)
                .onErrorResumeNext(LocationErrorHandler.INSTANCE::invoke)
                .test()
                .assertError(failure);
    }

    @Test
    public void anAuthorizationFailureEndsTheSyncAsNotAuthorized() {
        // Only this one RuntimeException is tried, so the test does not show how the mapper treats
        // other errors.
        TestObserver<Void> observer = Completable.error(new RuntimeException("401"))
                .onErrorResumeNext(NotAuthorizedMapper.INSTANCE::invoke)
                .test();

        observer.assertError(SynchronizationException.class);
        // assertError checks the class only; the cast reads the error field of the first error to
        // pin NOT_AUTHORIZED.
        assertEquals(SynchronizationException.Error.NOT_AUTHORIZED,
                ((SynchronizationException) observer.errors().get(0)).error);
    }

    /** Firmware id lookup: a failed fetch fails the sync only when it is to be retried. */
    @Test
    public void aFailedFirmwareLookupIsPassedOnOnlyWhenRetried() {
        IllegalStateException failure = new IllegalStateException("offline");
        // The constructor flag alone decides: true passes the same error on, and false turns it
        // into an empty completion.
        io.reactivex.Maybe.<LinkdataRequestManager.LinkdataRequestResult>error(failure)
                .onErrorResumeNext(new FallbackRecovery(true)::invoke)
                .test()
                .assertError(failure);
        io.reactivex.Maybe.<LinkdataRequestManager.LinkdataRequestResult>error(failure)
                .onErrorResumeNext(new FallbackRecovery(false)::invoke)
                .test()
                .assertComplete()
                .assertNoValues();
    }
}
