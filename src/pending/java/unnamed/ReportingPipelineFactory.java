/*
 * Function object whose invoke returns a new ReportingPipeline built from the service locator's
 * core store and repro steps captor, both fetched at call time.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ReportingPipelineFactory extends Lambda implements Function0 {
    public static final ReportingPipelineFactory INSTANCE = new ReportingPipelineFactory();

    public ReportingPipelineFactory() {
        super(0);
    }

    @Override
    public final ReportingPipeline invoke() {
        return new ReportingPipeline(InstabugServiceLocator.coreStore(),
                InstabugServiceLocator.reproStepsCaptor());
    }
}
