package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class PriorityItem extends BaseModel implements PriorityItemProxyInterface {
	public long priority;
	public String title;

	public ManagedList<DataSummary> items;

	public PriorityItem() {
		// Subclasses that are Initializable set up their state before the list is assigned.
		if (this instanceof Initializable) ((Initializable) this).initialize();
		// Every new item starts with an empty list, so getItems is not null after construction.
		setItems(new ManagedList<>());
	}

	public final void replaceItems(List<? extends DataSummary> values) {
		Intrinsics.checkNotNullParameter(values, "values");
		// Clearing first makes this a replacement; an empty values list leaves items empty.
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
	public ManagedList getItems() {
		return this.items;
	}

	@Override
	public void setItems(ManagedList items) {
		this.items = items;
	}

	/**
	 * The read and write methods go through the getters and setters, so overrides of those apply
	 * here too.
	 */
	public final long readPriority() {
		return getPriority();
	}

	public final String readTitle() {
		return getTitle();
	}

	public final ManagedList<DataSummary> readItems() {
		return getItems();
	}

	public final void writePriority(long priority) {
		setPriority(priority);
	}

	public final void writeTitle(String title) {
		setTitle(title);
	}
}
