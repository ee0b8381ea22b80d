/*
 * Stores a user activity goal in a fresh Realm and checks the step objective that the settings
 * factory builds from it for a ProductSettingsOnCoach100.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;

import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach100;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductSettingsFactoryTest {

    /**
     * Each call initialises Realm with a new randomly named database, so the two calls never see
     * each other's measures. The goal is stored for the same ldid the account profile is set to,
     * and the factory is called with null for its other inputs.
     */
    private static int stepObjectiveFor(GOAL_TYPE goalType, long goalValue) {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        AccountProvider accountProvider = new AccountProvider(RuntimeEnvironment.getApplication());
        accountProvider.setUserProfile("ldid-1");
        DatabaseUserManager databaseUserManager = new DatabaseUserManager();
        UserMeasures measures = new UserMeasures();
        measures.writeLdid("ldid-1");
        measures.writeActivityGoalId(goalType.getCode());
        measures.writeActivityGoalValue(goalValue);
        databaseUserManager.saveUserMeasures(measures);

        ProductSettingsOnCoach100 settings = (ProductSettingsOnCoach100) ProductSettingsFactory.buildProductSettings(
                new ProductSettingsOnCoach100(), null, databaseUserManager, accountProvider, null);
        return settings.getStepObjective();
    }

    /** Sync of an ONcoach 100: the stored step goal is sent; any other goal type sends the default step goal. */
    @Test
    public void onCoach100TakesOnlyAStepGoal() {
        assertEquals(8000, stepObjectiveFor(GOAL_TYPE.STEPS, 8000));
        // A distance goal of 12 is not used as a step count.
        assertEquals(GOAL_TYPE.STEPS.getDefaultValue(), stepObjectiveFor(GOAL_TYPE.DISTANCE, 12));
    }
}
