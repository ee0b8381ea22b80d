package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class ActivityMonth extends BaseModel implements ActivityMonthProxy {

    public String name;
    public ManagedList<TaggedRealmObject> sports;

    public ActivityMonth() {
        if (this instanceof Initializable) {
            ((Initializable) this).initialize();
        }
        {
            realmSet$sports(new ManagedList<TaggedRealmObject>());
        }
    }

    @Override
    public ManagedList realmGet$sports() {
        return this.sports;
    }

    @Override
    public void realmSet$sports(ManagedList value) {
        this.sports = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    public final ManagedList<TaggedRealmObject> readSports() {
        return realmGet$sports();
    }

    public final String readName() {
        return realmGet$name();
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    public final void replaceSports(List<? extends TaggedRealmObject> sports) {
        Intrinsics.checkNotNullParameter(sports, "sports");
        this.readSports().clear();
        this.readSports().addAll(sports);
    }

    public final void applyName(String value) {
        this.realmSet$name(value);
    }
}
