// Part of the stand-in hospital API (see HospitalApiStub.kt): account deletion requests, recorded
// against the patient the request names (patients come from seed/accounts.json).
package stubs.server

import com.google.gson.JsonObject
import stubs.server.HospitalApiStub.error
import stubs.server.HospitalApiStub.nextId
import stubs.server.HospitalApiStub.rows
import stubs.server.HospitalApiStub.success
import stubs.server.HospitalApiStub.table

/**
 * Records a pending deletion request in the in-memory table only when user_id matches a stored
 * patient; otherwise answers with an error.
 */
object SupportRoutes {
    fun register(routes: MutableMap<String, (StubRequest) -> Any?>) {
        routes["api/delete_account.php"] = { req ->
            val patient = rows("patients").firstOrNull { it.get("id").asInt == req.int("user_id") }
            if (patient == null) {
                error("No patient account found")
            } else {
                table("account_deletion_requests").add(JsonObject().apply {
                    addProperty("id", nextId("account_deletion_requests"))
                    add("patient_id", patient.get("id"))
                    add("email", patient.get("email"))
                    addProperty("reason", req.str("reason"))
                    addProperty("message", req.str("message").orEmpty())
                    addProperty("status", "pending")
                })
                success("message" to "Your account deletion request has been received")
            }
        }
    }
}
