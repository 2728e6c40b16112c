/*
 * Turns an inflated layout into its typed binding object and answers the reverse lookups the
 * binding runtime asks for. getDataBinder first maps an R.layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 11. It then checks the root view's tag
 * against the expected "layout/<name>_0" string before constructing the matching binding class.
 * getLayoutId goes the other way, from that tag string back to the R.layout id, and
 * convertBrIdToString turns a BR variable id into its name. The two layout tables must list the
 * same layouts, and InnerBrLookup must match the BR constants.
 */
package br.com.gallaren;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.gallaren.databinding.ActivityCameraAuditPortableBindingImpl;
import br.com.gallaren.databinding.ActivityEditPosterBatchBackgroundBindingImpl;
import br.com.gallaren.databinding.ActivityEditPosterBatchChooseBindingImpl;
import br.com.gallaren.databinding.ActivityEditPosterBatchFormatBindingImpl;
import br.com.gallaren.databinding.ActivityLoginBindingImpl;
import br.com.gallaren.databinding.ActivityPositivationImageBindingImpl;
import br.com.gallaren.databinding.FragmentAssociateElectronicBindingImpl;
import br.com.gallaren.databinding.FragmentAssociatePlatesBindingImpl;
import br.com.gallaren.databinding.FragmentImplementElectronicBindingImpl;
import br.com.gallaren.databinding.ItemEditPosterBackgroundBindingImpl;
import br.com.gallaren.databinding.ItemEditPosterBatchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0
   * is reserved to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCAMERAAUDITPORTABLE = 1;

  private static final int LAYOUT_ACTIVITYEDITPOSTERBATCHBACKGROUND = 2;

  private static final int LAYOUT_ACTIVITYEDITPOSTERBATCHCHOOSE = 3;

  private static final int LAYOUT_ACTIVITYEDITPOSTERBATCHFORMAT = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYPOSITIVATIONIMAGE = 6;

  private static final int LAYOUT_FRAGMENTASSOCIATEELECTRONIC = 7;

  private static final int LAYOUT_FRAGMENTASSOCIATEPLATES = 8;

  private static final int LAYOUT_FRAGMENTIMPLEMENTELECTRONIC = 9;

  private static final int LAYOUT_ITEMEDITPOSTERBACKGROUND = 10;

  private static final int LAYOUT_ITEMEDITPOSTERBATCH = 11;

  /**
   * Keyed by R.layout id and valued by the local index above. Capacity 11 matches the entry count.
   * A layout added to the switch must also be put here, or getDataBinder returns null for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_audit_portable, LAYOUT_ACTIVITYCAMERAAUDITPORTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_poster_batch_background, LAYOUT_ACTIVITYEDITPOSTERBATCHBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_poster_batch_choose, LAYOUT_ACTIVITYEDITPOSTERBATCHCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_poster_batch_format, LAYOUT_ACTIVITYEDITPOSTERBATCHFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_positivation_image, LAYOUT_ACTIVITYPOSITIVATIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_associate_electronic, LAYOUT_FRAGMENTASSOCIATEELECTRONIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_associate_plates, LAYOUT_FRAGMENTASSOCIATEPLATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_implement_electronic, LAYOUT_FRAGMENTIMPLEMENTELECTRONIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_poster_background, LAYOUT_ITEMEDITPOSTERBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_poster_batch, LAYOUT_ITEMEDITPOSTERBATCH);
  }

  /**
   * Example: for R.layout.activity_login the lookup yields 5, the view tag must equal
   * "layout/activity_login_0", and an ActivityLoginBindingImpl is built on that view; an unlisted
   * layout id falls through to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts known to this mapper are handled; any other id gets 0 and skips straight to the
    // null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails here, before any tag string is compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks one layout's tag and either returns a new binding or throws, so the final
      // null return is reached only for unmapped ids.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERAAUDITPORTABLE: {
          // The tag is compared with equals on the expected string, so a tag of another layout or
          // a non-String object lands on the IllegalArgumentException below rather than building
          // the wrong binding.
          if ("layout/activity_camera_audit_portable_0".equals(tag)) {
            return new ActivityCameraAuditPortableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_audit_portable is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPOSTERBATCHBACKGROUND: {
          if ("layout/activity_edit_poster_batch_background_0".equals(tag)) {
            return new ActivityEditPosterBatchBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_poster_batch_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPOSTERBATCHCHOOSE: {
          if ("layout/activity_edit_poster_batch_choose_0".equals(tag)) {
            return new ActivityEditPosterBatchChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_poster_batch_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPOSTERBATCHFORMAT: {
          if ("layout/activity_edit_poster_batch_format_0".equals(tag)) {
            return new ActivityEditPosterBatchFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_poster_batch_format is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSITIVATIONIMAGE: {
          if ("layout/activity_positivation_image_0".equals(tag)) {
            return new ActivityPositivationImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_positivation_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSOCIATEELECTRONIC: {
          if ("layout/fragment_associate_electronic_0".equals(tag)) {
            return new FragmentAssociateElectronicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_associate_electronic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSOCIATEPLATES: {
          if ("layout/fragment_associate_plates_0".equals(tag)) {
            return new FragmentAssociatePlatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_associate_plates is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPLEMENTELECTRONIC: {
          if ("layout/fragment_implement_electronic_0".equals(tag)) {
            return new FragmentImplementElectronicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_implement_electronic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITPOSTERBACKGROUND: {
          if ("layout/item_edit_poster_background_0".equals(tag)) {
            return new ItemEditPosterBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_poster_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITPOSTERBATCH: {
          if ("layout/item_edit_poster_batch_0".equals(tag)) {
            return new ItemEditPosterBatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_poster_batch is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null at once. For a known layout the first
   * view's tag must still be set, but no case in the switch matches, so every call reaches the
   * null return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a null or unknown tag gives 0, otherwise the
   * R.layout id; the ternary keeps a null Integer from being unboxed.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id outside 0 to 4, since SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the mapper from the androidx base adapters package, built
   * fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names indexed by the BR constants; each key and string here must match a field in BR, for
   * example 3 with "loginBiding".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "editViewModel");
      sKeys.put(3, "loginBiding");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout table in a nested class so it is initialized only when getLayoutId
   * first touches it; its keys are the same tag strings getDataBinder expects.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_camera_audit_portable_0", R.layout.activity_camera_audit_portable);
      sKeys.put("layout/activity_edit_poster_batch_background_0", R.layout.activity_edit_poster_batch_background);
      sKeys.put("layout/activity_edit_poster_batch_choose_0", R.layout.activity_edit_poster_batch_choose);
      sKeys.put("layout/activity_edit_poster_batch_format_0", R.layout.activity_edit_poster_batch_format);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_positivation_image_0", R.layout.activity_positivation_image);
      sKeys.put("layout/fragment_associate_electronic_0", R.layout.fragment_associate_electronic);
      sKeys.put("layout/fragment_associate_plates_0", R.layout.fragment_associate_plates);
      sKeys.put("layout/fragment_implement_electronic_0", R.layout.fragment_implement_electronic);
      sKeys.put("layout/item_edit_poster_background_0", R.layout.item_edit_poster_background);
      sKeys.put("layout/item_edit_poster_batch_0", R.layout.item_edit_poster_batch);
    }
  }
}
