/*
 * A Realm-stored record that holds a priority number, a title and a list of DataSummary entries.
 * Plain getters and setters implement the proxy interface, and the final read and write methods
 * route through them rather than the fields.
 */
package unnamed;

import io.realm.RealmList;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class PriorityItem extends RealmObject implements PriorityItemProxyInterface {
	public long priority;
	public String title;

	public RealmList<DataSummary> items;

	public PriorityItem() {
		// Subclasses that are ManagedObject set up their state before the list is assigned.
		if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
		// Starting with an empty list means replaceItems can call clear and addAll on a freshly
		// built object.
		setItems(new RealmList<>());
	}

	/**
	 * Clearing before adding makes the list equal to values, so passing an empty list leaves no
	 * items.
	 */
	public final void replaceItems(List<? extends DataSummary> values) {
		Intrinsics.checkNotNullParameter(values, "values");
		getItems().clear();
		getItems().addAll(values);
	}

	@Override
	public long getPriority() {
		return this.priority;
	}

	@Override
	public void setPriority(long priority) {
		this.priority = priority;
	}

	@Override
	public String getTitle() {
		return this.title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public RealmList getItems() {
		return this.items;
	}

	@Override
	public void setItems(RealmList items) {
		this.items = items;
	}

	/**
	 * Calling the getter instead of reading the field means any subclass override of getPriority
	 * supplies the value.
	 */
	public final long readPriority() {
		return getPriority();
	}

	public final String readTitle() {
		return getTitle();
	}

	public final RealmList<DataSummary> readItems() {
		return getItems();
	}

	public final void writePriority(long priority) {
		setPriority(priority);
	}

	public final void writeTitle(String title) {
		setTitle(title);
	}
}
