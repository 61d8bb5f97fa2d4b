/*
 * Links this app's six data-bound layouts to their generated binding classes. getDataBinder turns
 * a layout resource id into a local code from 1 to 6, checks the root view's tag, and builds the
 * matching binding. getLayoutId does the reverse, from a tag string to a resource id. The static
 * lookup tables are filled once, when their class loads, and are only read after that.
 * collectDependencies returns two more mappers, one from the base adapters library and one from
 * the file-picker module.
 */
package org.app.afkarmosbat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.app.afkarmosbat.databinding.ActivityMainBindingImpl;
import org.app.afkarmosbat.databinding.BookReaderFragmentBindingImpl;
import org.app.afkarmosbat.databinding.LayoutRecLibraryBindingImpl;
import org.app.afkarmosbat.databinding.LibraryFragmentBindingImpl;
import org.app.afkarmosbat.databinding.PdfPageBindingImpl;
import org.app.afkarmosbat.databinding.WebSiteFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these six.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_BOOKREADERFRAGMENT = 2;

  private static final int LAYOUT_LAYOUTRECLIBRARY = 3;

  private static final int LAYOUT_LIBRARYFRAGMENT = 4;

  private static final int LAYOUT_PDFPAGE = 5;

  private static final int LAYOUT_WEBSITEFRAGMENT = 6;

  /**
   * Capacity 6 matches the six layouts registered below; a new layout needs a put here, a case in
   * getDataBinder and a tag in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.app.afkarmosbat.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.app.afkarmosbat.R.layout.book_reader_fragment, LAYOUT_BOOKREADERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.app.afkarmosbat.R.layout.layout_rec_library, LAYOUT_LAYOUTRECLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.app.afkarmosbat.R.layout.library_fragment, LAYOUT_LIBRARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.app.afkarmosbat.R.layout.pdf_page, LAYOUT_PDFPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.app.afkarmosbat.R.layout.web_site_fragment, LAYOUT_WEBSITEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module is not in the table, so this gives 0, the check fails, and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry the tag its layout was inflated with; without one, this throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.pdf_page maps to code 5; the tag must then equal
      // "layout/pdf_page_0", or an IllegalArgumentException reports the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKREADERFRAGMENT: {
          if("layout/book_reader_fragment_0".equals(tag)) {
            return new BookReaderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_reader_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECLIBRARY: {
          if("layout/layout_rec_library_0".equals(tag)) {
            return new LayoutRecLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rec_library is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBRARYFRAGMENT: {
          if("layout/library_fragment_0".equals(tag)) {
            return new LibraryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for library_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFPAGE: {
          if("layout/pdf_page_0".equals(tag)) {
            return new PdfPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_page is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBSITEFRAGMENT: {
          if("layout/web_site_fragment_0".equals(tag)) {
            return new WebSiteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_site_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No case here builds a binding from several root views, so even a known layout whose first
    // view is tagged gives null; only a missing tag throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException on a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velsalor.filepickerlibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: sKeys is built only when convertBrIdToString first touches it, not when
   * the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * These keys must match the tag strings that getDataBinder compares against, so that a tag's id
   * from here leads back to the same layout's binding.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_main_0", org.app.afkarmosbat.R.layout.activity_main);
      sKeys.put("layout/book_reader_fragment_0", org.app.afkarmosbat.R.layout.book_reader_fragment);
      sKeys.put("layout/layout_rec_library_0", org.app.afkarmosbat.R.layout.layout_rec_library);
      sKeys.put("layout/library_fragment_0", org.app.afkarmosbat.R.layout.library_fragment);
      sKeys.put("layout/pdf_page_0", org.app.afkarmosbat.R.layout.pdf_page);
      sKeys.put("layout/web_site_fragment_0", org.app.afkarmosbat.R.layout.web_site_fragment);
    }
  }
}
