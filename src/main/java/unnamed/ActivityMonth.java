/*
 * Realm model for one month of activity, keyed by yearMonthId and holding a list of
 * TaggedRealmObject sports. The name getter and setter read and write yearMonthId. The read, apply
 * and replace helpers go through the realmGet$ and realmSet$ accessors rather than the fields, so
 * a proxy subclass that overrides those accessors handles the values.
 */
package unnamed;

import io.realm.RealmList;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class ActivityMonth extends RealmObject implements ActivityMonthProxy {

    @PrimaryKey
    public String yearMonthId;
    public RealmList<TaggedRealmObject> sports;

    public ActivityMonth() {
        // Only proxy instances get an object context injected; a plain new ActivityMonth skips
        // this and just receives the empty list below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        {
            realmSet$sports(new RealmList<TaggedRealmObject>());
        }
    }

    @Override
    public RealmList realmGet$sports() {
        return this.sports;
    }

    @Override
    public void realmSet$sports(RealmList value) {
        this.sports = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.yearMonthId = value;
    }

    public final RealmList<TaggedRealmObject> readSports() {
        return realmGet$sports();
    }

    public final String readName() {
        return realmGet$name();
    }

    @Override
    public String realmGet$name() {
        return this.yearMonthId;
    }

    public final void replaceSports(List<? extends TaggedRealmObject> sports) {
        Intrinsics.checkNotNullParameter(sports, "sports");
        // Clears and refills the existing list in place instead of pointing sports at a new list.
        this.readSports().clear();
        this.readSports().addAll(sports);
    }

    public final void applyName(String value) {
        this.realmSet$name(value);
    }
}
