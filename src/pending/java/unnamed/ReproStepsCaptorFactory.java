/*
 * Supplies the lazy holder behind reproStepsCaptor() with a captor built from the settings manager
 * and the shared ordered executor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ReproStepsCaptorFactory extends Lambda implements Function0 {
    public static final ReproStepsCaptorFactory INSTANCE = new ReproStepsCaptorFactory();

    public ReproStepsCaptorFactory() {
        super(0);
    }

    /**
     * Depends on the settings manager singleton, which must already exist.
     */
    @Override
    public final ReproStepsCaptor invoke() {
        // The settings manager is fetched and null-checked before the executor is requested.
        return new ReproStepsCaptor(InstabugServiceLocator.settingsManager(),
                InstabugServiceLocator.INSTANCE.orderedExecutor());
    }
}
