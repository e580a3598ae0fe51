// Part of the stand-in hospital API (see HospitalApiStub.kt): the patient's own account. Login
// checks the stored password (kept as a SHA-256 hash, never plain); Google sign-in finds or
// creates the patient by email; registration refuses an email that exists; the profile is read and
// updated; the profile photo arrives as multipart, is stored and served at the URL returned; the
// patient's reports are listed with the address of each report's file, which is served too.
package stubs.server

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.util.Base64
import stubs.server.HospitalApiStub.error
import stubs.server.HospitalApiStub.nextId
import stubs.server.HospitalApiStub.rows
import stubs.server.HospitalApiStub.success
import stubs.server.HospitalApiStub.table

object AccountRoutes {
    /** UpdateProfileRequest's keys and the patient fields they set ("emergency" is stored apart). */
    private val PROFILE_FIELDS = listOf(
        "name", "email", "mobile", "gender", "date_of_birth", "address", "blood_group", "allergies",
        "medicines", "diseases"
    ).associateWith { it } + ("emergency" to "emergency_contact")

    fun register(routes: MutableMap<String, (StubRequest) -> Any?>) {
        routes["api/patient_login.php"] = { req ->
            val patient = byEmail(req.str("email"))
            if (patient == null || text(patient, "password_hash") != hash(req.str("password").orEmpty())) {
                error("Invalid email or password")
            } else success("message" to "Login successful", "user" to user(patient))
        }
        routes["api/google_login.php"] = { req ->
            val email = req.str("email")?.trim()
            if (email.isNullOrEmpty()) {
                error("Google account has no email")
            } else {
                val patient = byEmail(email)
                    ?: newPatient(req.str("name") ?: email, email, "", null, req.str("photoUrl"))
                success("message" to "Login successful", "user" to user(patient))
            }
        }
        routes["api/patient_register.php"] = { req ->
            val (name, email, mobile, password) = listOf("name", "email", "mobile", "password").map { req.str(it)?.trim().orEmpty() }
            when {
                listOf(name, email, mobile, password).any { it.isEmpty() } -> error("All fields are required")
                byEmail(email) != null -> error("Email already registered")
                else -> success("message" to "Registration successful", "user" to user(newPatient(name, email, mobile, hash(password))))
            }
        }
        routes["api/get_profile.php"] = { req ->
            patient(req.int("patient_id"))?.let { success("message" to "Profile loaded", "user" to user(it)) }
                ?: StubReply(404, error("Patient not found"))
        }
        routes["api/update_profile.php"] = { req ->
            val patient = patient(req.int("user_id"))
            val owner = byEmail(req.str("email"))
            when {
                patient == null -> StubReply(404, error("Patient not found"))
                owner != null && owner !== patient -> StubReply(409, error("Email already registered"))
                else -> {
                    PROFILE_FIELDS.forEach { (key, field) -> req.str(key)?.let { patient.addProperty(field, it.trim()) } }
                    success("message" to "Profile updated successfully")
                }
            }
        }
        routes["api/update_profile_photo.php"] = { req ->
            val parts = multipart(req)
            val patient = patient(parts["patient_id"]?.let { String(it.second).trim().toIntOrNull() })
            val photo = parts["photo"]
            when {
                patient == null -> StubReply(404, error("Patient not found"))
                photo == null || photo.second.isEmpty() -> StubReply(400, error("No photo received"))
                else -> {
                    val id = nextId("profile_photos")
                    table("profile_photos").add(JsonObject().apply {
                        addProperty("id", id)
                        addProperty("patient_id", patient.get("id").asInt)
                        addProperty("content_type", photo.first ?: "application/octet-stream")
                        addProperty("data", Base64.getEncoder().encodeToString(photo.second))
                    })
                    val url = "${HospitalApiStub.baseUrl}api/profile_photo.php?id=$id"
                    patient.addProperty("profile_photo", url)
                    success("message" to "Profile photo updated", "photo_url" to url)
                }
            }
        }
        routes["api/profile_photo.php"] = { req ->
            rows("profile_photos").firstOrNull { it.get("id").asInt == req.int("id") }
                ?.let { StubReply(200, Base64.getDecoder().decode(text(it, "data")), text(it, "content_type")!!) }
                ?: StubReply(404, error("Photo not found"))
        }
        routes["api/get_reports.php"] = { req ->
            val list = rows("reports").filter { it.get("patient_id").asInt == req.int("patient_id") }
                .sortedByDescending { text(it, "report_date") }
                .map { report ->
                    report.deepCopy().apply {
                        addProperty("report_url", "${HospitalApiStub.baseUrl}api/report_file.php?id=${report.get("id").asInt}")
                    }
                }
            success("count" to list.size, "reports" to list)
        }
        routes["api/report_file.php"] = { req ->
            rows("reports").firstOrNull { it.get("id").asInt == req.int("id") }?.let { r ->
                val body = "${text(r, "title")}\n${text(r, "doctor_name")}, ${text(r, "report_date")}\n\n${text(r, "description").orEmpty()}\n"
                StubReply(200, body.toByteArray(), "text/plain; charset=utf-8")
            } ?: StubReply(404, error("Report not found"))
        }
    }

    fun hash(password: String): String =
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }

    fun patient(id: Int?): JsonObject? = rows("patients").firstOrNull { it.get("id").asInt == id }

    fun byEmail(email: String?): JsonObject? =
        email?.trim()?.let { e -> rows("patients").firstOrNull { text(it, "email").equals(e, ignoreCase = true) } }

    private fun text(row: JsonObject, key: String): String? = row.get(key)?.takeIf { !it.isJsonNull }?.asString

    /** The patient as the app sees it: every field but the password hash. */
    private fun user(patient: JsonObject) = patient.deepCopy().apply { remove("password_hash") }

    private fun newPatient(name: String, email: String, mobile: String, passwordHash: String?, photo: String? = null) =
        JsonObject().also { row ->
            row.addProperty("id", nextId("patients"))
            PROFILE_FIELDS.values.forEach { row.addProperty(it, null as String?) }
            row.addProperty("name", name)
            row.addProperty("email", email)
            row.addProperty("mobile", mobile)
            row.addProperty("profile_photo", photo)
            row.addProperty("password_hash", passwordHash)
            table("patients").add(row)
        }

    /** A multipart/form-data body's parts by field name: (content type, bytes). */
    private fun multipart(req: StubRequest): Map<String, Pair<String?, ByteArray>> {
        val boundary = req.contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyMap()
        // ISO-8859-1 maps every byte to one char and back, so binary parts survive the split.
        return String(req.bytes, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { chunk ->
            val headerEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val headers = chunk.substring(0, headerEnd)
            val name = Regex("\\bname=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
            val type = Regex("(?i)content-type:\\s*([^\\s;]+)").find(headers)?.groupValues?.get(1)
            name to (type to chunk.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }
}
