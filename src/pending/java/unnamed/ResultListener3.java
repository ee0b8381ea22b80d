package unnamed;

public interface ResultListener3
{
    /**
     * Receives a ResultData result each time it is invoked.
     */
    void onResult(final ResultData result);
}
