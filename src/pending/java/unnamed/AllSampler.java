/*
 * A sampler that accepts every span and ignores its argument.
 */
package unnamed;

/**
 * Sample everything.
 */
 public class AllSampler extends Sampler{
    @Override
    public boolean sample(TimedSpan context) {
        return true;
    }

    @Override
    public String toString() {
        return "AllSampler { sample=true }";
    }
}
