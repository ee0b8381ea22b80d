package com.torrodex.decathlonconnect.screens.splashscreen;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.torrodex.component.coredata.config.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import okhttp3.OkHttpClient;
import unnamed.AccountProvider;
import unnamed.AccountRequestsManager;
import unnamed.DataMapper;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseNotificationsManager;
import unnamed.DatabaseUserManager;
import unnamed.DeviceSyncTask;
import unnamed.EnvironmentConfig;
import unnamed.LinkdataRepository;
import unnamed.LinkdataService;
import unnamed.LoginViewModel;
import unnamed.PreferencesAppManager;
import unnamed.SdkHub;
import unnamed.UserInfoRepository;
import unnamed.UserMeasureSyncer;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenViewModelTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The login SDK as the application starts it
        SdkHub.getInstance().init(app, new EnvironmentConfig(Environment.PROD, "YOUR_CLIENT_ID", "decathlonconnect",
                "oauth/", "logout/", "YOUR_APP_ID", null));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Launcher with no account signed in: the splash routes to the login screen. */
    @Test
    public void noAccountGoesToLogin() {
        LoginViewModel login = KoinJavaComponent.get(LoginViewModel.class);
        AccountProvider account = new AccountProvider(app);
        DatabaseUserManager users = new DatabaseUserManager();
        DatabaseDeviceManager devices = new DatabaseDeviceManager();
        PreferencesAppManager preferences = new PreferencesAppManager(app, users, account);
        OkHttpClient client = new OkHttpClient();
        LinkdataRepository linkdata = new LinkdataRepository(new LinkdataService(app, client, new Gson()), account, client, new DataMapper());
        SplashscreenViewModel viewModel = new SplashscreenViewModel(app, login,
                new DeviceSyncTask(preferences, account, devices), new UserMeasureSyncer(users, linkdata),
                new UserInfoRepository(users, account, login), preferences, account, linkdata, devices,
                new DatabaseNotificationsManager(), users, new AccountRequestsManager(account, login));

        List<SplashscreenViewModel.ViewState> states = new ArrayList<>();
        viewModel.observe(new ResumedOwner(), state -> {
            states.add(state);
            return Unit.INSTANCE;
        });
        viewModel.onResumed();

        assertEquals(List.of(SplashscreenViewModel.ViewState.LOGIN), states);
    }

    private static final class ResumedOwner implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        ResumedOwner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
