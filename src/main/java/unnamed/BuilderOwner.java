/*
 * Exposes the SyncService that an implementer supplies as its data source.
 */
package unnamed;

public interface BuilderOwner {
  SyncService getDataSource();
}
