/*
 * Keeps one FitDataModel, adds each received message to it, then notifies every registered
 * observer, in list order, with the updated model.
 */
package unnamed;

import java.util.ArrayList;

public class DataModelListener implements MessageListener {
	public FitDataModel dataModel;
	public ArrayList<DataModelObserver> listeners;

	public DataModelListener() {
		dataModel = new FitDataModel();
		listeners = new ArrayList<DataModelObserver>();
	}

	@Override
	public void onMesg(FitMessage mesg) {
		dataModel.addMessage(mesg);
		for(DataModelObserver listener : listeners)
			listener.onDataModelChanged(dataModel);
	}
}
