/*
 * Binds an ElraTecBarView to a RecyclerView row and keeps it in a field, so bind code can reach it
 * through getView.
 */
package com.cysanix.video.ui.common;

import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.fs.bar.ui.view.ElraTecBarView;

public final class ElraTecBarViewHolder extends RecyclerView.ViewHolder {
   private final ElraTecBarView view;

   public final ElraTecBarView getView() {
      return this.view;
   }

   public ElraTecBarViewHolder(ElraTecBarView view) {
      super(view);
      this.view = view;
   }
}
