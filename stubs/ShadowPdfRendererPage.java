// Stand-in for a page of the platform's PdfRenderer (see ShadowPdfRenderer): PDFBox gives its size
// and renders it into the caller's Bitmap.
package stubs;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import java.awt.image.BufferedImage;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
  private ShadowPdfRenderer owner;
  private int index;

  @Implementation
  protected void __constructor__(PdfRenderer renderer, int index) {
    this.owner = Shadow.extract(renderer);
    this.index = index;
  }

  private PDRectangle box() {
    return owner.document.getPage(index).getMediaBox();
  }

  @Implementation
  protected int getWidth() {
    return (int) box().getWidth();
  }

  @Implementation
  protected int getHeight() {
    return (int) box().getHeight();
  }

  /** Scales the page to the bitmap's width; destClip and transform are not used by the app. */
  @Implementation
  protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode)
      throws IOException {
    // Unlike the platform page, which throws IllegalArgumentException for a non-ARGB_8888 bitmap
    // or an unknown renderMode, this stub ignores renderMode and the bitmap's config.
    float scale = destination.getWidth() / box().getWidth();
    BufferedImage image = new PDFRenderer(owner.document).renderImage(index, scale, ImageType.ARGB);
    int w = Math.min(destination.getWidth(), image.getWidth());
    int h = Math.min(destination.getHeight(), image.getHeight());
    destination.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
  }

  @Implementation
  protected void close() {}

  @Implementation
  protected void finalize() {}
}
