package unnamed;

import java.util.List;

import lombok.Setter;

/**
 * Persisted object owning a list of sport values.
 */
public class TaggedRealmObject extends PersistedObject implements TaggedObjectAccessors {
	public ManagedList<DatabaseValueSport> items;
	@Setter public String itemId;
	@Setter public String label;

	public TaggedRealmObject() {
		// Proxy instances get their context injected before the list is set.
		if (this instanceof ProxyState)
			((ProxyState) this).injectContext();
		setItems(new ManagedList());
	}

	@Override
	public ManagedList getItems() {
		return items;
	}

	@Override
	public void setItems(ManagedList items) {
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

	public final ManagedList<DatabaseValueSport> getItemsValue() {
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
