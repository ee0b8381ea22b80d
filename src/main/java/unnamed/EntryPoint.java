package unnamed;

/**
 * The entry point a root AppComponent hands out (AppComponent.getEntryPoint).
 */
public interface EntryPoint {
}
