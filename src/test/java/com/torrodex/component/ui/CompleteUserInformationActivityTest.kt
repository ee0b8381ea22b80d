/*
 * These Robolectric tests run CompleteUserInformationActivity against an in-memory
 * LoginRepository. setUp saves a signed-in AuthState whose access token expires an hour ahead,
 * builds a DktLoginManager over that store and the fake server, and makes the manager the only
 * Koin definition, so anything that resolves it from Koin gets this one. Each test opens the
 * activity, drains the main looper and binds the view tree. It then checks the validation errors,
 * or the identity patch sent and the result the activity finishes with.
 */
package com.torrodex.component.ui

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
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AuthStateStore
import unnamed.CompleteUserInformationBinding
import unnamed.BirthDateCalendar
import unnamed.DktLoginManager
import unnamed.LoginRepository

@RunWith(RobolectricTestRunner::class)
class CompleteUserInformationActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Collects every IdentityPatchModel the activity submits, so the save test can demand exactly
     * one.
     */
    private val sent = mutableListOf<IdentityPatchModel>()

    /** The identity server: the member's stored identity has a first name only; updates are accepted. */
    private val identityServer = object : LoginRepository {
        // Records the patch and echoes its first name back as the updated identity. It returns the
        // response at once instead of suspending, and never uses the continuation.
        override fun loginWithCredentials(identityPatchModel: IdentityPatchModel, continuation: Continuation<IdentityResponse>): Any {
            sent.add(identityPatchModel)
            return IdentityResponse(identity = Identity(firstname = identityPatchModel.firstname))
        }

        // Gives only a first name, so last name, birth date and gender start empty and the form
        // must flag each of them.
        override fun fetchUserInfo(continuation: Continuation<IdentityResponse>): Any = IdentityResponse(identity = Identity(firstname = "Ana"))
    }

    @Before
    fun setUp() {
        val store = AuthStateStore(context)
        val configuration = AuthorizationServiceConfiguration(Uri.parse("https://issuer.example/authorize"), Uri.parse("https://issuer.example/token"))
        store.saveAuthState(AuthState(configuration))
        val request = TokenRequest.Builder(configuration, "client").setGrantType("authorization_code")
            .setAuthorizationCode("code").setRedirectUri(Uri.parse("app://oauth")).build()
        // The expiration time is now plus 3,600,000 ms (one hour), so the access token reads as
        // unexpired for the whole test.
        store.updateWithTokenResponse(
            TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken("access").setIdToken("id")
                .setRefreshToken("refresh").setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000).build(),
            null,
        )
        val manager = DktLoginManager(context, store, identityServer, AuthorizationService(context))
        stopKoin() // the Application of the manifest started the app's own
        // Koin holds only the manager, so resolving any other definition during these tests fails.
        startKoin { modules(module { single { manager } }) }
    }

    @After
    fun tearDown() {
        // Stops Koin so the next test's setUp starts with no context left from this one.
        stopKoin()
    }

    private fun open(): Pair<CompleteUserInformationActivity, CompleteUserInformationBinding> {
        val activity = Robolectric.buildActivity(CompleteUserInformationActivity::class.java).setup().get()
        // setup drives the activity through create, start and resume. Idling the main looper then
        // runs the work posted during startup before the form is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The inflated layout is the first child of the content frame, and the binding is rebuilt
        // from it.
        return activity to CompleteUserInformationBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    @Test
    fun theFormIsFilledFromTheMemberAndRequiresEveryMissingField() {
        val (activity, binding) = open()
        assertEquals("Ana", binding.firstNameEdit.text.toString())

        // Only the first name is filled in, so validation fails and each empty required field gets
        // the same "required" message.
        assertFalse(activity.validateForm())

        val required = activity.getString(R.string.completion_form_required_notempty)
        assertEquals(required, binding.lastNameLayout.error)
        assertEquals(required, binding.birthdateLayout.error)
        assertEquals(required, binding.genderErrorView.text.toString())
        assertFalse(binding.firstNameLayout.isErrorEnabled)
        // Choosing a gender clears its error
        binding.maleRadio.isChecked = true
        assertEquals("", binding.genderErrorView.text.toString())
    }

    @Test
    fun aCompleteFormIsSavedAndTheCallerAskedToRefresh() {
        val (activity, binding) = open()
        binding.lastNameEdit.setText("Diaz")
        BirthDateCalendar.setDate(1990, 4, 17)
        activity.updateBirthdateDisplay()
        binding.femaleRadio.isChecked = true

        binding.submitButton.performClick()
        // The click's posted work is idled through before the patch and the activity's result are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle()

        // single() also fails if the click sent no patch or more than one.
        val patch = sent.single()
        assertEquals("Diaz", patch.lastname)
        assertEquals("Ana", patch.firstname)
        assertEquals(Identity.Gender.FEMALE, patch.gender)
        assertTrue(activity.isFinishing)
        assertEquals(1989, shadowOf(activity).resultCode)
        // A missing extra reads as false, so this passes only if the activity put requiredRefresh
        // as true.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("requiredRefresh", false))
    }
}
