// Part of the stand-in hospital API (see HospitalApiStub.kt).
package stubs.server

object BookingRoutes {
    fun register(routes: MutableMap<String, (StubRequest) -> Any?>) {
    }
}
