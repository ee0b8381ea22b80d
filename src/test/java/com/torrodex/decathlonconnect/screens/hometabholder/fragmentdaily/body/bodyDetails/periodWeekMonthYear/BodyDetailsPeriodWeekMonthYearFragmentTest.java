package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodWeekMonthYear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.HomeBodyDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.AccountProvider;
import unnamed.DataMapper;
import unnamed.DatabaseUserInfo;
import unnamed.DatabaseUserManager;
import unnamed.HomePresenter;
import unnamed.LinkdataRepository;
import unnamed.LinkdataService;
import unnamed.PreferencesAppManager;
import unnamed.SelectedDateHolder;

/**
 * The body details week page shows the weighings the body measures API holds for the
 * selected week, as their average in kilograms, beside the names of the measures.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyDetailsPeriodWeekMonthYearFragmentTest {

    private final MockWebServer server = new MockWebServer();
    private final OkHttpClient client = new OkHttpClient();
    /** The date and period the daily screens share, given back when the test ends. */
    private final Date sharedDate = SelectedDateHolder.getInstance().getDate();
    private final int sharedPeriod = HomePresenter.retryLimit;

    @After
    public void tearDown() throws Exception {
        // The page also asks for the weighings before and after the week: those calls end before the server stops
        for (int i = 0; i < 500 && client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.shutdown();
        SelectedDateHolder.getInstance().setDate(sharedDate);
        HomePresenter.setRetryLimit(sharedPeriod);
    }

    @Test
    public void theWeekPageShowsTheAverageWeightOfTheWeek() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        AccountProvider account = new AccountProvider(app);
        account.setAccountId("ldid-1");
        DatabaseUserManager users = new DatabaseUserManager();
        DatabaseUserInfo user = new DatabaseUserInfo();
        user.setId("ldid-1");
        users.saveUserInfo(user);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The week's weighings (in the app's form and in the server's); nothing before or after it.
                boolean week = request.getRequestUrl().queryParameter("measured_at_after") != null
                        && request.getRequestUrl().queryParameter("measured_at_before") != null;
                return new MockResponse().setBody(week
                        ? "[{\"id\":\"w-1\",\"name\":\"weight\",\"value\":72000.0,\"measured_at\":\"2026-03-02T08:00:00+0000\"},"
                        + "{\"id\":\"w-2\",\"name\":\"weight\",\"value\":72600.0,\"measured_at\":\"2026-03-04T08:00:00+00:00\"}]"
                        : "[]");
            }
        });
        server.start();
        Calendar wednesday = Calendar.getInstance();
        wednesday.set(2026, Calendar.MARCH, 4, 12, 0, 0);
        SelectedDateHolder.getInstance().setDate(wednesday.getTime());

        // The body details screen as the dashboard opens it, on its week tab.
        FirmwareServiceBinding.answerWithTheService();
        HomeBodyDetailsActivity screen = Robolectric.buildActivity(HomeBodyDetailsActivity.class).setup().get();
        View weekTab = screen.findViewById(R.id.button_details_period_week);
        assertTrue(weekTab.isShown() && weekTab.getWidth() > 0 && weekTab.getHeight() > 0);
        weekTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectedDateHolder.getInstance().setDate(wednesday.getTime());
        BodyDetailsPeriodWeekMonthYearFragment page = (BodyDetailsPeriodWeekMonthYearFragment) screen.currentFragment;
        // The page's presenter as the graph builds it, over a local body measures server.
        LinkdataRepository linkdata = new LinkdataRepository(new LinkdataService(server.url("/").toString(),
                server.url("/body/").toString(), client, new Gson()), account, client, new DataMapper());
        BodyDetailsPeriodWeekMonthYearPresenter presenter = new BodyDetailsPeriodWeekMonthYearPresenter(app, linkdata, users, account,
                new PreferencesAppManager(app, users, account));
        page.presenter = presenter;
        presenter.attachView(page);
        presenter.setPeriod(2);
        presenter.setMeasureType(181);
        page.updateDate();

        TextView weight = page.requireView().findViewById(R.id.weightIndicator)
                .findViewById(R.id.unitsspannabletextview_home_dailydetails_body_periodweekmonthyear_measure_value);
        for (int i = 0; i < 300 && !weight.getText().toString().contains("72"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(String.format(Locale.ROOT, "%.1f kg", (72.0 + 72.6) / 2), weight.getText().toString().replace(',', '.'));
        // each measure is labelled with its name
        String[] labels = new String[5];
        int[] indicators = {R.id.weightIndicator, R.id.fatIndicator, R.id.muscleIndicator, R.id.waterIndicator, R.id.boneIndicator};
        for (int i = 0; i < indicators.length; i++) {
            labels[i] = ((TextView) page.requireView().findViewById(indicators[i])
                    .findViewById(R.id.textview_home_dailydetails_body_periodweekmonthyear_value_title)).getText().toString();
        }
        assertEquals("[Weight, Fat, Muscle, Water, Bone]", Arrays.toString(labels));
        // The week's figures stand side by side below the date bar.
        View weightIndicator = page.requireView().findViewById(R.id.weightIndicator);
        View fatIndicator = page.requireView().findViewById(R.id.fatIndicator);
        assertTrue(weight.isShown() && weightIndicator.getWidth() > 0 && fatIndicator.getLeft() >= weightIndicator.getRight());
    }
}
