/*
 * Holds typed references to the doubt-detail layout: a ScrollView root with three text views for a
 * doubt's title, its description and a teacher's reply. The inflate overloads create the tree and
 * hand it to bind. bind checks the three ids in the order description, title, reply and throws on
 * the first one that is absent. The constructor runs only after all three are found.
 */
package com.valvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvilio.app.R;

public final class ActivityDoubtDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView textDoubtDesc;

  @NonNull
  public final TextView textDoubtTitle;

  @NonNull
  public final TextView textTeacherReply;

  private ActivityDoubtDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView textDoubtDesc, @NonNull TextView textDoubtTitle,
      @NonNull TextView textTeacherReply) {
    this.rootView = rootView;
    this.textDoubtDesc = textDoubtDesc;
    this.textDoubtTitle = textDoubtTitle;
    this.textTeacherReply = textTeacherReply;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation even when the view is not attached. Passing
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityDoubtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doubt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubtDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block means a lookup returned null. id then holds the failing id for the
    // message below.
    missingId: {
      id = R.id.text_doubt_desc;
      TextView textDoubtDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDoubtDesc == null) {
        break missingId;
      }

      id = R.id.text_doubt_title;
      TextView textDoubtTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDoubtTitle == null) {
        break missingId;
      }

      id = R.id.text_teacher_reply;
      TextView textTeacherReply = ViewBindings.findChildViewById(rootView, id);
      if (textTeacherReply == null) {
        break missingId;
      }

      // A ClassCastException here means the root it was given is not a ScrollView.
      return new ActivityDoubtDetailBinding((ScrollView) rootView, textDoubtDesc, textDoubtTitle,
          textTeacherReply);
    }
    // getResourceName turns the int into a name such as com.valvilio.app:id/text_teacher_reply. An
    // id unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
