package app.images;

import i0.j_2;

import imageloader.ImageLoaderParams;
import imageloader.ImageParameters;

import kotlin.jvm.functions.Function2;

import t0.g_2;

/**
 * The single adapter held by ImageAdapterHolder has this type.
 */
public interface ImageRenderer {
    void render(g_2 modifier, ImageLoaderParams params, ImageParameters parameters, Function2 content, j_2 composer, int changed);
}
