package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

public class NetworkConnectedController extends ConstraintController<NetworkState>
{
	public NetworkConnectedController(final Context context, final ConstraintsConfig constraintsConfig) {
		super(Trackers.getInstance(context, constraintsConfig).getNetworkStateTracker());
	}
	
	@Override
	public boolean meetsRequirements(final WorkSpec workSpec) {
		// This controller only applies to work specs whose required network type is exactly
		// CONNECTED.
		return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
	}
	
	@Override
	public boolean isConstrained(final NetworkState networkState) {
		// From API 26 the work is constrained when the network is disconnected or not validated.
		// Below 26, only disconnection constrains it.
		if (Build.VERSION.SDK_INT >= 26) {
			return !networkState.isConnected() || !networkState.isValidated();
		}
		return !networkState.isConnected();
	}
}
