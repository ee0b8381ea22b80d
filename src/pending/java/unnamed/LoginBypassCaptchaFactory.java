package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Captcha bypass value holder; starts empty, and being a singleton, a value set later is seen by
 * every consumer.
 */
public final class LoginBypassCaptchaFactory extends Lambda<ValueHolder<String>> implements Function2<DependencyScope, InjectionParameters, ValueHolder<String>> {
    public static final LoginBypassCaptchaFactory INSTANCE = new LoginBypassCaptchaFactory();

    public LoginBypassCaptchaFactory() {
        super(2);
    }

    @Override
    public final ValueHolder<String> invoke(DependencyScope scope, InjectionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new ValueHolder<>(null);
    }
}
