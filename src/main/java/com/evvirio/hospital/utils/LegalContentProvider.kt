/*
 * Supplies the app's fixed legal texts: privacy policy, terms, refund policy and disclaimer, each
 * returned by its own getter from a raw-string literal. Nothing is loaded, formatted or cached,
 * and every call yields the same text. Changing a policy therefore means editing the matching
 * literal here, keeping the HTML tags balanced so the parser renders the paragraphs and bold runs
 * correctly.
 */
package com.evvirio.hospital.utils

/**
 * Every text is an HTML fragment using <p>, <b>, <br/> and &bull;, so it must be rendered through
 * an HTML parser. Shown as plain text, the tags would appear literally.
 */
object LegalContentProvider {
    /**
     * trimIndent removes the first and last blank lines and strips the common leading indentation
     * from the rest. The blank lines between paragraphs stay in the string, and the paragraph
     * breaks come from the <p> tags.
     */
    fun getPrivacyPolicy(): String {
        return """
            <p>We value your privacy. <b>Lakeview Medical Institute</b> collects basic information such as your name, phone number, and medical details to provide better healthcare services.</p>
            
            <p><b>Your data is used for:</b><br/>
            &bull; Booking appointments<br/>
            &bull; Providing medical reports<br/>
            &bull; Improving our healthcare services</p>
            
            <p><b>Data Security:</b><br/>
            We do not sell your personal data. All information is stored securely in our protected systems.</p>
            
            <p><b>User Rights:</b><br/>
            Users have the right to:<br/>
            &bull; Access their personal data<br/>
            &bull; Request account and data deletion</p>
            
            <p>For any concerns or queries regarding your privacy, please contact our support team.</p>
        """.trimIndent()
    }

    /**
     * The four obligations share one paragraph and are separated only by <br/>, so they render as
     * consecutive lines rather than separate paragraphs.
     */
    fun getTermsConditions(): String {
        return """
            <p>By using the <b>Lakeview Medical Institute</b> app, you agree to the following terms:</p>
            
            <p>&bull; You must provide accurate and truthful information during registration.<br/>
            &bull; You are responsible for maintaining the safety of your account.<br/>
            &bull; This app is for healthcare assistance and appointment management only.<br/>
            &bull; Doctor appointments are subject to availability and emergency rescheduling.</p>
            
            <p>We reserve the right to update these terms at any time for better service delivery.</p>
        """.trimIndent()
    }

    /**
     * The cancellation rules and the five-to-seven working day window exist only as text here. No
     * refund amount, deadline or fee is computed in this object.
     */
    fun getRefundPolicy(): String {
        return """
            <p>Appointments can be cancelled through the app or by contacting the hospital before the scheduled time.</p>
            
            <p><b>Refund Rules:</b><br/>
            &bull; <b>Cancellation before time:</b> Eligible for refund.<br/>
            &bull; <b>After appointment time:</b> No refund will be issued.</p>
            
            <p><b>Refund Process:</b><br/>
            &bull; Refund will be processed within <b>5-7 working days</b>.<br/>
            &bull; <b>Note:</b> Payment gateway charges may be deducted from the refund amount.</p>
        """.trimIndent()
    }

    /**
     * This is the shortest text: one introductory paragraph, then a second paragraph holding three
     * bullet items joined by <br/>, with the key phrases in bold.
     */
    fun getDisclaimer(): String {
        return """
            <p>This app does not replace professional medical advice. All information provided here is for general guidance only.</p>
            
            <p>&bull; <b>Always consult a doctor</b> for diagnosis or medical concerns.<br/>
            &bull; In case of a <b>medical emergency</b>, visit the nearest hospital immediately.<br/>
            &bull; We are not responsible for any misuse of the information provided in the app.</p>
        """.trimIndent()
    }
}
