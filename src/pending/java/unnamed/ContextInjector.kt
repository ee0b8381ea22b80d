package unnamed

import android.content.Context

internal class ContextInjector(qualifier: jc8?, parameter: Any?) : zb4 {
    /**
     * The lookup runs on first access to the value, not at construction.
     */
    val packageContext: Lazy<Context> = lazy(ec4.b()) {
        when (val component: zb4 = this) {
            is fc4 -> component.a()
            else -> component.b().d().c()
        }.e(Context::class, qualifier) { m66.b(parameter) }
    }
}
