/*
 * Inflates betuk_header_layout and adds its root as this frame's child. First it checks that the
 * layout holds both logo images and the title and description texts, and it fails construction if
 * any one is missing.
 */
package com.cysanix.rugby.premiership.features.predictor.betuk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysanix.rugby.premiership.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class BetUKHeaderView extends FrameLayout {
    public BetUKHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with no parent, so the root's XML layout params are not applied; addView later
        // gives it this FrameLayout's default params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.betuk_header_layout, null, false);
        // i tracks the id being checked, so when a check fails the exception names the first
        // missing view.
        int i = R.id.betUKLogoImageView;
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.betUKLogoImageView)) != null) {
            i = R.id.headerDescTextView;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.headerDescTextView)) != null) {
                i = R.id.headerTitleTextView;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.headerTitleTextView)) != null) {
                    i = R.id.rugbyLogoImageView;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.rugbyLogoImageView)) != null) {
                        addView((ConstraintLayout) inflate);
                        return;
                    }
                }
            }
        }
        // Reached when any of the four views is absent. For example, a missing headerTitleTextView
        // puts that view's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
