/*
 * Supplies a fixed, in-memory catalogue of priced diagnostic tests in three groups: pathology,
 * radiology and health packages. Each getter builds a fresh list on every call, and nothing is
 * stored between calls. getAllTests joins the three groups in that order. Ids carry a per-group
 * prefix (p, r, h), so they stay distinct in the combined list.
 */
package com.evvirio.hospital.data

import com.evvirio.hospital.data.models.DiagnosticTest

object DiagnosticRepository {

    /**
     * Returns fifteen entries, ids p1 to p15, each with category "Pathology". Prices range from
     * 200 (SYRINGING) to 10000 (the myeloma panel).
     */
    fun getPathologyTests(): List<DiagnosticTest> {
        return listOf(
            DiagnosticTest("p1", "URINE FOR WUCHERERIA", 300, "Pathology"),
            DiagnosticTest("p2", "SLIDE REVIEW", 500, "Pathology"),
            DiagnosticTest("p3", "SYRINGING", 200, "Pathology"),
            DiagnosticTest("p4", "UPCR (URINE PROTEIN CREATININE RATIO)", 700, "Pathology"),
            DiagnosticTest("p5", "PROTEINS/CREATININE RATIO", 800, "Pathology"),
            DiagnosticTest("p6", "FREE PSA", 1000, "Pathology"),
            DiagnosticTest("p7", "ANCA P", 1500, "Pathology"),
            DiagnosticTest("p8", "CRYOGLOBULIN LEVELS", 1500, "Pathology"),
            DiagnosticTest("p9", "HOMOCYSTEINE LEVEL", 1500, "Pathology"),
            DiagnosticTest("p10", "17-HYDROXY-PROGESTERONE BY CLIA SERUM", 2000, "Pathology"),
            DiagnosticTest("p11", "FOLIC ACID", 2000, "Pathology"),
            DiagnosticTest("p12", "SERUM VITAMIN B12", 2000, "Pathology"),
            DiagnosticTest("p13", "PITUITARY HORMONES PROFILE", 4500, "Pathology"),
            DiagnosticTest("p14", "MULTIPLE MYELOMA COMPREHENSIVE PANEL QUANTITATIVE", 10000, "Pathology"),
            DiagnosticTest("p15", "THYPHI DOT", 800, "Pathology")
        )
    }

    /**
     * Returns twenty-four entries, ids r1 to r24. The category field holds the modality
     * ("Ultrasound", "CT Scan" or "X-Ray") rather than a single radiology label. A filter for this
     * group therefore has to match those three strings.
     */
    fun getRadiologyTests(): List<DiagnosticTest> {
        return listOf(
            // Ultrasound
            DiagnosticTest("r1", "USG Abdomen Pelvis", 1000, "Ultrasound"),
            DiagnosticTest("r2", "USG Whole Abdomen Pelvis", 1000, "Ultrasound"),
            DiagnosticTest("r3", "USG Pelvis", 1000, "Ultrasound"),
            DiagnosticTest("r4", "USG OBS Routine", 1000, "Ultrasound"),
            DiagnosticTest("r5", "USG NT Scan", 1500, "Ultrasound"),
            DiagnosticTest("r6", "USG Anomaly Scan", 2000, "Ultrasound"),
            DiagnosticTest("r7", "USG OBS Color Doppler", 1800, "Ultrasound"),
            
            // CT Scan
            DiagnosticTest("r8", "CT Scan Chest", 4000, "CT Scan"),
            DiagnosticTest("r9", "CT Brain", 3000, "CT Scan"),
            DiagnosticTest("r10", "CT CECT Brain", 4000, "CT Scan"),
            DiagnosticTest("r11", "CT Abdomen Pelvis", 4000, "CT Scan"),
            DiagnosticTest("r12", "CECT Abdomen Pelvis", 5000, "CT Scan"),
            DiagnosticTest("r13", "CT Chest / HRCT Thorax", 4000, "CT Scan"),
            DiagnosticTest("r14", "CECT Chest", 5000, "CT Scan"),
            DiagnosticTest("r15", "CT Urography", 5000, "CT Scan"),
            
            // X-Ray
            DiagnosticTest("r16", "ECG", 300, "X-Ray"),
            DiagnosticTest("r17", "X-Ray Chest", 400, "X-Ray"),
            DiagnosticTest("r18", "X-Ray Knee", 500, "X-Ray"),
            DiagnosticTest("r19", "X-Ray LS Spine", 600, "X-Ray"),
            DiagnosticTest("r20", "X-Ray Cervical Spine", 600, "X-Ray"),
            DiagnosticTest("r21", "X-Ray D.L Spine", 600, "X-Ray"),
            DiagnosticTest("r22", "X-Ray Foot", 400, "X-Ray"),
            DiagnosticTest("r23", "X-Ray Ankle", 400, "X-Ray"),
            DiagnosticTest("r24", "X-Ray Leg", 400, "X-Ray")
        )
    }

    /**
     * Returns four entries, ids h1 to h4, each with category "Packages".
     */
    fun getHealthPackages(): List<DiagnosticTest> {
        return listOf(
            DiagnosticTest("h1", "Basic Health Checkup", 1500, "Packages"),
            DiagnosticTest("h2", "Full Body Checkup", 5000, "Packages"),
            DiagnosticTest("h3", "Heart Care Package", 3500, "Packages"),
            DiagnosticTest("h4", "Diabetes Screening", 2500, "Packages")
        )
    }

    /**
     * Each call rebuilds all three source lists and concatenates them into a new list of 43
     * entries (15 + 24 + 4), in pathology, radiology, package order.
     */
    fun getAllTests(): List<DiagnosticTest> {
        return getPathologyTests() + getRadiologyTests() + getHealthPackages()
    }
}
