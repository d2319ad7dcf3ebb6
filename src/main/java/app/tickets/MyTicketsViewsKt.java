/*
 * Binds a my-tickets view by loading an image URL into its image view, then either making the
 * whole root clickable to run a callback or hiding the placeholder.
 */
package app.tickets;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import imageloader2.ImageViewExtensionsKt;

import ui.binding.MyTicketsBinding;

public abstract class MyTicketsViewsKt {
    public static final void bindMyTickets(MyTicketsBinding myTicketsBinding, boolean showImageCTA, String imageUrl, Function0 onMyTicketsClicked) {

        Intrinsics.checkNotNullParameter(myTicketsBinding, "<this>");

        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");

        Intrinsics.checkNotNullParameter(onMyTicketsClicked, "onMyTicketsClicked");

        ImageView myTicketsImage = myTicketsBinding.myTicketsImage;
        Intrinsics.checkNotNullExpressionValue(myTicketsImage, "myTicketsImage");

        // The image is loaded on every call, whatever the value of showImageCTA.
        ImageViewExtensionsKt.loadResizedMedia$default(myTicketsImage, imageUrl, false, null, null, 14, null);

        // When false, no click listener is set here; when true, the placeholder's visibility is
        // left as it was.
        if (showImageCTA) {
            myTicketsBinding.getRoot().setOnClickListener((v) -> invokeOnMyTicketsClick(onMyTicketsClicked, v));
        } else {
            myTicketsBinding.myTicketsPlaceholder.hide();
        }
    }

    private static final void invokeOnMyTicketsClick(Function0 onMyTicketsClicked, View view) {

        Intrinsics.checkNotNullParameter(onMyTicketsClicked, "$onMyTicketsClicked");
        // Runs the callback with no arguments; the clicked view is not used.
        onMyTicketsClicked.invoke();
    }
}
