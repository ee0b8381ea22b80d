/*
 * Pulls a user's consent status from a server and applies it to the SDK instance, but only when
 * config, user id and time since the last sync allow it. blockingSync and nonBlockingSync both run
 * doSync, which checks isSyncAllowed, fetches a status through requestUserStatus, pushes any
 * returned status into sdkInstance, then stores and saves the sync date. requestUserStatus turns
 * the callback-based HTTP post into a suspending call. A UserSyncEvent is triggered after every
 * doSync call, even when the sync is skipped.
 */
package unnamed

import com.google.gson.Gson
import io.didomi.sdk.Didomi
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SyncRepository(
    val httpRequestHelper: HttpRequestHelper,
    val consentRepository: ConsentRepository,
    val eventsRepository: IEventsRepository,
    val sdkInstance: Didomi
) {

    companion object {

        /**
         * All three conditions must hold; for example, enabled with a non-empty user id, minDays 7
         * and a last sync 3 days ago gives false.
         */
        fun isSyncAllowed(
            enabled: Boolean,
            userId: String?,
            minDays: Int,
            lastSync: Date?
        ): Boolean {
            return enabled && !userId.isNullOrEmpty() && isExpired(minDays, lastSync)
        }

        // True when no sync has happened yet or at least minDays have passed since the last one
        fun isExpired(
            minDays: Int,
            lastSync: Date?
        ) = lastSync == null || DateUtils.daysSince(lastSync) >= minDays
    }

    fun blockingSync(params: SyncParams) {
        // Blocks the calling thread until the HTTP callback resumes the suspended request.
        runBlocking {
            doSync(params)
        }
    }

    suspend fun doSync(params: SyncParams) {
        if (isSyncAllowed(
                params.config.enabled,
                params.userId,
                params.config.minDays,
                params.lastSync
            )
        ) {
            Logger.log("Syncing user status from server")
            val userStatus = requestUserStatus(params)
            Logger.log("Received updated user status from server: $userStatus")

            // A null status comes from up-to-date responses, HTTP errors and parse failures alike,
            // so the sync date below is saved in every one of those cases.
            if (userStatus != null) {
                sdkInstance.updateUserStatus(
                    userStatus.purposes?.enabled?.toSet(),
                    userStatus.purposes?.disabled?.toSet(),
                    userStatus.vendors?.enabled?.toSet(),
                    userStatus.vendors?.disabled?.toSet(),
                    userStatus.legitimateInterestPurposes?.enabled?.toSet(),
                    userStatus.legitimateInterestPurposes?.disabled?.toSet(),
                    userStatus.legitimateInterestVendors?.enabled?.toSet(),
                    userStatus.legitimateInterestVendors?.disabled?.toSet(),
                    false,
                )
                Logger.log("Local user status was updated.")
            } else {
                Logger.log("User status is already up to date from server. Doing nothing.")
            }
            // The date must be set before save() so it is persisted, and the next isExpired check
            // then counts days from now.
            consentRepository.saveSyncDate(DateUtils.now())
            consentRepository.save()
            Logger.log("Syncing done")
        }
        // This sits outside the if, so the event fires even when the sync was not allowed.
        eventsRepository.triggerEvent(UserSyncEvent(params.userId))
    }

    private val gson = Gson()
    @SuppressWarnings("TooGenericExceptionCaught")
    suspend fun requestUserStatus(params: SyncParams): UserStatus? {
        // Every callback path resumes the continuation exactly once; a path that never resumes
        // would leave the caller suspended.
        return suspendCoroutine { continuation ->
            val token = ConsentToken(params.consentString, params.vendors, params.purposes, params.legitimateInterestPurposes, params.specialFeatures, params.legitimateInterestVendors)
            // A null userId becomes an empty string here, though doSync only calls this after
            // isSyncAllowed rejects null or empty ids.
            val userAccount = UserAccount(params.id, params.userId ?: "", params.agent, token, params.tcfcs, params.tcfv, params.lastSync)
            val requestSource = RequestSource(params.domain, params.key, params.version, params.type)
            val body = gson.toJson(UserStatusRequest(requestSource, userAccount))

            val callback = object : HttpCallback {
                override fun onSuccess(response: String?) {
                    try {
                        val parsedResponse = gson.fromJson(response, SyncResponse::class.java)
                        // Only an explicit upToDate of false yields a status; null or true are
                        // both treated as already up to date.
                        if (parsedResponse == null || parsedResponse.upToDate != false) {
                            continuation.resume(null)
                        } else {
                            continuation.resume(parsedResponse.user?.token?.status)
                        }
                    } catch (exception: Exception) {
                        Log.error("Error parsing sync response from server", exception)
                        continuation.resume(null)
                    }
                }

                override fun onError(error: String?) {
                    Log.w("Error syncing data from server. Request: $body / Response: $error")
                    continuation.resume(null)
                }
            }
            // basePath is joined directly to "sync", so any separator has to be part of basePath.
            httpRequestHelper.post(params.basePath + "sync", body, callback, params.config.timeoutMs)
        }
    }

    fun nonBlockingSync(params: SyncParams) {
        // Returns at once; the sync runs in a coroutine that no caller scope owns or cancels.
        GlobalScope.launch {
            doSync(params)
        }
    }
}
