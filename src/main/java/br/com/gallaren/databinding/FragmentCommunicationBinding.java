/*
 * Holds the views of the fragment_communication layout: a ConstraintLayout root containing an
 * empty-list panel, an icon, a RecyclerView and a title. inflate builds the view tree and always
 * delegates to bind. bind looks up each required child by id in a fixed order and either builds
 * the binding or fails, naming the first id it could not find.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;
import br.com.gallaren.com.components.IconAwesome;

public final class FragmentCommunicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyListCommunication;

  @NonNull
  public final IconAwesome iconCommunication;

  @NonNull
  public final RecyclerView recycleViewCommunications;

  @NonNull
  public final TextView titleCommunication;

  private FragmentCommunicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyListCommunication, @NonNull IconAwesome iconCommunication,
      @NonNull RecyclerView recycleViewCommunications, @NonNull TextView titleCommunication) {
    this.rootView = rootView;
    this.emptyListCommunication = emptyListCommunication;
    this.iconCommunication = iconCommunication;
    this.recycleViewCommunications = recycleViewCommunications;
    this.titleCommunication = titleCommunication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than parent; attaching is done separately afterwards.
    View root = inflater.inflate(R.layout.fragment_communication, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunicationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means all four views were found.
    missingId: {
      id = R.id.emptyListCommunication;
      ConstraintLayout emptyListCommunication = ViewBindings.findChildViewById(rootView, id);
      if (emptyListCommunication == null) {
        break missingId;
      }

      id = R.id.icon_communication;
      IconAwesome iconCommunication = ViewBindings.findChildViewById(rootView, id);
      if (iconCommunication == null) {
        break missingId;
      }

      id = R.id.recycle_view_communications;
      RecyclerView recycleViewCommunications = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewCommunications == null) {
        break missingId;
      }

      id = R.id.title_communication;
      TextView titleCommunication = ViewBindings.findChildViewById(rootView, id);
      if (titleCommunication == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout.
      return new FragmentCommunicationBinding((ConstraintLayout) rootView,
          emptyListCommunication, iconCommunication, recycleViewCommunications, titleCommunication);
    }
    // Example: if icon_communication is absent, id still holds R.id.icon_communication and the
    // message ends with its full resource name in package:id/icon_communication form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
