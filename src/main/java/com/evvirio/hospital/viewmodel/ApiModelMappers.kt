/*
 * Converts API response objects into the UI models the screens display, filling missing values
 * with fixed fallback text. The doctor and visiting-schedule mappers share two private helpers:
 * formatTime rewrites 24-hour time strings as 12-hour text, and formatApiDate turns a date into a
 * relative label. Both helpers return their input unchanged when parsing throws. The doctor mapper
 * also compresses its list of OPD day names into a range or a list. The IVF mappers copy fields
 * across, and only the treatment description and price default to empty strings.
 */
package com.evvirio.hospital.viewmodel

import com.evvirio.hospital.data.api.ApiDepartment
import com.evvirio.hospital.data.api.ApiDoctor
import com.evvirio.hospital.data.api.ApiIVFBabyTracker
import com.evvirio.hospital.data.api.ApiIVFGallery
import com.evvirio.hospital.data.api.ApiIVFTestimonial
import com.evvirio.hospital.data.api.ApiIVFTreatment
import com.evvirio.hospital.data.api.ApiVisitingSchedule
import com.evvirio.hospital.data.models.Department
import com.evvirio.hospital.data.models.Doctor
import com.evvirio.hospital.data.models.IVFBabyTracker
import com.evvirio.hospital.data.models.IVFGallery
import com.evvirio.hospital.data.models.IVFTestimonial
import com.evvirio.hospital.data.models.IVFTreatment
import com.evvirio.hospital.data.models.VisitingDoctor

// Extension function to convert ApiDepartment to UI Department model
fun ApiDepartment.toDepartment(): Department {
    // A null description becomes "".
    return Department(
        id = this.id,
        name = this.departmentName,
        description = this.description ?: "",
        imageUrl = this.image
    )
}

// Extension function to convert ApiDoctor to UI Doctor model
fun ApiDoctor.toDoctor(): Doctor {
    // Both the start and end time must be present, or the whole timing falls back to "As per
    // schedule". For example, "09:00:00" and "13:00:00" become "09:00 AM – 01:00 PM" in an English
    // locale.
    val timings = if (this.opdStartTime != null && this.opdEndTime != null) {
        "${this.opdStartTime.formatTime()} – ${this.opdEndTime.formatTime()}"
    } else {
        "As per schedule"
    }
    
    val daysOpd = this.availableDays ?: emptyList()
    val weekday = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
    // Day names are matched case-sensitively against the three-letter abbreviations. Unknown names
    // are dropped because of the -1 filter, and the positions are sorted, so ["Wed", "Mon", "Tue"]
    // gives [0, 1, 2].
    val indices = daysOpd.map { weekday.indexOf(it) }.filter { it != -1 }.sorted()
    
    // A null list, an empty list, or one with no recognised names all show "Mon – Sat". A run with
    // no gaps becomes a range: [0, 1, 2] has last−first = 2 = size−1, so it shows "Mon – Wed".
    // Otherwise, for example ["Mon", "Wed"] giving [0, 2], the else branch joins the original list
    // in its original order, including unrecognised or repeated names, as "Mon, Wed".
    val formattedDays = when {
        indices.isEmpty() -> "Mon – Sat"
        indices.size == 1 -> weekday[indices[0]]
        indices.size == weekday.size -> "Mon – Sun"
        indices.isNotEmpty() && (indices.last() - indices.first() == indices.size - 1) -> 
            "${weekday[indices.first()]} – ${weekday[indices.last()]}"
        else -> daysOpd.joinToString(", ")
    }

    // availabilityTiming joins days and hours, e.g. "Mon – Sat: 09:00 AM – 01:00 PM"; isAvailable
    // needs status exactly "active".
    return Doctor(
        id = this.id,
        name = this.doctorName,
        specialization = "${this.department.name}${if (!this.specialization.isNullOrEmpty()) " — ${this.specialization}" else ""}",
        departmentName = this.department.name,
        experience = "${this.experience}+ Years Experience",
        imageResId = 0,
        photoUrl = this.photo,
        education = this.qualification ?: "MBBS",
        biography = this.aboutDoctor ?: "Expert doctor providing quality healthcare.",
        availabilityTiming = "$formattedDays: $timings",
        isAvailable = this.status == "active" && !this.isOnLeaveToday(),
        patientsTreated = this.patientsTreated ?: "1000+",
        rating = this.rating ?: "4.8",
        fees = "₹ ${this.consultationFees.toInt()}",
        isVisiting = this.doctorType == "visiting",
        sort = this.sort
    )
}

// Extension function to convert ApiVisitingSchedule to VisitingDoctor model
fun ApiVisitingSchedule.toVisitingDoctor(): VisitingDoctor {
    // fullDate is "Visiting Today", "Tomorrow, dd MMM" or "dd MMM". If parsing fails, it is the
    // raw API string.
    val fullDate = this.visitingDate.formatApiDate()
    val startTime = this.visitingTimeStart
    val endTime = this.visitingTimeEnd
    // This uses the same rule as the doctor timings: both ends are needed, otherwise the fixed "As
    // per schedule" text is shown.
    val timings = if (startTime != null && endTime != null) {
        "${startTime.formatTime()} – ${endTime.formatTime()}"
    } else {
        "As per schedule"
    }

    // isAvailable is always true; rawDate keeps the unformatted date beside visitDate.
    return VisitingDoctor(
        id = doctor.id,
        name = doctor.name,
        specialization = doctor.specialization ?: "",
        education = doctor.qualification ?: "Specialist",
        visitDate = fullDate,
        photoUrl = doctor.photo,
        description = "Expert visiting specialist providing advanced medical consultation.",
        consultationTiming = timings,
        isAvailable = true,
        patientsTreated = doctor.patientsTreated ?: "1000+",
        rating = doctor.rating ?: "4.8",
        fees = "₹ 500", // Fixed visiting fees
        rawDate = this.visitingDate
    )
}

// Extension for IVFGallery
fun ApiIVFGallery.toIVFGallery(): IVFGallery {
    // A straight field-for-field copy with no defaults.
    return IVFGallery(
        id = this.id,
        image = this.image,
        title = this.title
    )
}

// Extension for IVFTreatment
fun ApiIVFTreatment.toIVFTreatment(): IVFTreatment {
    // A null description or price becomes an empty string, so the UI never receives null for these
    // two fields.
    return IVFTreatment(
        id = this.id,
        treatmentName = this.treatmentName,
        description = this.description ?: "",
        price = this.price ?: "",
        image = this.image
    )
}

// Extension for IVFTestimonial
fun ApiIVFTestimonial.toIVFTestimonial(): IVFTestimonial {
    // A straight copy. Any nullability on the API side passes through unchanged.
    return IVFTestimonial(
        id = this.id,
        patientName = this.patientName,
        testimonialMessage = this.testimonialMessage,
        videoUrl = this.videoUrl,
        treatmentType = this.treatmentType,
        year = this.year,
        image = this.image
    )
}

// Helper for formatting comma-separated API time strings like "17:30:00" to "05:30 PM"
private fun String.formatTime(): String {
    // Blank or empty input returns the schedule placeholder rather than being parsed.
    if (this.isEmpty() || isBlank()) return "As per schedule"
    try {
        // Each comma-separated part is converted on its own. For example, "09:00:00, 17:30:00"
        // becomes "09:00 AM, 05:30 PM".
        val parts = this.split(",").map { it.trim() }
        return parts.map { timeStr ->
            val sdf = java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault())
            val date = sdf.parse(timeStr)
            if (date != null) {
                // The API's times are on a 24-hour clock, so 08:00:00 stays a morning time.

                val targetFormat = java.text.SimpleDateFormat("hh:mm a", java.util.Locale.getDefault())
                targetFormat.format(date)
            } else {
                // A part that yields no date is kept as its raw text.
                timeStr
            }
        }.joinToString(", ")
    } catch (e: Exception) {
        // A failure in any single part returns the whole original string, not a partially
        // converted one.
        return this
    }
}

// Helper for formatting API date "yyyy-MM-dd" to "dd MMM", "Tomorrow, dd MMM" or "Visiting Today"
private fun String.formatApiDate(): String {
    try {
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
        // Input that does not fit yyyy-MM-dd throws, and the catch returns it unchanged.
        val date = sdf.parse(this) ?: return this
        
        // Today and tomorrow are compared as formatted strings against the raw input, not as
        // parsed dates. The input must match the zero-padded form exactly for the relative labels
        // to appear.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date())
        // Tomorrow is the current time plus 24 hours, formatted in the device's default time zone.
        val tomorrow = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
            .format(java.util.Date(System.currentTimeMillis() + android.text.format.DateUtils.DAY_IN_MILLIS))
            
        // The month abbreviation follows the default locale.
        val dateFormat = java.text.SimpleDateFormat("dd MMM", java.util.Locale.getDefault())
        
        return when (this) {
            today -> "Visiting Today"
            tomorrow -> "Tomorrow, ${dateFormat.format(date)}"
            else -> dateFormat.format(date)
        }
    } catch (e: Exception) {
        return this
    }
}

// Extension for IVFBabyTracker
fun ApiIVFBabyTracker.toIVFBabyTracker(): IVFBabyTracker {
    return IVFBabyTracker(
        weekNumber = this.weekNumber,
        fruitName = this.fruitName,
        fruitEmoji = this.fruitEmoji,
        sizeCm = this.sizeCm,
        weightG = this.weightG,
        description = this.description,
        image = this.image
    )
}
