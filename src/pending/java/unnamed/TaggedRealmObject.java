package unnamed;

import io.realm.RealmList;

import io.realm.RealmObject;

import java.util.List;

import lombok.Setter;

/**
 * Persisted object owning a list of sport values.
 */
public class TaggedRealmObject extends RealmObject implements TaggedObjectAccessors {
	public RealmList<DatabaseValueSport> items;
	@Setter public String itemId;
	@Setter public String label;

	public TaggedRealmObject() {
		// Proxy instances get their context injected before the list is set.
		if (this instanceof ManagedObject)
			((ManagedObject) this).injectObjectContext();
		setItems(new RealmList());
	}

	@Override
	public RealmList getItems() {
		return items;
	}

	@Override
	public void setItems(RealmList items) {
		this.items = items;
	}

	@Override
	public String getItemId() {
		return itemId;
	}

	@Override
	public String getLabel() {
		return label;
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
	 * Replaces the contents in place rather than swapping the list, so the managed list instance
	 * is kept.
	 */
	public final void replaceItems(List<? extends DatabaseValueSport> values) {
		NullChecks.checkParameter(values, "values");
		getItems().clear();
		getItems().addAll(values);
	}
}
