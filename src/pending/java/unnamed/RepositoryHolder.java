package unnamed;

public final class RepositoryHolder implements Holder {
    public final Repository repository;

    public RepositoryHolder(Repository repository) {
        // Rejects a null repository at construction.
        u44.g(repository, "repository");
        this.repository = repository;
    }
}
