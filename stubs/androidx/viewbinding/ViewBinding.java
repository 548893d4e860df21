package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** Stand-in for androidx.viewbinding's ViewBinding (not served): a binding exposes its root view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
