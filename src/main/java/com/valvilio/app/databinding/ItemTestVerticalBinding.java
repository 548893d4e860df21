/*
 * Wraps the item_test_vertical layout. It looks up the same five ids and field types as the
 * item_test holder: a MaterialButton plus access, badge, meta and title text views. Only the
 * layout inflated differs. inflate creates the tree and delegates to bind. bind resolves each
 * child in turn and returns the holder, or throws naming the first child that is missing.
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

public final class ItemTestVerticalBinding implements ViewBinding {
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

  private ItemTestVerticalBinding(@NonNull MaterialCardView rootView,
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
  public static ItemTestVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the card, not the parent. Any attaching is
    // done separately by addView below.
    View root = inflater.inflate(R.layout.item_test_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestVerticalBinding bind(@NonNull View rootView) {
    // Set before every lookup and read only after the block, so on failure it names the lookup
    // that broke out.
    int id;
    missingId: {
      // With the same ids as the item_test holder, each id must be unique inside this layout for
      // findChildViewById to return the intended view.
      id = R.id.btn_test_action;
      // A view with this id that is not a MaterialButton makes the generic assignment throw
      // ClassCastException.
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
        // Because the checks run in declaration order, test_title is reported only when the four
        // earlier views were all found.
        break missingId;
      }

      // The layout root must be a MaterialCardView for this cast to succeed.
      return new ItemTestVerticalBinding((MaterialCardView) rootView, btnTestAction, testAccess,
          testBadge, testMeta, testTitle);
    }
    // getResourceName maps the id to its resource name, for example one ending in id/test_meta, so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
