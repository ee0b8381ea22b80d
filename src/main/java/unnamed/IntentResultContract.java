/*
 * Adapts an already built Intent to the androidx activity result API. The caller's Intent is
 * launched unchanged, and the result code and data that come back are wrapped into an
 * ActivityResult.
 */
package unnamed;



import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

public final class IntentResultContract extends ActivityResultContract<Intent, ActivityResult> {

    public static final Companion Companion = new Companion(null);

    @Override
    public Intent createIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The null check labels this argument "input", the name the contract gives to the launch
        // value.
        Intrinsics.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public ActivityResult parseResult(int i, Intent intent) {
        // Every result code, cancel included, is wrapped as it is; the intent can be null when the
        // launched activity returned no data.
        return new ActivityResult(i, intent);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
