/*
 * Realm-persisted record keyed by id that keeps sportId as its label and a list of
 * DatabaseValueSport items. The constructor injects the Realm context when the instance is a
 * proxy, then installs an empty list. The Value helpers forward to the interface accessors, and
 * replaceItems works on that same list.
 */
package unnamed;

import io.realm.RealmList;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public class TaggedRealmObject extends RealmObject implements TaggedObjectAccessors {
	public RealmList<DatabaseValueSport> values;
	@PrimaryKey
	public String id;
	public String sportId;

	public TaggedRealmObject() {
		if (this instanceof RealmObjectProxy)
			((RealmObjectProxy) this).realm$injectObjectContext();
		setItems(new RealmList());
	}

	@Override
	public RealmList getItems() {
		return values;
	}

	@Override
	public void setItems(RealmList items) {
		this.values = items;
	}

	@Override
	public String getItemId() {
		return id;
	}

	@Override
	public void setItemId(String itemId) {
		this.id = itemId;
	}

	@Override
	public void setLabel(String label) {
		this.sportId = label;
	}

	@Override
	public String getLabel() {
		return sportId;
	}

	public final String getLabelValue() {
		return getLabel();
	}

	public final RealmList<DatabaseValueSport> getItemsValue() {
		return getItems();
	}

	public final void setItemIdValue(String value) {
		setItemId(value);
	}

	public final void setLabelValue(String value) {
		setLabel(value);
	}

	/**
	 * Clears the list before adding, so no earlier item survives a replace.
	 */
	public final void replaceItems(List<? extends DatabaseValueSport> values) {
		Intrinsics.checkNotNullParameter(values, "values");
		getItems().clear();
		getItems().addAll(values);
	}
}
