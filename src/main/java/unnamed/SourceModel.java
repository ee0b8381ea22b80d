/*
 * Keeps the page given at construction and returns that same instance from every call to create.
 */
package unnamed;

/**
 * Module of the single-day details page graph: hands the page to its presenter as the presenter's
 * view.
 */
public final class SourceModel {

    public final ResultModel view;

    public SourceModel(ResultModel view) {
        this.view = view;
    }

    public ResultModel create() {
        return view;
    }
}
