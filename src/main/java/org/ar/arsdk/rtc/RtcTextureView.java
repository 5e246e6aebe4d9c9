/*
 * Gives a FrameLayout host one TextureView child, created in the constructor, for video to render
 * into.
 */
package org.ar.arsdk.rtc;

import android.content.Context;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Host view of RtcComponent. It holds the TextureView that local or remote video renders into.
 */
public class RtcTextureView extends FrameLayout {
    private final TextureView texture;

    public RtcTextureView(Context context) {
        super(context);
        texture = new TextureView(context);
        addView(texture);
    }

    /**
     * Always returns the same instance, so every canvas built from it shares one view.
     */
    public TextureView getTexture() {
        return texture;
    }
}
