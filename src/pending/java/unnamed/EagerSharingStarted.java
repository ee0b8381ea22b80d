/*
 * Method a ignores the argument it is given and returns pm2.s applied to SharingCommand.START;
 * toString reports a fixed label.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingCommand;

// Starts sharing immediately and never stops it.
public final class EagerSharingStarted implements cw7 {

    @Override
    public Flow<SharingCommand> a(n88<Integer> scope) {
        return pm2.s(SharingCommand.START);
    }

    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }
}
