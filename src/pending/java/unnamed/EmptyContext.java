/*
 * Provides a single shared, stateless FlowableSubscription. It implements every CoroutineContext
 * operation by forwarding to DefaultImpls with itself as the receiver, so INSTANCE can be reused
 * everywhere.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements FlowableSubscription {
    public static final EmptyContext INSTANCE;
    
    static {
        // Created once, when the class is initialized.
        INSTANCE = new EmptyContext();
    }
    
    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        // Each override passes this instance along, so the results depend entirely on
        // DefaultImpls.
        return DefaultImpls.fold(this, r, function2);
    }
    
    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> singleton) {
        return DefaultImpls.get(this, singleton);
    }
    
    @Override
    public CoroutineContext.Key<?> getKey() {
        return DefaultImpls.getKey(this);
    }
    
    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> singleton) {
        return DefaultImpls.minusKey(this, singleton);
    }
    
    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return DefaultImpls.plus(this, context);
    }
}
