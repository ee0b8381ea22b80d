package unnamed

import org.koin.core.context.GlobalContext

/**
 * The signed-in user's tokens, refreshed first when the access token has expired.
 */
internal suspend fun fetchAccessToken(): LoginResult =
    GlobalContext.get().get<DktLoginManager>().getRefreshedToken(false)
