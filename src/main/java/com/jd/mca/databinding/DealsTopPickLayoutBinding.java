/*
 * Binds a layout that is inflated into a caller's container: a title text view and a RecyclerView.
 * inflate adds the layout's content into the given parent and binds the parent itself, which
 * becomes the root that getRoot returns. bind looks up both children by id, checking main_title
 * first. It throws naming the first id not found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class DealsTopPickLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final RecyclerView rvTopPick;

  private DealsTopPickLayoutBinding(@NonNull View rootView, @NonNull TextView mainTitle,
      @NonNull RecyclerView rvTopPick) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.rvTopPick = rvTopPick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsTopPickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This fails fast with message "parent" even though the parameter is annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches to parent, so the content joins that container at once.
    inflater.inflate(R.layout.deals_top_pick_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DealsTopPickLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      TextView mainTitle = ViewBindings.findChildViewById(rootView, R.id.main_title);
      if (mainTitle == null) {
        id = R.id.main_title;
        break missingId;
      }

      RecyclerView rvTopPick = ViewBindings.findChildViewById(rootView, R.id.rv_top_pick);
      if (rvTopPick == null) {
        id = R.id.rv_top_pick;
        break missingId;
      }

      // Both lookups succeeded. The caller's container becomes the root with no cast.
      return new DealsTopPickLayoutBinding(rootView, mainTitle, rvTopPick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
