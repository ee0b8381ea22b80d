/*
 * Supplies the ModuleValue built by the held ModuleHolder, asking the holder again on every get().
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleValueProvider implements Provider3<ModuleValue> {
  public final ModuleHolder module;

  public ModuleValueProvider(ModuleHolder module) {
    this.module = module;
  }

  @Override
  public ModuleValue get() {
    return provideValue(module);
  }

  public static ModuleValueProvider create(ModuleHolder module) {
    return new ModuleValueProvider(module);
  }

  public static ModuleValue provideValue(ModuleHolder module) {
    // A null from provide() fails here with the given message instead of reaching callers.
    return Intrinsics.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
