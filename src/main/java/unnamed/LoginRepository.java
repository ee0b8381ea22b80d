/*
 * Declares two asynchronous identity calls: logging in with an IdentityPatchModel, and fetching
 * the current user. Each delivers an IdentityResponse through the Kotlin Continuation it is given.
 */
package unnamed;

import com.torrodex.component.data.member.model.IdentityPatchModel;
import com.torrodex.component.data.member.model.IdentityResponse;

import kotlin.coroutines.Continuation;

public interface LoginRepository {
    Object loginWithCredentials(IdentityPatchModel identityPatchModel, Continuation<? super IdentityResponse> continuation);

    Object fetchUserInfo(Continuation<? super IdentityResponse> continuation);
}
