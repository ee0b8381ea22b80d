/*
 * Lazily fetches the HttpLogBuffer from Koin on first read of sessionLogs and keeps it. The lookup
 * uses the component's scope when it is a KoinScopeComponent, otherwise the root scope, and
 * forwards qualifier and parameter.
 */
package unnamed

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import org.koin.mp.KoinPlatformTools

@OptIn(KoinInternalApi::class)
class SessionInjector(qualifier: Qualifier?, parameter: Any?) : KoinComponent {
    val sessionLogs: Lazy<HttpLogBuffer> = lazy(KoinPlatformTools.defaultLazyMode()) {
        when (val component: KoinComponent = this) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }.get(HttpLogBuffer::class, qualifier) { parametersOf(parameter) }
    }
}
