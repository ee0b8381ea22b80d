package unnamed;

// Resumes the continuation with Unit once invoked.
public final class ContinuationResumer extends d74 {
    public final e01<k49> continuation;

    public ContinuationResumer(e01<? super k49> continuation) {
        this.continuation = (e01<k49>) continuation;
    }

    @Override
    public void C(Throwable th) {
        e01<k49> target = this.continuation;
        u77.a companion = u77.b;
        // Always resumes successfully, even when C gets a non-null cause.
        target.i(u77.b(k49.a));
    }

    @Override
    public Object invoke(Object o) {
        // Reaching here as a function means the argument must be a Throwable or null, or the cast
        // fails.
        C((Throwable) o);
        return k49.a;
    }
}
