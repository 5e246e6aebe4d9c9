/*
 * Native uni-app view component that draws RTC video into an RtcTextureView and exposes methods
 * that JS can call. setupLocalVideo and setupRemoteVideo use getVideoCanvas to turn the JS
 * parameters into a VideoCanvas bound to the host view's texture, then hand it to the RtcModule
 * singleton. startPreview and stopPreview pass the JS callback itself to RtcModule. Each of these
 * methods stores RtcModule's int result in ret, sends it to the callback as {"code": ret} and also
 * returns it. getVideoCanvas reads the host view's texture, so it depends on initComponentHostView
 * having created the view first.
 */
package org.ar.arsdk;

import static org.ar.arsdk.rtc.Constans.CHANNEL_NAME;
import static org.ar.arsdk.rtc.Constans.RENDER_MODE;
import static org.ar.arsdk.rtc.Constans.VIDEO_MIRROR_MODE;
import static org.ar.arsdk.rtc.Constans.VIDEO_UID;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;

import org.ar.arsdk.rtc.RtcTextureView;
import org.ar.rtc.video.VideoCanvas;

public class RtcComponent extends UniComponent<RtcTextureView> {
    private static final String TAG = "RtcComponent";
    /**
     * Shared by the four JS methods; each overwrites it with its own RtcModule result before
     * returning it.
     */
    private int ret;

    public RtcComponent(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
        Log.i(TAG,"initComponentHostView:Successful=");
    }

    @Override
    @UniJSMethod
    protected RtcTextureView initComponentHostView(Context context) {
        // The framework calls this to create the view; this one instance later supplies the
        // texture for every VideoCanvas that getVideoCanvas builds.
        return new RtcTextureView(context);
    }

    @UniJSMethod
    public int  setupLocalVideo(JSONObject uniParams,JSCallback callback) {
       ret = RtcModule.getInstance().setupLocalVideo(getVideoCanvas(uniParams));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code",ret);
        // invokeAndKeepAlive leaves the callback usable after this call, so the same callback can
        // be invoked again later.
        callback.invokeAndKeepAlive(jsonObject);
        return ret;
    }

    @UniJSMethod
    public int setupRemoteVideo(JSONObject uniParams,JSCallback callback) {
        ret = RtcModule.getInstance().setupRemoteVideo(getVideoCanvas(uniParams));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code",ret);
        callback.invokeAndKeepAlive(jsonObject);
        return ret;
    }

    public VideoCanvas getVideoCanvas(JSONObject uniParams) {
        // An omitted renderMode or mirrorMode reads as 0.
        int renderMode = uniParams.getIntValue(RENDER_MODE);
        String uid = uniParams.getString(VIDEO_UID);
        String  channelId = uniParams.getString(CHANNEL_NAME);
        int mirrorMode = uniParams.getIntValue(VIDEO_MIRROR_MODE);
        Log.i(TAG,"getVideoCanvas: renderMode ="+renderMode+",uid ="+uid +",channelId ="+channelId+",mirrorMode="+mirrorMode);
        VideoCanvas video;
        // The branch order picks a constructor from which of uid, channelId and mirrorMode are
        // present, and a missing uid ignores everything but the texture. For example, uid "7" with
        // no channelId and mirrorMode 2 takes the (renderMode, uid, mirrorMode) form. Uid "7" with
        // channelId "room" and mirrorMode 0 takes the (renderMode, channelId, uid) form.
        if (uid == null) {
            video = new VideoCanvas(getHostView().getTexture());
        }else  if (channelId == null && mirrorMode == 0) {
            video = new VideoCanvas(getHostView().getTexture(),renderMode,uid);
        }else  if (channelId == null) {
            video = new VideoCanvas(getHostView().getTexture(),renderMode,uid,mirrorMode);
        }else  if (mirrorMode == 0) {
            video = new VideoCanvas(getHostView().getTexture(),renderMode,channelId,uid);
        }else {
            video = new VideoCanvas(getHostView().getTexture(),renderMode,channelId,uid,mirrorMode);
        }
        Log.i(TAG,"getVideoCanvas: video="+video);
        return video;
    }

    @UniJSMethod(uiThread = true)
    public int startPreview(JSCallback jsCallback) {
       ret = RtcModule.getInstance().startPreview(jsCallback);
        Log.i(TAG,"startPreview: ret ="+ret);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code",ret);
        // RtcModule has already received this same jsCallback and may invoke it too; keeping it
        // alive lets both invocations go through.
        jsCallback.invokeAndKeepAlive(jsonObject);
        return ret;
    }

    @UniJSMethod(uiThread = true)
    public int stopPreview(JSCallback jsCallback) {
        ret = RtcModule.getInstance().stopPreview(jsCallback);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code",ret);
        jsCallback.invokeAndKeepAlive(jsonObject);
        return ret;
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();

    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();

    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();

    }
}
