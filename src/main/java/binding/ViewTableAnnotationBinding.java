/*
 * Wraps the view_table_annotation layout: a FrameLayout root holding one TextView for the note.
 * inflate builds the view tree and defers to bind. bind finds the text child and returns the
 * holder, or throws naming the child's id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * Binds view_table_annotation: the note printed under a table.
 */
public final class ViewTableAnnotationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView annotationText;

  private ViewTableAnnotationBinding(@NonNull FrameLayout rootView, @NonNull TextView annotationText) {
    this.rootView = rootView;
    this.annotationText = annotationText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the result is detached, and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but false for attach yields layout params fitted to parent; the
    // add below happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_table_annotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableAnnotationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.table_annotation_text;
      TextView annotationText = ViewBindings.findChildViewById(rootView, id);
      if (annotationText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new ViewTableAnnotationBinding((FrameLayout) rootView, annotationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
