/*
 * Singleton reached through getInstance. init copies the environment config into ThemeProvider and
 * LoginConfig, then registers the data, auth and login Koin modules. It starts Koin on the first
 * call and adds to the running instance otherwise.
 */
package unnamed

import android.app.Application
import com.torrodex.login.config.VitaminTheme
import java.util.Locale
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * Entry point of the login module: stores the app's environment and client registration, and
 * loads the login modules in Koin (KoinModules: manager, AppAuth service, tracker, captcha bypass
 * holder, auth state; here: identity API client, auth preferences, login and profile view models).
 */
class SdkHub private constructor() {

    private val loginModule = module {
        // Koin builds singles lazily, so the environment is read when the repository is first
        // resolved, with a slash appended to form the base URL.
        single<LoginRepository> { IdentityRepository(LoginSettings.environment().env + "/") }
        single { AuthPreferences(get()) }
        // Declared as single, not viewModel, so one LoginViewModel lives for the whole Koin
        // context, while ProfileViewModel is scoped to its owner.
        single { LoginViewModel(androidApplication()) }
        viewModel { ProfileViewModel(get()) }
    }

    fun init(application: Application, config: EnvironmentConfig) {
        ThemeProvider.INSTANCE.setEnvironment(config.environment)
        // A null locale in the config falls back to the device default.
        ThemeProvider.INSTANCE.setAppLocale(config.locale ?: Locale.getDefault())
        ThemeProvider.INSTANCE.setVitaminTheme(VitaminTheme.VITAMIN)
        ThemeProvider.INSTANCE.setClientId(config.clientId)
        LoginConfig.clientId = config.clientId
        LoginConfig.redirectScheme = config.redirectScheme
        LoginConfig.redirectHostLogin = config.redirectHostLogin
        LoginConfig.redirectHostLogout = config.redirectHostLogout
        LoginConfig.bffApiKey = config.applicationId
        val modules = listOf(KoinModules.getDataModule(), KoinModules.getAuthModule(), loginModule)
        // startKoin throws if Koin is already running, so when it was started earlier the modules
        // are loaded into that context instead.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(application)
                modules(modules)
            }
        } else {
            loadKoinModules(modules)
        }
    }

    companion object {
        private val instance = SdkHub()

        @JvmStatic
        fun getInstance(): SdkHub = instance
    }
}

