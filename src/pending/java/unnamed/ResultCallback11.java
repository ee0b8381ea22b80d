package unnamed;

/**
 * Single-method callback; each implementation receives one CadenceZoneMesg per onResult call.
 */
public interface ResultCallback11 {
    void onResult(CadenceZoneMesg object);
}
