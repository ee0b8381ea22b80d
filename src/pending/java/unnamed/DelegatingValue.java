/*
 * Field wrapper that forwards reads to a FitFieldReader, mapping several getters onto differently
 * named reader methods. For example, the name comes from getStringValue and the score from
 * getComponentCount.
 */
package unnamed;

public class DelegatingValue extends FieldBase
{
    public FitFieldReader delegate;

    public DelegatingValue(FitFieldReader delegate)
    {
        this.delegate = delegate;
    }

    @Override public int getSize() { return delegate.getSize(); }
    public short getShortValue() { return delegate.getShortValue(); }
    public int getIntValue() { return delegate.getRawType(); }
    @Override public String getName() { return delegate.getStringValue(); }
    @Override public double getWeight() { return delegate.getScale(); }
    @Override public double getScore() { return delegate.getComponentCount(); }
    /**
     * Holds no indexed entries, so every index yields null.
     */
    @Override public FieldDefinition getValueAt(int input) { return null; }

    public DelegatingValue(DelegatingValue other)
    {
        super(other);
        delegate = other.delegate;
    }
}
