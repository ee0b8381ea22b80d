package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ReproStepsCaptorFactory extends Lambda implements Action3 {
    public static final ReproStepsCaptorFactory INSTANCE = new ReproStepsCaptorFactory();

    public ReproStepsCaptorFactory() {
        super(0);
    }

    /**
     * Depends on the settings manager singleton, which must already exist.
     */
    @Override
    public final ReproStepsCaptor create() {
        return new ReproStepsCaptor(InstabugServiceLocator.settingsManager(),
                InstabugServiceLocator.INSTANCE.orderedExecutor());
    }
}
