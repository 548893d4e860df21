/*
 * Wraps the item_test card layout, which holds an action button and four text views: access,
 * badge, meta and title. inflate produces the view tree from R.layout.item_test and passes it to
 * bind. bind resolves the five children in order and stores them with the card root. The first
 * required view that cannot be found aborts binding with its resource name in the exception
 * message.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valvilio.app.R;

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnTestAction;

  @NonNull
  public final TextView testAccess;

  @NonNull
  public final TextView testBadge;

  @NonNull
  public final TextView testMeta;

  @NonNull
  public final TextView testTitle;

  private ItemTestBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnTestAction, @NonNull TextView testAccess,
      @NonNull TextView testBadge, @NonNull TextView testMeta, @NonNull TextView testTitle) {
    this.rootView = rootView;
    this.btnTestAction = btnTestAction;
    this.testAccess = testAccess;
    this.testBadge = testBadge;
    this.testMeta = testMeta;
    this.testTitle = testTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated card, which bind needs as its root.
    // attaching is then done by hand only when requested.
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after any break it names the view that failed.
    int id;
    missingId: {
      // The button is looked up first, so a layout lacking both btn_test_action and test_title
      // reports the button.
      id = R.id.btn_test_action;
      // findChildViewById is generic. If a view with this id exists but is not a MaterialButton,
      // the assignment throws ClassCastException instead of reaching the missing-id path.
      MaterialButton btnTestAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTestAction == null) {
        break missingId;
      }

      id = R.id.test_access;
      TextView testAccess = ViewBindings.findChildViewById(rootView, id);
      if (testAccess == null) {
        break missingId;
      }

      id = R.id.test_badge;
      TextView testBadge = ViewBindings.findChildViewById(rootView, id);
      if (testBadge == null) {
        break missingId;
      }

      id = R.id.test_meta;
      TextView testMeta = ViewBindings.findChildViewById(rootView, id);
      if (testMeta == null) {
        break missingId;
      }

      id = R.id.test_title;
      TextView testTitle = ViewBindings.findChildViewById(rootView, id);
      if (testTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView. Otherwise ClassCastException
      // is thrown even though every child was found.
      return new ItemTestBinding((MaterialCardView) rootView, btnTestAction, testAccess, testBadge,
          testMeta, testTitle);
    }
    // Converts the stored int id into its package:type/entry name so the thrown message points at
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
