/* Stand-in for the engine SDK's audio effect manager: it keeps the ids of the effects that play. */
package org.ar.rtc;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class AudioEffectManager {
    private final Set<Integer> playing = new HashSet<>();

    /**
     * Only records the id: no sound is played, and onAudioEffectFinished never fires, unlike the
     * SDK.
     */
    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain,
                          boolean publish) {
        if (TextUtils.isEmpty(filePath)) {
            return RtcEngine.ERR_INVALID_ARGUMENT;
        }
        playing.add(soundId);
        return RtcEngine.OK;
    }

    public int stopEffect(int soundId) {
        return playing.remove(soundId) ? RtcEngine.OK : RtcEngine.ERR_INVALID_ARGUMENT;
    }

    public int stopAllEffects() {
        playing.clear();
        return RtcEngine.OK;
    }
}
