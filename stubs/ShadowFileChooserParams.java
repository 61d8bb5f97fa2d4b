// Stand-in for the platform WebView's parser of a file chooser's result: Robolectric has no WebView
// provider, so WebChromeClient.FileChooserParams.parseResult fails there. Registered in
// src/test/resources/robolectric.properties.
package stubs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WebChromeClient.FileChooserParams.class)
public class ShadowFileChooserParams {
  /** The picked file, or null when the chooser was cancelled or picked nothing. */
  @Implementation
  protected static Uri[] parseResult(int resultCode, Intent data) {
    if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
      return null;
    }
    return new Uri[] {data.getData()};
  }
}
