// Part of the stand-in hospital API (see HospitalApiStub.kt): the IVF centre's page data, built from
// the stored IVF rows: active treatments and testimonials in order, the gallery, and the baby
// tracker by week.
package stubs.server

import com.google.gson.JsonObject
import stubs.server.HospitalApiStub.rows
import stubs.server.HospitalApiStub.success

object IvfRoutes {
    fun register(routes: MutableMap<String, (StubRequest) -> Any?>) {
        routes["api/get_ivf_data.php"] = {
            val centre = HospitalApiStub.data.getAsJsonObject("ivf_centre")
            success("data" to JsonObject().apply {
                add("heroImage", centre.get("heroImage"))
                add("statistics", centre.get("statistics"))
                add("treatments", HospitalApiStub.gson.toJsonTree(active("ivf_treatments").sortedBy { it.get("sort").asInt }))
                add("testimonials", HospitalApiStub.gson.toJsonTree(active("ivf_testimonials").sortedByDescending { it.get("year").asString }))
                add("gallery", HospitalApiStub.table("ivf_gallery"))
                add("tracker", HospitalApiStub.gson.toJsonTree(rows("ivf_tracker").sortedBy { it.get("weekNumber").asInt }))
            })
        }
    }

    private fun active(table: String) = rows(table).filter { it.get("status").asString == "active" }
}
