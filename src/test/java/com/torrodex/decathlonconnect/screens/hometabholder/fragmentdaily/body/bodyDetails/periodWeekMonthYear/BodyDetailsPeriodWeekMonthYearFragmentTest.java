package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodWeekMonthYear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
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
import unnamed.UserMeasures;

/**
 * The body details week, month and year pages show the weighings the body measures API holds for
 * the selected period, as their average in kilograms, beside the names of the measures.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyDetailsPeriodWeekMonthYearFragmentTest {

    private final MockWebServer server = new MockWebServer();
    private final OkHttpClient client = new OkHttpClient();
    /** The date and period the daily screens share, given back when the test ends. */
    private final Date sharedDate = SelectedDateHolder.getInstance().getDate();
    private final int sharedPeriod = HomePresenter.retryLimit;
    private final Calendar wednesday = Calendar.getInstance();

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

    /** The account's weighings as the body measures API holds them: date and grams. */
    /** In the app's form and in the server's. */
    private static final String[][] WEIGHINGS = {
            {"2026-02-25T08:00:00+0000", "70000.0"}, {"2026-03-02T08:00:00+0000", "72000.0"}, {"2026-03-04T08:00:00+00:00", "72600.0"}};

    /** The account's weighings measured between the request's dates, as the body measures API answers. */
    private static MockResponse weighingsAsked(RecordedRequest request) {
        String after = request.getRequestUrl().queryParameter("measured_at_after");
        String before = request.getRequestUrl().queryParameter("measured_at_before");
        StringBuilder found = new StringBuilder();
        for (String[] weighing : WEIGHINGS) {
            String day = weighing[0].substring(0, 19);
            if ((after == null || day.compareTo(after.substring(0, 19)) >= 0) && (before == null || day.compareTo(before.substring(0, 19)) <= 0)) {
                found.append(found.length() == 0 ? "" : ",").append("{\"id\":\"").append(day).append("\",\"name\":\"weight\",\"value\":")
                        .append(weighing[1]).append(",\"measured_at\":\"").append(weighing[0]).append("\"}");
            }
        }
        return new MockResponse().setBody("[" + found + "]");
    }

    /** Signed in with a height of 166 cm stored; the screen as the dashboard opens it, on 4 March 2026. */
    private HomeBodyDetailsActivity openScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        new AccountProvider(app).setAccountId("ldid-1");
        DatabaseUserInfo user = new DatabaseUserInfo();
        user.setId("ldid-1");
        new DatabaseUserManager().saveUserInfo(user);
        UserMeasures measures = new UserMeasures();
        measures.writeLdid("ldid-1");
        measures.writeHeight(166);
        new DatabaseUserManager().saveUserMeasures(measures);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return weighingsAsked(request);
            }
        });
        server.start();
        wednesday.set(2026, Calendar.MARCH, 4, 12, 0, 0);
        SelectedDateHolder.getInstance().setDate(wednesday.getTime());
        FirmwareServiceBinding.answerWithTheService();
        return Robolectric.buildActivity(HomeBodyDetailsActivity.class).setup().get();
    }

    /** Taps a period's tab; the page's presenter is the one the graph builds, over the local body measures server. */
    private BodyDetailsPeriodWeekMonthYearFragment openPeriod(HomeBodyDetailsActivity screen, int tab) {
        tap(screen.findViewById(tab));
        SelectedDateHolder.getInstance().setDate(wednesday.getTime());
        BodyDetailsPeriodWeekMonthYearFragment page = (BodyDetailsPeriodWeekMonthYearFragment) screen.currentFragment;
        Application app = RuntimeEnvironment.getApplication();
        AccountProvider account = new AccountProvider(app);
        DatabaseUserManager users = new DatabaseUserManager();
        LinkdataRepository linkdata = new LinkdataRepository(new LinkdataService(server.url("/").toString(),
                server.url("/body/").toString(), client, new Gson()), account, client, new DataMapper());
        BodyDetailsPeriodWeekMonthYearPresenter presenter = new BodyDetailsPeriodWeekMonthYearPresenter(app, linkdata, users, account,
                new PreferencesAppManager(app, users, account));
        page.presenter = presenter;
        presenter.attachView(page);
        presenter.setPeriod(page.getArguments().getInt("FRAGMENT_ARGUMENT_KEY_BODYPERIODTYPE"));
        presenter.setMeasureType(181);
        page.updateDate();
        return page;
    }

    /** A finger's tap at the middle of the view, given to the window as the screen receives it. */
    private static void tap(View view) {
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView figure(BodyDetailsPeriodWeekMonthYearFragment page, int indicator) {
        return page.requireView().findViewById(indicator)
                .findViewById(R.id.unitsspannabletextview_home_dailydetails_body_periodweekmonthyear_measure_value);
    }

    /** The page's weight and BMI and the dots drawn on the chart, once they read as expected (or after 6 s). */
    private static String shown(BodyDetailsPeriodWeekMonthYearFragment page, String expected) throws Exception {
        String shown = "";
        for (int i = 0; i < 300 && !shown.equals(expected); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            LineChart chart = page.bodyLineGraph.binding.chart;
            ILineDataSet points = chart.getData() == null ? null : chart.getData().getDataSetByLabel("POINTS", false);
            List<String> dots = new ArrayList<>();
            for (int p = 0; points != null && p < points.getEntryCount(); p++) {
                Entry dot = points.getEntryForIndex(p);
                if (dot.getX() >= chart.getXAxis().mAxisMinimum && dot.getX() <= chart.getXAxis().mAxisMaximum) {
                    dots.add(String.format(Locale.ROOT, "%.1f", dot.getY()));
                }
            }
            shown = (figure(page, R.id.weightIndicator).getText() + " | BMI " + figure(page, R.id.imcIndicator).getText()).replace(',', '.')
                    + " | dots " + dots;
        }
        return shown;
    }

    /**
     * The week's average weight and BMI (from the stored height), with the week's weighings on the
     * chart; the previous week shows its own.
     */
    @Test
    public void theWeekPageShowsTheAverageWeightOfTheWeek() throws Exception {
        HomeBodyDetailsActivity screen = openScreen();
        BodyDetailsPeriodWeekMonthYearFragment page = openPeriod(screen, R.id.button_details_period_week);

        // 72.3 kg over 1.66 m squared
        String thisWeek = "72.3 kg | BMI 26.2 | dots [72.0, 72.6]";
        assertEquals(thisWeek, shown(page, thisWeek));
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
        assertTrue(figure(page, R.id.weightIndicator).isShown() && weightIndicator.getWidth() > 0 && fatIndicator.getLeft() >= weightIndicator.getRight());

        // The previous week, from the date bar's arrow: its one weighing.
        tap(screen.findViewById(R.id.imageview_home_daily_date_prev));
        String lastWeek = "70.0 kg | BMI 25.4 | dots [70.0]";
        assertEquals(lastWeek, shown(page, lastWeek));
    }

    /** In pounds the week's dots keep the weighings' fractions of a kilogram: 72.0 and 72.6 kg. */
    @Test
    public void inPoundsTheWeekDotsKeepTheFractionsOfAKilogram() throws Exception {
        HomeBodyDetailsActivity screen = openScreen();
        Application app = RuntimeEnvironment.getApplication();
        new PreferencesAppManager(app, new DatabaseUserManager(), new AccountProvider(app)).setUnitSystem(1);
        BodyDetailsPeriodWeekMonthYearFragment page = openPeriod(screen, R.id.button_details_period_week);

        String expected = "159.4 lb | BMI 26.2 | dots [158.7, 160.1]";
        assertEquals(expected, shown(page, expected));
    }

    /** The year's chart has one dot a month: the month's average weight above its name. */
    @Test
    public void theYearChartShowsEachMonthsAverage() throws Exception {
        BodyDetailsPeriodWeekMonthYearFragment page = openPeriod(openScreen(), R.id.button_details_period_year);

        String expected = "71.5 kg | BMI 26.0 | dots [70.0, 72.3]";
        assertEquals(expected, shown(page, expected));
    }
}
