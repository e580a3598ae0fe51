package com.evvirio.hospital.data.api

/**
 * No setting is read yet, so no JSON key is mapped here.
 */
class ApiHospitalSettings
