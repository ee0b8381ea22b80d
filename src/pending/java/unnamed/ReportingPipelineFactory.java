package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Builds the reporting pipeline from the shared core store and the repro steps captor.
 */
public final class ReportingPipelineFactory extends Lambda implements Action3 {
    public static final ReportingPipelineFactory INSTANCE = new ReportingPipelineFactory();

    public ReportingPipelineFactory() {
        super(0);
    }

    @Override
    public final ReportingPipeline create() {
        return new ReportingPipeline(InstabugServiceLocator.coreStore(),
                InstabugServiceLocator.reproStepsCaptor());
    }
}
