/*
 * Copies the bitmap into a RenderScript allocation, runs the intrinsic blur into a second
 * allocation of the same type, and copies the result back over the input pixels, so the caller's
 * bitmap is changed and returned. Every RenderScript object is destroyed in finally, also when a
 * step throws.
 */
package com.dravetra.dravetra.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Gaussian blur with RenderScript, written back into the given bitmap. radius is 1 to 25.
 * Throws RSRuntimeException where RenderScript is unavailable (callers then use FastBlur).
 */
@SuppressWarnings("deprecation")
public class RSBlur {

    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());
            // U8_4 means four 8-bit channels per pixel, which matches ARGB_8888 bitmaps.
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // Values outside 0 < radius <= 25 make setRadius throw, and the finally block still
            // destroys what was created.
            blur.setRadius(radius);
            blur.forEach(output);
            output.copyTo(bitmap);
        } finally {
            if (rs != null) {
                rs.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }
        return bitmap;
    }
}
