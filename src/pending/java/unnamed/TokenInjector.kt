package unnamed

internal class TokenInjector(qualifier: jc8?, parameter: Any?) : zb4 {
    /**
     * The lookup runs on first access to the value, not at construction.
     */
    val tokenContext: Lazy<LoginViewModel> = lazy(ec4.b()) {
        when (val component: zb4 = this) {
            is fc4 -> component.a()
            else -> component.b().d().c()
        }.e(LoginViewModel::class, qualifier) { m66.b(parameter) }
    }
}
