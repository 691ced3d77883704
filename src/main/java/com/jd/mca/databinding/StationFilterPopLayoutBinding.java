/*
 * Gives typed access to the station_filter_pop_layout layout. Its RelativeLayout root holds
 * fourteen required views: a scroll container, a rounded content layout, title and count
 * TextViews, a clear TextView and a close ImageView, and two parallel time and week groups. Each
 * group has a title layout, a collapse ImageView, a container layout and a RecyclerView. inflate
 * builds the tree and passes its root to bind, which looks up every view in alphabetical id order
 * and throws at the first missing one. Only after all fourteen are found does the private
 * constructor store them.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evil.rlayout.RoundLinearLayout;
import com.jd.mca.R;

public final class StationFilterPopLayoutBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is typed as RelativeLayout, matching the cast bind applies to
   * the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clearTextview;

  @NonNull
  public final ImageView closeImageview;

  /**
   * Typed as the imported RoundLinearLayout, so the view with id filter_content_layout must be
   * that class or a subclass.
   */
  @NonNull
  public final RoundLinearLayout filterContentLayout;

  @NonNull
  public final TextView resultCountTextview;

  /**
   * Typed as androidx NestedScrollView, not ScrollView, so the view with this id must be a
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView searchFilterPopLayoutScrollview;

  @NonNull
  public final ImageView timeCollapseImageview;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final RecyclerView timeRecyclerview;

  @NonNull
  public final LinearLayout timeTitleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView weekCollapseImageview;

  @NonNull
  public final LinearLayout weekLayout;

  @NonNull
  public final RecyclerView weekRecyclerview;

  @NonNull
  public final LinearLayout weekTitleLayout;

  /**
   * Private: bind runs all fourteen null checks before calling it, so every public field is
   * non-null.
   */
  private StationFilterPopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clearTextview, @NonNull ImageView closeImageview,
      @NonNull RoundLinearLayout filterContentLayout, @NonNull TextView resultCountTextview,
      @NonNull NestedScrollView searchFilterPopLayoutScrollview,
      @NonNull ImageView timeCollapseImageview, @NonNull LinearLayout timeLayout,
      @NonNull RecyclerView timeRecyclerview, @NonNull LinearLayout timeTitleLayout,
      @NonNull TextView tvTitle, @NonNull ImageView weekCollapseImageview,
      @NonNull LinearLayout weekLayout, @NonNull RecyclerView weekRecyclerview,
      @NonNull LinearLayout weekTitleLayout) {
    this.rootView = rootView;
    this.clearTextview = clearTextview;
    this.closeImageview = closeImageview;
    this.filterContentLayout = filterContentLayout;
    this.resultCountTextview = resultCountTextview;
    this.searchFilterPopLayoutScrollview = searchFilterPopLayoutScrollview;
    this.timeCollapseImageview = timeCollapseImageview;
    this.timeLayout = timeLayout;
    this.timeRecyclerview = timeRecyclerview;
    this.timeTitleLayout = timeTitleLayout;
    this.tvTitle = tvTitle;
    this.weekCollapseImageview = weekCollapseImageview;
    this.weekLayout = weekLayout;
    this.weekRecyclerview = weekRecyclerview;
    this.weekTitleLayout = weekTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationFilterPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the popup root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationFilterPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the popup's root rather than parent; a requested
    // attach happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.station_filter_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationFilterPopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clear_textview;
      TextView clearTextview = ViewBindings.findChildViewById(rootView, id);
      if (clearTextview == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.filter_content_layout;
      RoundLinearLayout filterContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterContentLayout == null) {
        break missingId;
      }

      id = R.id.result_count_textview;
      TextView resultCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (resultCountTextview == null) {
        break missingId;
      }

      id = R.id.search_filter_pop_layout_scrollview;
      NestedScrollView searchFilterPopLayoutScrollview = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterPopLayoutScrollview == null) {
        break missingId;
      }

      id = R.id.time_collapse_imageview;
      ImageView timeCollapseImageview = ViewBindings.findChildViewById(rootView, id);
      if (timeCollapseImageview == null) {
        break missingId;
      }

      // The time group's four views are looked up independently, and nothing here checks that they
      // are nested together in the layout.
      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_recyclerview;
      RecyclerView timeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (timeRecyclerview == null) {
        break missingId;
      }

      id = R.id.time_title_layout;
      LinearLayout timeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleLayout == null) {
        break missingId;
      }

      // This id is named tvTitle, unlike the snake_case ids around it, and the lookup matches only
      // that exact spelling.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.week_collapse_imageview;
      ImageView weekCollapseImageview = ViewBindings.findChildViewById(rootView, id);
      if (weekCollapseImageview == null) {
        break missingId;
      }

      // The week group repeats the time group's four lookups with its own ids, in the same order.
      id = R.id.week_layout;
      LinearLayout weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }

      id = R.id.week_recyclerview;
      RecyclerView weekRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (weekRecyclerview == null) {
        break missingId;
      }

      id = R.id.week_title_layout;
      LinearLayout weekTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekTitleLayout == null) {
        break missingId;
      }

      // Reaching this line means all fourteen lookups succeeded. The cast requires the layout's
      // root to be a RelativeLayout.
      return new StationFilterPopLayoutBinding((RelativeLayout) rootView, clearTextview,
          closeImageview, filterContentLayout, resultCountTextview, searchFilterPopLayoutScrollview,
          timeCollapseImageview, timeLayout, timeRecyclerview, timeTitleLayout, tvTitle,
          weekCollapseImageview, weekLayout, weekRecyclerview, weekTitleLayout);
    }
    // id is the first failure in alphabetical order. If clear_textview and week_layout are both
    // absent, the message names clear_textview. Because checking stops there, restoring that view
    // may expose week_layout missing on the next call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
