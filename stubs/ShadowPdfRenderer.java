// Stand-in for the platform's PdfRenderer, whose native renderer does not run under Robolectric:
// a shadow that hands the work to PDFBox. Registered in src/test/resources/robolectric.properties.
package stubs;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
  @RealObject PdfRenderer realRenderer;
  PDDocument document;
  ParcelFileDescriptor input;

  @Implementation
  protected void __constructor__(ParcelFileDescriptor input) throws IOException {
    // The stream is left open: closing it would close the caller's descriptor.
    this.input = input;
    document = PDDocument.load(new FileInputStream(input.getFileDescriptor()).readAllBytes());
  }

  @Implementation
  protected int getPageCount() {
    return document.getNumberOfPages();
  }

  @Implementation
  protected PdfRenderer.Page openPage(int index) {
    // Unlike the platform renderer, which first throws IllegalStateException once closed or while
    // a page is still open, this stub checks only the index.
    if (index < 0 || index >= document.getNumberOfPages()) {
      throw new IllegalArgumentException("Invalid page index");
    }
    return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
        ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
  }

  @Implementation
  protected void close() throws IOException {
    document.close();
    // Like the platform's renderer, it owns the descriptor that it was given.
    input.close();
  }

  @Implementation
  protected void finalize() {}
}
