// Stand-in for Google's sign-in service (Play services auth), which cannot be had here. It is not
// Google's API: it answers with the Google account the device already holds (AccountManager,
// account type "com.google"), or, when the device holds none, says that sign-in failed. It gives
// no fixed account of its own.
package stubs.signin

import android.accounts.AccountManager
import android.content.Context

/** The account a sign-in gives back: its email, a display name made from it, and no photo. */
data class GoogleAccount(val email: String, val displayName: String, val photoUrl: String? = null)

object GoogleSignInStandIn {
    const val ACCOUNT_TYPE = "com.google"

    /** Signs in with the first Google account on the device. */
    fun signIn(context: Context): Result<GoogleAccount> {
        val account = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE).firstOrNull()
            ?: return Result.failure(Exception("Google sign-in failed: no Google account on this device"))
        val displayName = account.name.substringBefore('@')
            .split('.', '_', '-').filter { it.isNotEmpty() }
            .joinToString(" ") { part -> part.replaceFirstChar { it.uppercase() } }
        return Result.success(GoogleAccount(account.name, displayName))
    }
}
