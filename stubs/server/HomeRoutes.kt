// Part of the stand-in hospital API (see HospitalApiStub.kt): the read endpoints that Home and the
// browsing screens use: banners, settings, notifications, departments, doctors, visiting doctors,
// facilities and diagnostics, filtered and joined from the stored data.
package stubs.server

import com.google.gson.JsonObject
import java.time.LocalDate
import stubs.server.HospitalApiStub.error
import stubs.server.HospitalApiStub.rows
import stubs.server.HospitalApiStub.success

/**
 * Registers routes that answer from the in-memory tables of HospitalApiStub. Optional query or
 * JSON-body values narrow notifications (type, limit) and doctors (department_id, type).
 * Departments get a doctor_count worked out per call on deep copies, so the stored rows stay
 * unchanged. Visiting dates are today's date plus each day_offset, and dates before today are
 * dropped.
 */
object HomeRoutes {
    fun register(routes: MutableMap<String, (StubRequest) -> Any?>) {
        routes["api/get_banners.php"] = { success("banners" to rows("banners").sortedBy { it.get("sort_order").asInt }) }
        routes["api/get_settings.php"] = { success("settings" to HospitalApiStub.data.get("settings")) }
        routes["api/get_notifications.php"] = { req ->
            val list = rows("notifications")
                .filter { n -> req.str("type").let { it == null || n.get("type").asString == it } }
                .sortedByDescending { it.get("timestamp").asLong }
                .take(req.int("limit") ?: Int.MAX_VALUE)
            success("count" to list.size, "notifications" to list)
        }
        routes["api/get_departments.php"] = {
            val list = rows("departments").map { dept ->
                dept.deepCopy().apply { addProperty("doctor_count", doctorsOf(get("id").asInt).size) }
            }
            success("count" to list.size, "departments" to list)
        }
        routes["api/get_doctors.php"] = { req ->
            val list = rows("doctors")
                .filter { d -> req.int("department_id").let { it == null || departmentId(d) == it } }
                .filter { d -> req.str("type").let { it == null || d.get("doctor_type").asString == it } }
                .sortedBy { it.get("sort").asInt }
            success("count" to list.size, "doctors" to list)
        }
        routes["api/get_visiting_doctors.php"] = {
            val today = LocalDate.now()
            val visits = rows("visiting_schedules").mapNotNull { visit ->
                val doctor = doctor(visit.get("doctor_id").asInt) ?: return@mapNotNull null
                val date = today.plusDays(visit.get("day_offset").asLong)
                JsonObject().apply {
                    addProperty("id", visit.get("id").asInt)
                    add("doctor", JsonObject().apply {
                        addProperty("id", doctor.get("id").asInt)
                        add("name", doctor.get("doctor_name"))
                        listOf("photo", "specialization", "qualification", "patients_treated", "rating")
                            .forEach { add(it, doctor.get(it)) }
                        add("department", doctor.getAsJsonObject("department").get("name"))
                    })
                    addProperty("visiting_date", date.toString())
                    add("visiting_time_start", visit.get("visiting_time_start"))
                    add("visiting_time_end", visit.get("visiting_time_end"))
                    add("notes", visit.get("notes"))
                }
            }.filter { !LocalDate.parse(it.get("visiting_date").asString).isBefore(today) }
                .sortedBy { it.get("visiting_date").asString }
            success("count" to visits.size, "visits" to visits)
        }
        routes["api/get_facilities.php"] = { req ->
            val id = req.int("id")
            if (id == null) {
                success("data" to rows("facilities"))
            } else {
                rows("facilities").firstOrNull { it.get("id").asInt == id }
                    ?.let { success("data" to it) } ?: error("Facility not found")
            }
        }
        routes["api/get_diagnostics.php"] = {
            JsonObject().apply {
                addProperty("success", true)
                add("data", HospitalApiStub.table("diagnostics"))
            }
        }
    }

    fun doctor(id: Int): JsonObject? = rows("doctors").firstOrNull { it.get("id").asInt == id }

    private fun departmentId(doctor: JsonObject) = doctor.getAsJsonObject("department").get("id").asInt

    private fun doctorsOf(departmentId: Int) = rows("doctors").filter { departmentId(it) == departmentId }
}
