/*
 * Sends a profile update through the view model's repository and publishes the progress to
 * _updateProfileResult. Loading is set before the suspending call, then Success with the returned
 * message or Error with the failure's message follows. A thrown exception instead yields
 * Error("Connection failed").
 */
package com.evvirio.hospital.viewmodel

import android.util.Log

import com.evvirio.hospital.data.api.UpdateProfileRequest

internal suspend fun updatePatientProfile(request: UpdateProfileRequest, model: MainViewModel) {
    Log.d("MainViewModel", "Updating profile for ID: ${request.userId}, Name: ${request.name}")
    model._updateProfileResult.value = ApiState.Loading
    try {
        val result = model.repository.updateProfile(request)
        result.onSuccess { message ->
            model._updateProfileResult.value = ApiState.Success(message)
        }
        result.onFailure { error ->
            model._updateProfileResult.value = ApiState.Error(error.message ?: "Update failed")
        }
    } catch (e: Exception) {
        model._updateProfileResult.value = ApiState.Error("Connection failed")
    }
}
