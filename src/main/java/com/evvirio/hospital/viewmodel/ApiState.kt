/*
 * Models a request's UI state: loading, no connection, success carrying data and an optional
 * message, or an error message.
 */
package com.evvirio.hospital.viewmodel

sealed class ApiState<out T> {
    object Loading : ApiState<Nothing>()
    object NoInternet : ApiState<Nothing>()
    data class Success<T>(val data: T, val message: String? = null) : ApiState<T>()
    data class Error(val message: String) : ApiState<Nothing>()
}
