package app.brivavex

import androidx.recyclerview.widget.RecyclerView
import app.di.CommonHelpersKt
import recycler.MarginItemDecoration

/** The spacing between the items of a CMS list (see app.di.CommonHelpersKt.createSpacingDecoration). */
fun RecyclerView.createSpacingDecoration(): MarginItemDecoration = CommonHelpersKt.createSpacingDecoration(this)
