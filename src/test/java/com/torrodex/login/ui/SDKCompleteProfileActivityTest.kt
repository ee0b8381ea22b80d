/*
 * Checks the complete-profile screen. Saving an empty form flags every field and sends nothing,
 * and the name watchers raise and clear errors as text changes. A full form is sent once, and the
 * screen then finishes with the sent values. The profile view model runs on a real DktLoginManager
 * with a stored auth state and a fake identity server that records every patch, wired into a fresh
 * Koin container before each test.
 */
package com.torrodex.login.ui

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import com.torrodex.component.data.member.model.Identity
import com.torrodex.component.data.member.model.IdentityPatchModel
import com.torrodex.component.data.member.model.IdentityResponse
import com.torrodex.decathlonconnect.R
import kotlin.coroutines.Continuation
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AuthStateStore
import unnamed.BirthDateCalendar
import unnamed.DktLoginManager
import unnamed.LoginRepository
import unnamed.ProfileBinding
import unnamed.ProfileViewModel

@RunWith(RobolectricTestRunner::class)
class SDKCompleteProfileActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Patches received by the fake server, in order. Each test gets an empty list because JUnit
     * builds a new instance per test.
     */
    private val sent = mutableListOf<IdentityPatchModel>()

    /** The identity server: an identity with nothing filled in, and every update accepted. */
    private val identityServer = object : LoginRepository {
        // Written against Java's view of suspend functions, with a trailing Continuation;
        // returning the value itself completes the call at once. It records the patch and echoes
        // its names back in the identity.
        override fun loginWithCredentials(identityPatchModel: IdentityPatchModel, continuation: Continuation<IdentityResponse>): Any {
            sent.add(identityPatchModel)
            return IdentityResponse(identity = Identity(firstname = identityPatchModel.firstname, lastname = identityPatchModel.lastname))
        }

        // The fetched identity has every field unset, which is why the form opens empty.
        override fun fetchUserInfo(continuation: Continuation<IdentityResponse>): Any = IdentityResponse(identity = Identity())
    }

    @Before
    fun setUp() {
        // The store gets an auth state for an issuer's authorize and token endpoints. It then gets
        // a token response with access, ID and refresh tokens, and the access token expires one
        // hour (3_600_000 ms) from now, so the manager starts with a current login.
        val store = AuthStateStore(context)
        val configuration = AuthorizationServiceConfiguration(Uri.parse("https://issuer.example/authorize"), Uri.parse("https://issuer.example/token"))
        store.saveAuthState(AuthState(configuration))
        val request = TokenRequest.Builder(configuration, "client").setGrantType("authorization_code")
            .setAuthorizationCode("code").setRedirectUri(Uri.parse("app://oauth")).build()
        store.updateWithTokenResponse(
            TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken("access").setIdToken("id")
                .setRefreshToken("refresh").setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000).build(),
            null,
        )
        // The manager gets the fake server as its repository, so identity fetches and updates go
        // to it.
        val manager = DktLoginManager(context, store, identityServer, AuthorizationService(context))
        stopKoin() // the Application of the manifest started the app's own
        // Only the profile view model is registered, built on this manager, so the activity's view
        // model talks to the fake server.
        startKoin { modules(module { viewModel { ProfileViewModel(manager) } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds and starts the activity and idles the main looper so the initial fetch settles. It
     * then binds the layout root, the first child of the content frame.
     */
    private fun open(): Pair<Activity, ProfileBinding> {
        val activity = Robolectric.buildActivity(SDKCompleteProfileActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to ProfileBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    @Test
    fun savingAnEmptyFormFlagsEveryMissingFieldAndSendsNothing() {
        val (activity, binding) = open()

        binding.saveButton.performClick()
        // Idling lets posted validation or save work run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        val required = activity.getString(R.string.dkt_login_required)
        assertEquals(required, binding.familyNameLayout.error)
        assertEquals(required, binding.firstNameLayout.error)
        assertEquals(required, binding.birthDateLayout.error)
        assertEquals(required, binding.genderError.text.toString())
        // No patch reached the server and the screen stays open.
        assertTrue(sent.isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun nameWatchersClearTheErrorOnInputAndRaiseItWhenTheFocusedFieldIsEmptied() {
        val (activity, binding) = open()
        // Saving first turns on the required errors that the watchers then act on.
        binding.saveButton.performClick()

        // The watcher reacts only on the focused field, so focus is requested before typing.
        binding.firstNameInput.requestFocus()
        binding.firstNameInput.setText("Ana")
        // Typing a name turns the error off entirely, not just its text.
        assertFalse(binding.firstNameLayout.isErrorEnabled)
        binding.firstNameInput.setText("")
        assertEquals(activity.getString(R.string.dkt_login_required), binding.firstNameLayout.error)
        // A field without focus is left alone
        binding.familyNameInput.setText("Diaz")
        // The family name field never had focus, so its error stays enabled although it now has
        // text.
        assertTrue(binding.familyNameLayout.isErrorEnabled)
    }

    @Test
    fun aCompleteFormIsSentAndTheScreenClosesWithTheSentValues() {
        val (activity, binding) = open()
        binding.familyNameInput.setText("Diaz")
        binding.firstNameInput.setText("Ana")
        // The same calendar formats the input text and supplies the expected birth date below, so
        // the check does not depend on the display format.
        BirthDateCalendar.setDate(1990, 4, 17)
        binding.birthDateInput.setText(BirthDateCalendar.format(activity))
        binding.femaleButton.isChecked = true

        binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single fails unless exactly one patch was sent.
        val patch = sent.single()
        assertEquals("Ana", patch.firstname)
        assertEquals("Diaz", patch.lastname)
        assertEquals(Identity.Gender.FEMALE, patch.gender)
        assertEquals(BirthDateCalendar.calendar.time, patch.birthdate)
        // The screen finishes with RESULT_OK and returns the sent patch under
        // COMPLETE_PROFILE_UPDATED_VALUES.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(patch, shadowOf(activity).resultIntent.getParcelableExtra<IdentityPatchModel>(SDKCompleteProfileActivity.COMPLETE_PROFILE_UPDATED_VALUES))
    }
}
