package app.tickets;

import android.view.View;
import android.widget.ImageView;

import dt.a_2;

import et.t_2;

import imageloader2.ImageViewExtensionsKt;

import ui.binding.MyTicketsBinding;

public abstract class MyTicketsViewsKt {
    public static final void bindMyTickets(MyTicketsBinding myTicketsBinding, boolean showImageCTA, String imageUrl, a_2 onMyTicketsClicked) {

        t_2.g(myTicketsBinding, "<this>");

        t_2.g(imageUrl, "imageUrl");

        t_2.g(onMyTicketsClicked, "onMyTicketsClicked");

        ImageView myTicketsImage = myTicketsBinding.myTicketsImage;
        t_2.f(myTicketsImage, "myTicketsImage");

        // The image is always loaded; showImageCTA only decides what happens afterwards.
        ImageViewExtensionsKt.loadResizedMedia$default(myTicketsImage, imageUrl, false, null, null, 14, null);

        // When false, no listener is attached here and the placeholder is hidden instead.
        if (showImageCTA) {
            myTicketsBinding.getRoot().setOnClickListener((v) -> invokeOnMyTicketsClick(onMyTicketsClicked, v));
        } else {
            myTicketsBinding.myTicketsPlaceholder.hide();
        }
    }

    private static final void invokeOnMyTicketsClick(a_2 onMyTicketsClicked, View view) {

        t_2.g(onMyTicketsClicked, "$onMyTicketsClicked");
        onMyTicketsClicked.invoke();
    }
}
