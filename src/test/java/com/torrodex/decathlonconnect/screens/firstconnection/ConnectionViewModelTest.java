/*
 * Checks where the terms check sends the user after login, by calling CguCheckObserver.onComplete
 * directly on a ConnectionViewModel whose only dependency is an AccountProvider. Every other
 * constructor argument is null, so this path must use only the stored answers. Both answers
 * accepted give BODY_SETUP; a refusal gives GDPR, clears the answers and resets the storage id.
 */
package com.torrodex.decathlonconnect.screens.firstconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountProvider;

@RunWith(RobolectricTestRunner.class)
public class ConnectionViewModelTest {

    /**
     * The same provider the view model reads, so answers set here decide the state it routes to.
     */
    private final AccountProvider account = new AccountProvider(RuntimeEnvironment.getApplication());
    // The terms step reads only the stored answers; what it routes to next comes from them too.
    private final ConnectionViewModel viewModel = new ConnectionViewModel(null, null, null, account,
            null, null, null, null, null, null, null, null);

    /** After login: terms accepted on this phone, body setup not done yet: the height screen is next. */
    @Test
    public void acceptedTermsGoOnToBodySetup() {
        account.setCguValidated(true);
        account.setPrivacyNoticeValidated(true);
        new CguCheckObserver(viewModel).onComplete();
        assertEquals(ConnectionViewModel.ViewState.BODY_SETUP, viewModel.state.getValue());
    }

    /** A stored refusal: the answers are cleared and the terms screen opens on a new entry. */
    @Test
    public void refusedTermsOpenTheTermsScreenAgain() {
        account.setCguValidated(false);
        account.setPrivacyNoticeValidated(true);
        new CguCheckObserver(viewModel).onComplete();
        assertEquals(ConnectionViewModel.ViewState.GDPR, viewModel.state.getValue());
        // After a refusal the storage id reads 0, so the terms screen starts on a new entry.
        assertEquals(0, viewModel.getCguStorageId());
        assertFalse(account.hasValidatedTerms());
    }
}
