package unnamed

import android.app.Application
import com.torrodex.login.config.VitaminTheme
import java.util.Locale
import net.openid.appauth.AuthorizationService
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Entry point of the login module: stores the app's environment and client registration, and
 * registers the login singletons (manager, AppAuth service, identity API client, auth state,
 * captcha bypass holder, login view model) in Koin.
 */
class SdkHub private constructor() {

    /** The auth state store, as CoreModuleDefinition declares it. */
    private val coreModule = module(false, CoreModuleDefinition.INSTANCE)

    private val loginModule = module {
        single<DktLoginManager> { AuthServiceFactory.INSTANCE.invoke(this, it) }
        single<AuthorizationService> { AppAuthServiceFactory.INSTANCE.invoke(this, it) }
        single<LoginRepository> { IdentityRepository(LoginSettings.environment().env + "/") }
        single(named("loginBypassCaptcha")) { LoginBypassCaptchaFactory.INSTANCE.invoke(this, it) }
        single { AuthPreferences(get()) }
        single { HttpLogBuffer() }
        single { LoginViewModel(androidApplication()) }
        viewModel { ProfileViewModel(get()) }
    }

    fun init(application: Application, config: EnvironmentConfig) {
        ThemeProvider.INSTANCE.setEnvironment(config.environment)
        ThemeProvider.INSTANCE.setAppLocale(config.locale ?: Locale.getDefault())
        ThemeProvider.INSTANCE.setVitaminTheme(VitaminTheme.VITAMIN)
        ThemeProvider.INSTANCE.setClientId(config.clientId)
        LoginConfig.clientId = config.clientId
        LoginConfig.redirectScheme = config.redirectScheme
        LoginConfig.redirectHostLogin = config.redirectHostLogin
        LoginConfig.redirectHostLogout = config.redirectHostLogout
        LoginConfig.bffApiKey = config.applicationId
        val modules = listOf(coreModule, loginModule)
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

