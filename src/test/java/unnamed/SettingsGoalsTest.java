/*
 * Checks goal handling for the settings on top of a fresh Realm store. One test has GoalsHelper
 * save a goal and read back the goal in force; the other has MeasureMapper copy a server goal into
 * local measures.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureGoal;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Date;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsGoalsTest {

    /**
     * Created with the test instance, before setUp, but only used after Realm.init has run there.
     */
    private final DatabaseUserManager store = new DatabaseUserManager();

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        // A uniquely named database per test keeps stored measures and goals from passing between
        // tests.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
    }

    /** Settings: the activity goal saved from the settings is the goal in force afterwards, also for an account with no measures yet. */
    @Test
    public void savedActivityGoalIsTheGoalInForce() {
        AccountProvider account = new AccountProvider(RuntimeEnvironment.getApplication());
        account.setUserProfile("ldid-1");
        GoalsHelper goals = new GoalsHelper(store, account);
        GoalData distance = new GoalData(GOAL_TYPE.DISTANCE);
        distance.setValue(12);

        // blockingAwait waits for the save to finish, so the read below sees it; nothing is stored
        // for the account beforehand.
        goals.syncGoals(distance).blockingAwait();

        // Asks for the goal in force at the current moment.
        GoalData current = goals.getCurrentGoal(new Date());
        assertEquals(GOAL_TYPE.DISTANCE, current.getGoalType());
        assertEquals(12, current.getValue());
    }

    /** Settings: a goal read from the server is kept in the stored measures under its datatype (210 = sleep objective). */
    @Test
    public void serverGoalLandsInStoredMeasures() {
        UserMeasures local = new UserMeasures();
        MeasureGoal sleepGoal = new MeasureGoal();
        sleepGoal.setDatatype("/v2/datatypes/210");
        sleepGoal.setGoal(30600);

        MeasureMapper.mapGoal(local, sleepGoal);

        assertEquals(30600, local.readSleepObjective());
    }
}
