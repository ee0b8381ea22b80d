/*
 * Callbacks a view implements to show errors and to show or hide loading.
 */
package unnamed;

public interface ViewContract extends ViewContract2 {

    void showErrorCode(int messageId);

    void showErrorMessage(String errorMessage);

    void hideLoading();

    void showLoading();
}
