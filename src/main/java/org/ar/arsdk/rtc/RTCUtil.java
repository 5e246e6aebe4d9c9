/*
 * Converts a fastjson parameter object into a VideoEncoderConfiguration.
 * getVideoEncoderConfigurationInstance reads width, height, frame rate, orientation and bitrate,
 * and substitutes 640x480 when either dimension is 0. It then maps the two int codes to SDK enums
 * through getFrameRate and getOrientationMode, which match only their listed codes and otherwise
 * fall back to 15 fps and adaptive. A lazily created singleton is the entry point.
 */
package org.ar.arsdk.rtc;

import static org.ar.arsdk.rtc.Constans.FRAME_RATE;
import static org.ar.arsdk.rtc.Constans.ORIENTATION_MODE;
import static org.ar.arsdk.rtc.Constans.VIDEO_BITRATE;
import static org.ar.arsdk.rtc.Constans.VIDEO_HEIGHT;
import static org.ar.arsdk.rtc.Constans.VIDEO_WIDTH;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import org.ar.rtc.VideoEncoderConfiguration;

public class RTCUtil {

    private static RTCUtil instance;
    /**
     * The int codes that callers send under FRAME_RATE; each equals its frames per second.
     */
    private static final int FRAME_RATE_FPS_1 = 1;
    private static final int FRAME_RATE_FPS_7 = 7;
    private static final int FRAME_RATE_FPS_10 = 10;
    private static final int FRAME_RATE_FPS_15 = 15;
    private static final int FRAME_RATE_FPS_24 = 24;
    private static final int FRAME_RATE_FPS_30 = 30;
    /**
     * 0 is also what a missing ORIENTATION_MODE key reads as, so absent input gets adaptive
     * through this case rather than through the default.
     */
    private static final int ORIENTATION_MODE_ADAPTIVE = 0;
    /**
     * 1: Fixed landscape mode.
     */
    private static final int ORIENTATION_MODE_FIXED_LANDSCAPE = 1;
    /**
     * 2: Fixed portrait mode.
     */
    private static final int ORIENTATION_MODE_FIXED_PORTRAIT = 2;

    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * threads that both passed the first check from each creating one.
     */
    public static RTCUtil getInstance() {
        if (instance == null) {
            synchronized (RTCUtil.class) {
                if (instance == null) {
                    instance = new RTCUtil();
                }
            }
        }
        return instance;
    }

    /**
     * A missing key reads as 0.
     */
    public VideoEncoderConfiguration getVideoEncoderConfigurationInstance(JSONObject param) {
        int width = param.getIntValue(VIDEO_WIDTH);
        int height = param.getIntValue(VIDEO_HEIGHT);
        int frameRate = param.getIntValue(FRAME_RATE);
        int orientationMode = param.getIntValue(ORIENTATION_MODE);
        int bitrate = param.getIntValue(VIDEO_BITRATE);
        Log.i("TestModule","getVideoEncoderConfigurationInstance:width="+width+",height="+height+",frame="
                +frameRate+",orientation="+orientationMode+",bitrate="+bitrate);
        // A 0 in either dimension resets both, so width 0 with height 720 becomes 640x480 and the
        // 720 is dropped.
        if (width == 0 || height == 0) {
            height = 480;
            width = 640;
        }
        // The bitrate is passed exactly as read, so a missing key reaches the constructor as 0.
        return new VideoEncoderConfiguration(width,height,getFrameRate(frameRate),
                bitrate,getOrientationMode(orientationMode));

    }

    private VideoEncoderConfiguration.FRAME_RATE getFrameRate(int frameRate) {

        // Only exact matches count: 25 falls to the default and yields 15 fps, and so does a
        // missing key, which reads as 0.
        switch (frameRate) {
            case FRAME_RATE_FPS_1:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_1;

            case FRAME_RATE_FPS_7:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7;

            case FRAME_RATE_FPS_10:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10;

            case FRAME_RATE_FPS_15:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;

            case FRAME_RATE_FPS_24:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24;

            case FRAME_RATE_FPS_30:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
            default:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
        }
    }

    private VideoEncoderConfiguration.ORIENTATION_MODE getOrientationMode(int orientationMode) {

        // Any value outside 1 and 2, such as -1 or 3, ends up adaptive, the same result as 0.
        switch (orientationMode) {
            case ORIENTATION_MODE_ADAPTIVE:
                return VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE;

            case ORIENTATION_MODE_FIXED_LANDSCAPE:
                return VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE;

            case ORIENTATION_MODE_FIXED_PORTRAIT:
                return VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;

            default:
                return  VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE;
        }
    }




}
