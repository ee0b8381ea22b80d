/*
 * Two outcomes: onSuccess carries no data, and onError carries the exception that ended the
 * delete.
 */
package unnamed;

/**
 * Told how a delete on the health platform ended.
 */
public interface DeleteCallback {

    void onSuccess();

    void onError(Exception e);
}
