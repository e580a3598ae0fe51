// Stand-in for the phone's native PDF writer, which the host (Robolectric) lacks; tests use it as a shadow.
package stubs.pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host has no PDF writer behind android.graphics.pdf.PdfDocument (its natives do nothing, so a
 * new document reads as closed). This stands in for those natives: pages are drawn on a recording
 * canvas and writeTo writes a minimal PDF file.
 */
@Implements(PdfDocument::class)
class ShadowHostPdfDocument {
    private var pages = 0

    @Implementation
    protected fun nativeCreateDocument(): Long = 1

    @Implementation
    protected fun nativeFinishPage(nativeDocument: Long) {
        pages++
    }

    @Implementation
    protected fun nativeWriteTo(nativeDocument: Long, out: OutputStream, chunk: ByteArray) {
        out.write("%PDF-1.4\n% $pages page(s) drawn on the host\n%%EOF\n".toByteArray())
    }

    @Implementation
    protected fun nativeClose(nativeDocument: Long) {
    }

    companion object {
        /** Each page is drawn on a host canvas; kept here while the page is in use. */
        private val canvases = mutableListOf<Canvas>()

        @JvmStatic
        @Implementation
        protected fun nativeStartPage(
            nativeDocument: Long, pageWidth: Int, pageHeight: Int,
            contentLeft: Int, contentTop: Int, contentRight: Int, contentBottom: Int
        ): Long {
            val canvas = Canvas(Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888))
            canvases += canvas
            return canvas.nativeCanvasWrapper
        }
    }
}
