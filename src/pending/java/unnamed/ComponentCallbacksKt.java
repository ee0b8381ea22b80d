/*
 * Resolves a component's scope by checking, in order, whether it owns a scope, provides one, or
 * holds a Koin app; otherwise it falls back to r73.a's Koin scope. The first matching type wins.
 */
package unnamed;

import android.content.ComponentCallbacks;

/*
 * Resolve current Scope associated to ComponentCallbacks
 */
public final class ComponentCallbacksKt {
   
   public static final oh7 getScope(ComponentCallbacks componentCallbacks) {
      Intrinsics.g(componentCallbacks, "<this>");
      return componentCallbacks instanceof KoinScopeOwner ? ((KoinScopeOwner) componentCallbacks).getScope() : componentCallbacks instanceof ScopeProvider ? ((ScopeProvider) componentCallbacks).getScope() : componentCallbacks instanceof KoinComponentHolder ? ((KoinComponentHolder) componentCallbacks).getKoinApp().getKoin().getScope() : r73.a.get().getKoin().getScope();
   }
}
