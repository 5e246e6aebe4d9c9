/* Stand-in for the engine SDK's VideoCanvas: the view a user's video renders into, and how. */
package org.ar.rtc.video;

import android.view.View;

public class VideoCanvas {
    public final View view;
    public final int renderMode;
    public final String channelId;
    public final String uid;
    public final int mirrorMode;

    public VideoCanvas(View view) {
        this(view, 1, null, null, 0);
    }

    public VideoCanvas(View view, int renderMode, String uid) {
        this(view, renderMode, null, uid, 0);
    }

    public VideoCanvas(View view, int renderMode, String uid, int mirrorMode) {
        this(view, renderMode, null, uid, mirrorMode);
    }

    public VideoCanvas(View view, int renderMode, String channelId, String uid) {
        this(view, renderMode, channelId, uid, 0);
    }

    public VideoCanvas(View view, int renderMode, String channelId, String uid, int mirrorMode) {
        this.view = view;
        this.renderMode = renderMode;
        this.channelId = channelId;
        this.uid = uid;
        this.mirrorMode = mirrorMode;
    }
}
