/*
 * Contract for drawing an image in Compose; the Composer and changed arguments carry the
 * composable calling convention to the implementer.
 */
package app.images;

import androidx.compose.runtime.Composer;

import imageloader.ImageLoaderParams;
import imageloader.ImageParameters;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public interface ImageRenderer {
    void render(Modifier modifier, ImageLoaderParams params, ImageParameters parameters, Function2 content, Composer composer, int changed);
}
