package unnamed;

/**
 * Anything that can hand out the DataSource it reads from.
 */
public interface DataProvider
{
  /**
   * Return the provider data source
   *
   * @return {@link DataSource}
   */
  DataSource getDataSource();
}
