/*
 * Binds one filter tree row to an Element carried in the TreeNode's ItemAdapterArgs, setting its
 * title, tri-state checkbox, expand spinner, divider and icon. Tapping a parent row toggles its
 * open flag and the node's expansion. Tapping a leaf row or any checkbox flips the check on the
 * element and all its descendants, and a parent's box state is recomputed from its children on
 * each bind. After either change the adapter is told through HolderToAdapterCallbacks. Spinner
 * rotation progress is written back into the args so a rebound row animates on from its last
 * angle, and onViewRecycled cancels running animations and restores visibilities that bind may
 * have hidden.
 */
package br.com.gallaren.util.filter.viewHolders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.gallaren.R;
import br.com.gallaren.util.GlideUtils;
import br.com.gallaren.util.filter.elements.Element;
import br.com.gallaren.util.filter.utils.CheckBoxTriStates;
import br.com.gallaren.util.filter.utils.ItemAdapterArgs;

import com.amrdeveloper.treeview.TreeNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ItemViewHolder extends BaseHolder {


  /**
   * Spinner angles: an expanded node targets 0 degrees and a collapsed one 180.
   */
  public static final float OPEN_ROTATION = 0;
  public static final float CLOSED_ROTATION = 180;

  private final View root;
  private final TextView title;
  private final CheckBoxTriStates checkBox;
  private final ImageView spinner;
  private final View dividerLine;
  private final View space;
  private final ImageView icon;
  private final Context context;
  private final HolderToAdapterCallbacks callbacks;
  /**
   * Animators started by makeSpinnerAnimation that have not ended yet; onViewRecycled cancels them
   * so none keeps rotating this holder's spinner after it is reused.
   */
  private final List<Animator> activeAnnimators = new ArrayList<>();

  public ItemViewHolder(View itemView, Context context, HolderToAdapterCallbacks callbacks) {
    super(itemView);
    // Checked first so a missing callbacks object fails here rather than on the first tap.
    Objects.requireNonNull(callbacks, "Callbacks can't be null");
    root = itemView.findViewById(R.id.rootLayout);
    title = itemView.findViewById(R.id.textView);
    checkBox = itemView.findViewById(R.id.checkBox);
    spinner = itemView.findViewById(R.id.spinner);
    dividerLine = itemView.findViewById(R.id.dividerLine);
    icon = itemView.findViewById(R.id.icon);
    space = itemView.findViewById(R.id.space);
    this.context = context;
    this.callbacks = callbacks;
    // The arrow image is set once; its direction is shown only through rotation.
    spinner.setImageResource(R.drawable.sort_down);
  }

  @Override
  public void bindTreeNode(TreeNode node) {
    super.bindTreeNode(node);
    ItemAdapterArgs args = (ItemAdapterArgs) node.getValue();
    Element element = args.getElement();
    root.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Parents expand or collapse on a row tap, while leaves treat a row tap like a checkbox
        // tap, but only when checkboxes are allowed.
        if (element.hasChildren()) {
          element.setOpen(!element.isOpen());
          // The TreeNode expansion is kept equal to the element's open flag, and the adapter hears
          // of the change before it refreshes.
          node.setExpanded(element.isOpen());
          callbacks.onElementExpandClose(element);
          callbacks.refresh();
        } else {
          if (element.isAllowCheckbox()) {
            tapCheckbox(element);
          }
        }
      }
    });
    title.setText(capFirstLetter(element.getTitle()));
    // An expanded row hides its divider.
    int dividerVisibility = node.isExpanded() ? View.GONE : View.VISIBLE;
    dividerLine.setVisibility(dividerVisibility);
    if (element.isAllowCheckbox()) {
      int state;
      // A parent's state is derived from its descendants, not from its own flag, so it shows -1
      // (mixed) when only some are checked.
      if (element.hasChildren()) {
        state = getChildState(element);
      } else {
        state = element.isChecked() ? 1 : 0;
      }
      checkBox.setState(state);
      checkBox.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          tapCheckbox(element);
        }
      });
    } else {
      // The box is only hidden here and never shown again in bind; onViewRecycled sets it back to
      // visible for the next element.
      checkBox.setVisibility(View.GONE);
    }

    //Rotate spinner according to parent status
    spinner.setVisibility(element.hasChildren() ? View.VISIBLE : View.GONE);
    // The spacer is shown exactly when the spinner is hidden.
    space.setVisibility(element.hasChildren() ? View.GONE : View.VISIBLE);
    makeSpinnerAnimation(node, args);

    // A resource id of zero or more wins over a drawable; with neither, the icon is hidden.
    if (element.getIcon() >= 0) {
      icon.setVisibility(View.VISIBLE);
      GlideUtils.setFromResources(icon, element.getIcon(), context);
    } else if (element.getIconDrawable() != null) {
      icon.setVisibility(View.VISIBLE);
      icon.setImageDrawable(element.getIconDrawable());
    } else {
      icon.setVisibility(View.GONE);
    }
  }

  private void tapCheckbox(Element element) {
    // Decides from the widget's shown state, so a mixed (-1) or unchecked box becomes checked and
    // a checked box becomes unchecked; the element's flag and every descendant's flag follow.
    int state = checkBox.getState();
    if (state == -1 || state == 0) {
      checkBox.setState(1);
      element.setChecked(true);
      setChildCheckState(element, true);
    } else if (state == 1) {
      checkBox.setState(0);
      element.setChecked(false);
      setChildCheckState(element, false);
    }
    callbacks.onElementChecked();
    callbacks.refresh();
  }

  /**
   * Recursively sets the flag on every descendant, depth first; the element itself is set by the
   * caller.
   */
  private static void setChildCheckState(Element element, boolean checked) {
    if (element.hasChildren()) {
      for (int i = 0; i < element.childCount(); i++) {
        Element child = element.childAt(i);
        child.setChecked(checked);
        setChildCheckState(child, checked);
      }
    }
  }

  /**
   * Returns 1 when every child counts as checked, 0 when none do or there are no children, and -1
   * when mixed. A leaf child counts by its flag, a child with children by its own state, and a
   * mixed child counts as both checked and unchecked.
   */
  private static int getChildState(Element element) {
    boolean hasChecked = false;
    boolean hasUnchecked = false;
    for (int i = 0; i < element.childCount(); i++) {
      Element child = element.childAt(i);
      int childState = child.hasChildren() ? getChildState(child) : (child.isChecked() ? 1 : 0);
      // A mixed child sets both flags; for example, children [1, 1] give 1, [1, 0] give -1, and
      // [1, -1] give -1.
      if (childState != 0) {
        hasChecked = true;
      }
      if (childState != 1) {
        hasUnchecked = true;
      }
    }
    if (hasChecked && hasUnchecked) return -1;
    else if (hasChecked) return 1;
    return 0;
  }

  private void makeSpinnerAnimation(TreeNode node, ItemAdapterArgs args) {
    float targetRotation = !node.isExpanded() ? CLOSED_ROTATION : OPEN_ROTATION;
    // Starts from the angle saved in args, not the view's current rotation; for example, a node
    // collapsed mid-animation at 90 animates from 90 to 180 over 200 ms.
    ValueAnimator animator = ValueAnimator.ofFloat(args.spinnerRotation, targetRotation);
    animator.setDuration(200);
    activeAnnimators.add(animator);
    // The saved angle is applied at once so the view starts there even before the first animation
    // frame.
    spinner.setRotation(args.spinnerRotation);
    animator.addUpdateListener(animation -> {
      float rotation = (float) animation.getAnimatedValue();
      spinner.setRotation(rotation);
      // Each frame writes the angle back into the args held by the node, so the next bind of that
      // node resumes from it.
      args.spinnerRotation = rotation;
    });
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        activeAnnimators.remove(animation);
      }
    });
    animator.start();
  }

  /**
   * Erros nunca devem destruir
   * */
  private static String capFirstLetter(String value) {
    // Lowercases with the root locale and then uppercases the first char, so "hELLO wORLD" becomes
    // "Hello world"; an empty or null value throws inside the try and is returned unchanged.
    try {
      String newString = value.toLowerCase(Locale.ROOT);
      value = newString.substring(0, 1).toUpperCase() + newString.substring(1);
    } catch (Exception ignored) {
    }
    return value;
  }

  @Override
  public void onViewRecycled() {
    // Drops the listener that captured the old element and node.
    root.setOnClickListener(null);
    checkBox.setVisibility(View.VISIBLE);
    icon.setVisibility(View.VISIBLE);
    space.setVisibility(View.VISIBLE);
    // cancel() fires onAnimationEnd, which removes from the list, so iterate over a copy
    for (Animator animator : new ArrayList<>(activeAnnimators)) {
      animator.cancel();
    }
    activeAnnimators.clear();
  }
}
