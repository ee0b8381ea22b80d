/*
 * Provider factory whose get returns ApiModule.provide's String after passing it through
 * NullChecks2.checkNotNull with a null-result message. create and checkedProvide are static, so
 * callers can use them without keeping an instance.
 */
package unnamed;

public final class ModuleProvider2 implements ProvisionFactory<String> {
    public final ApiModule module;

    public ModuleProvider2(ApiModule module) {
        this.module = module;
    }

    public static ModuleProvider2 create(ApiModule module) {
        return new ModuleProvider2(module);
    }

    public static String checkedProvide(ApiModule module) {
        return NullChecks2.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return checkedProvide(this.module);
    }
}
