package unnamed;

import kotlin.coroutines.Continuation;
import com.torrodex.login.data.model.IdentityPatchModel;
import com.torrodex.login.data.model.IdentityResponse;

/**
 * Suspend-style calls: each takes a Continuation and produces an IdentityResponse.
 */
public interface LoginRepository {
    Object loginWithCredentials(IdentityPatchModel identityPatchModel, Continuation<? super IdentityResponse> continuation);

    Object fetchUserInfo(Continuation<? super IdentityResponse> continuation);
}
