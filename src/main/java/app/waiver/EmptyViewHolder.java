/*
 * View holder for rows that only show an inflated view and need no binding.
 */
package app.waiver;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
  EmptyViewHolder(View view) {
    super(view);
  }
}
