/*
 * Bridges a native RTC engine to uni-app JavaScript. Almost every method reads its arguments from
 * a fastjson object by fixed keys, calls the matching method on the shared RtcEngine, and sends
 * back {"code": value} through a callback. Because the engine sits in a static field, create must
 * succeed before any other engine method, and destroyRtc clears it again. setCallBack must run
 * first on the same object, since create, setVideoSource and pushExternalVideoFrame read the
 * RtcInstance it stores. Most methods also write their result into ret; setupLocalVideo,
 * setupRemoteVideo, startPreview and stopPreview return the code instead of calling back.
 */
package org.ar.arsdk;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

import org.ar.arsdk.rtc.RTCUtil;
import org.ar.arsdk.rtc.RtcInstance;
import org.ar.rtc.RtcEngine;
import org.ar.rtc.VideoEncoderConfiguration;
import org.ar.rtc.video.VideoCanvas;

public class RtcModule extends UniModule {
    /**
     * Static, so every RtcModule object shares one engine. It is null until create succeeds and
     * null again after destroyRtc, and any engine-backed method called in that state throws
     * NullPointerException.
     */
    public static RtcEngine mRtcEngine;
    /**
     * Holds only the object built by getInstance. mRtcInstance and ret are per-object fields, so
     * they are set only on the object a method was actually called on.
     */
    public static RtcModule instance;
    String TAG = "RtcModule";
    /**
     * Assigned by setCallBack. It supplies the event handler given to create and the video source
     * and frame used by setVideoSource and pushExternalVideoFrame, so those calls need setCallBack
     * to have run on this same object first.
     */
    public RtcInstance mRtcInstance;
    /**
     * Last engine return value written by most methods. Each call overwrites it, so it reflects
     * only the most recent such call.
     */
    public int ret;

    /**
     * Double-checked locking: the outer null test skips the lock once the object exists, and the
     * inner test stops two threads that both saw null from each building an object.
     */
    @UniJSMethod
    public static RtcModule getInstance() {
        if (instance == null) {
            synchronized (RtcModule.class) {
                if (instance == null) {
                    instance = new RtcModule();
                }
            }
        }
        return instance;
    }

    /**
     * Passes the JS callback to RtcInstance.getInstance and keeps the result for later engine
     * calls. It then answers with code set to a fixed success text rather than a number;
     * invokeAndKeepAlive leaves the callback usable for further invocations.
     */
    @UniJSMethod
    public void setCallBack(JSCallback jsCallback) {
        JSONObject jsonObject = new JSONObject();
        mRtcInstance = RtcInstance.getInstance(jsCallback);
        jsonObject.put("code", "成功");
        jsCallback.invokeAndKeepAlive(jsonObject);
    }

    /**
     * 创建 RTCEngine 实例，初始化失败时抛出异常。
     */
    @UniJSMethod
    public void create(JSONObject jsonObject, JSCallback jsCallback) {
        Log.e(TAG, "create 成功调用!");
        // fastjson getString returns null for a missing appId, and that null is handed to the
        // engine unchanged.
        String appId = jsonObject.getString("appId");
        JSONObject jsonObject1 = new JSONObject();
        try {
            // Uses the uni-app context and the handler held by mRtcInstance. On success the new
            // engine replaces whatever the static field held before.
            mRtcEngine = RtcEngine.create(mUniSDKInstance.getContext(), appId,
                    mRtcInstance.rtcEngineEventHandler);
            jsonObject1.put("code", 0);
        } catch (Exception e) {
            jsonObject1.put("code", 1);
            // The exception is rethrown with its stack trace as text, so the callback below runs
            // only on success and JS receives either code 0 or no answer.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" +
                    Log.getStackTraceString(e));
        }
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 销毁 RTCEngine 实例
     */
    @UniJSMethod
    public void destroyRtc(JSCallback jsCallback) {
        // RtcEngine.destroy is a static call whose code is reported back. After both static
        // references are cleared, create must run again before any other engine method; this
        // object's own mRtcInstance field keeps its reference.
        ret = RtcEngine.destroy();
        RtcInstance.mRtcInstance = null;
        mRtcEngine = null;
        Log.i(TAG, "destroyRtc: --->");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject);
    }


    /**
     * 设置频道场景。
     */
    @UniJSMethod
    public void setChannelProfile(JSONObject jsonObject, JSCallback jsCallback) {
        // getIntValue turns a missing key into 0, so an omitted profile is sent to the engine as
        // 0.
        int profile = jsonObject.getIntValue("profile");
        ret = mRtcEngine.setChannelProfile(profile);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 设置用户角色。
     */
    @UniJSMethod
    public void setClientRole(JSONObject jsonObject, JSCallback jsCallback) {
        // The role is forwarded as a raw int with no range check here, so the engine's return code
        // is the only validation the caller sees.
        int role = jsonObject.getIntValue("role");
        ret = mRtcEngine.setClientRole(role);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 加入频道，附加信息固定为 "optionalInfo"。
     */
    @UniJSMethod
    public void joinChannel(JSONObject jsonObject, JSCallback jsCallback) {
        String token = jsonObject.getString("token");
        String channel = jsonObject.getString("channelId");
        // The optional-info argument is a fixed literal, so callers cannot supply their own value.
        String optionalInfo = "optionalInfo";
        // uid is read as text; a numeric uid such as 123 arrives as the string "123".
        String uid = jsonObject.getString("uid");
        JSONObject jsonObject1 = new JSONObject();
        // ret is assigned inside the put, so the reported code, the log line and the field all
        // hold the same value.
        jsonObject1.put("code", ret = mRtcEngine.joinChannel(token, channel, optionalInfo, uid));
        Log.i(TAG, "joinChannel: ret =" + ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 切换到另一个频道。
     */
    @UniJSMethod
    public void switchChannel(JSONObject jsonObject, JSCallback jsCallback) {
        // Only token and channelId are read; no uid or extra info is passed when switching.
        String token = jsonObject.getString("token");
        String channel = jsonObject.getString("channelId");
        ret = mRtcEngine.switchChannel(token, channel);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 离开频道。
     */
    @UniJSMethod
    public void leaveChannel(JSCallback jsCallback) {
        // Takes no arguments but still needs a live engine, so calling it after destroyRtc throws.
        ret = mRtcEngine.leaveChannel();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject);
    }

    /**
     * 以 JSON 字符串形式设置 SDK 参数。
     */
    @UniJSMethod
    public void setParameters(JSONObject jsonObject, JSCallback jsCallback) {
        // The whole argument object is serialized back to JSON text, so every key the caller sent
        // reaches the engine; for example {"a":1} is passed as the string {"a":1}.
        ret = mRtcEngine.setParameters(jsonObject.toString());
        Log.d(TAG, "setParameters: ret =" + ret);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 更新 token。
     */
    @UniJSMethod
    public void renewToken(JSONObject jsonObject, JSCallback jsCallback) {
        // A missing newToken key passes null to the engine.
        String newToken = jsonObject.getString("newToken");
        ret = mRtcEngine.renewToken(newToken);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 获取当前网络连接状态
     */
    @UniJSMethod
    public void getConnectionState(JSCallback jsCallback) {
        // The state value is reported under code in the same slot the other methods use for
        // status, so callers must read it as a connection state, not a success flag.
        ret = mRtcEngine.getConnectionState();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject);
    }

    /**
     * 启用音频模块。
     */
    @UniJSMethod
    public void enableAudio(JSCallback jsCallback) {
        // Takes no arguments; the engine's status code is both stored in ret and reported.
        ret = mRtcEngine.enableAudio();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject);
    }


    /**
     * 禁用音频模块。
     */
    @UniJSMethod
    public void disableAudio(JSCallback jsCallback) {
        // Mirror of enableAudio with the same no-argument shape and reporting.
        ret = mRtcEngine.disableAudio();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject);
    }


    /**
     * 设置音频编码属性和音频场景。
     */
    @UniJSMethod
    public void setAudioProfile(JSONObject jsonObject, JSCallback jsCallback) {
        // Both values fall back to 0 when absent, so sending only profile also sets scenario 0.
        int profile = jsonObject.getIntValue("profile");
        int scenario = jsonObject.getIntValue("scenario");
        ret = mRtcEngine.setAudioProfile(profile, scenario);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 调整录音信号音量
     */
    @UniJSMethod
    public void adjustRecordingSignalVolume(JSONObject jsonObject, JSCallback jsCallback) {
        // The volume is forwarded without clamping; any range limit belongs to the engine.
        int volume = jsonObject.getIntValue("volume");
        ret = mRtcEngine.adjustRecordingSignalVolume(volume);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 调整所有远端用户的音频播放信号音量。
     */
    @UniJSMethod
    public void adjustPlaybackSignalVolume(JSONObject jsonObject, JSCallback jsCallback) {
        int volume = jsonObject.getIntValue("volume");
        // Same shape as adjustRecordingSignalVolume, but it applies to playback of remote users as
        // a whole.
        ret = mRtcEngine.adjustPlaybackSignalVolume(volume);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 调整某一个远程用户的播放音量
     */
    @UniJSMethod
    public void adjustUserPlaybackSignalVolume(JSONObject jsonObject, JSCallback jsCallback) {
        // Targets one remote user by string uid; a missing uid key passes null.
        String uid = jsonObject.getString("uid");
        int volume = jsonObject.getIntValue("volume");
        ret = mRtcEngine.adjustUserPlaybackSignalVolume(uid, volume);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 启用说话人音量提示。
     */
    @UniJSMethod
    public void enableAudioVolumeIndication(JSONObject jsonObject, JSCallback jsCallback) {
        // interval, smooth and report_vad fall back to 0, 0 and false when absent, so an empty
        // argument sends (0, 0, false).
        int interval = jsonObject.getIntValue("interval");
        int smooth = jsonObject.getIntValue("smooth");
        boolean report_vad = jsonObject.getBooleanValue("report_vad");
        ret = mRtcEngine.enableAudioVolumeIndication(interval, smooth, report_vad);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 开启/关闭本地音频采集。
     */
    @UniJSMethod
    public void enableLocalAudio(JSONObject jsonObject, JSCallback jsCallback) {
        // A missing enabled key reads as false, so an empty argument turns local capture off.
        boolean enabled = jsonObject.getBooleanValue("enabled");
        ret = mRtcEngine.enableLocalAudio(enabled);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 禁音/取消禁音本地音频流。
     */
    @UniJSMethod
    public void muteLocalAudioStream(JSONObject jsonObject, JSCallback jsCallback) {
        // A missing muted key reads as false, so an omitted flag unmutes; the log line records
        // both the flag and the result.
        boolean muted = jsonObject.getBooleanValue("muted");
        ret = mRtcEngine.muteLocalAudioStream(muted);
        Log.i(TAG, "muteLocalAudioStream: muted =" + muted + ",ret =" + ret);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 禁音/取消禁音远端用户，参数键为 "meted"。
     */
    @UniJSMethod
    public void muteRemoteAudioStream(JSONObject jsonObject, JSCallback jsCallback) {
        String uid = jsonObject.getString("uid");
        // The flag comes from the key meted. A request that sends muted instead reads false here
        // and unmutes that user.
        boolean meted = jsonObject.getBooleanValue("meted");
        ret = mRtcEngine.muteRemoteAudioStream(uid, meted);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 禁音/取消禁音所有远端用户。
     */
    @UniJSMethod
    public void muteAllRemoteAudioStreams(JSONObject jsonObject, JSCallback jsCallback) {
        // Same missing-key rule as muteLocalAudioStream: an absent muted means false.
        boolean muted = jsonObject.getBooleanValue("muted");
        ret = mRtcEngine.muteAllRemoteAudioStreams(muted);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 设置是否默认禁音所有远端用户。
     */
    @UniJSMethod
    public void setDefaultMuteAllRemoteAudioStreams(JSONObject jsonObject, JSCallback jsCallback) {
        // Absent muted reads false, so an empty argument sets the default to unmuted.
        boolean muted = jsonObject.getBooleanValue("muted");
        ret = mRtcEngine.setDefaultMuteAllRemoteAudioStreams(muted);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 启用视频模块。
     */
    @UniJSMethod
    public void enableVideo(JSCallback jsCallback) {
        ret = mRtcEngine.enableVideo();
        Log.i(TAG, "enableVideo: ret=" + ret);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject);
    }

    /**
     * 禁用视频模块。
     */
    @UniJSMethod
    public void disableVideo(JSCallback jsCallback) {
        // Takes no arguments; the status is stored in ret and reported without logging, unlike
        // enableVideo.
        ret = mRtcEngine.disableVideo();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject);
    }


    /**
     * 根据传入参数设置视频编码属性。
     */
    @UniJSMethod
    public void setVideoEncoderConfiguration(JSONObject jsonObject, JSCallback jsCallback) {
        // Conversion from the JSON keys into a VideoEncoderConfiguration is done entirely by
        // RTCUtil; this method only forwards the result and logs the code.
        VideoEncoderConfiguration configuration = RTCUtil.getInstance()
                .getVideoEncoderConfigurationInstance(jsonObject);
        ret = mRtcEngine.setVideoEncoderConfiguration(configuration);
        Log.i(TAG, "setVideoEncoderConfiguration: ret =" + ret);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 设置本地视频的显示模式和镜像模式。
     */
    @UniJSMethod
    public void setLocalRenderMode(JSONObject jsonObject, JSCallback jsCallback) {
        // These keys start with a capital letter, so lowercase localRenderMode or localMirrorMode
        // would be ignored and read as 0.
        int localRenderMode = jsonObject.getIntValue("LocalRenderMode");
        int localMirrorMode = jsonObject.getIntValue("LocalMirrorMode");
        ret = mRtcEngine.setLocalRenderMode(localRenderMode, localMirrorMode);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 设置远端视频的显示模式和镜像模式。
     */
    @UniJSMethod
    public void setRemoteRenderMode(JSONObject jsonObject, JSCallback jsCallback) {
        // The remote user is named by remoteRenderUid here, not by uid as in the mute methods.
        String remoteRenderUid = jsonObject.getString("remoteRenderUid");
        int remoteRenderMode = jsonObject.getIntValue("remoteRenderMode");
        int remoteMirrorMode = jsonObject.getIntValue("remoteMirrorMode");
        ret = mRtcEngine.setRemoteRenderMode(remoteRenderUid, remoteRenderMode, remoteMirrorMode);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 初始化本地视频，并设置本地视频预览属性。
     */
    @UniJSMethod
    public int setupLocalVideo(VideoCanvas videoCanvas) {
        // Unlike the callback-based methods, this takes a ready VideoCanvas and returns the engine
        // code directly, while also updating ret.
        ret = mRtcEngine.setupLocalVideo(videoCanvas);
        return ret;
    }

    /**
     * 初始化远程用户视频，并设置显示属性
     */
    @UniJSMethod
    public int setupRemoteVideo(VideoCanvas videoCanvas) {
        // Same shape as setupLocalVideo: canvas in, engine code out, ret updated.
        ret = mRtcEngine.setupRemoteVideo(videoCanvas);
        return ret;
    }

    /**
     * 开启本地视频预览，结果只作为返回值，不通过回调返回。
     */
    @UniJSMethod
    public int startPreview(JSCallback jsCallback) {
        ret = mRtcEngine.startPreview();
        Log.i(TAG, "startPreview: ");
        return ret;
    }

    /**
     * 停止预览本地视频。
     */
    @UniJSMethod
    public int stopPreview(JSCallback jsCallback) {
        // Returns the engine code and stores it in ret; nothing is sent through the callback.
        ret = mRtcEngine.stopPreview();
        return ret;
    }

    /**
     * 打开/关闭本地视频捕获和渲染。
     */
    @UniJSMethod
    public void enableLocalVideo(JSONObject jsonObject, JSCallback jsCallback) {
        // A missing enabled key reads as false, so an empty argument stops local capture and
        // rendering.
        boolean enabled = jsonObject.getBooleanValue("enabled");
        ret = mRtcEngine.enableLocalVideo(enabled);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 关闭/打开本地视频流。
     */
    @UniJSMethod
    public void muteLocalVideoStream(JSONObject jsonObject, JSCallback jsCallback) {
        boolean muted = jsonObject.getBooleanValue("muted");
        // A missing muted key reads as false; the log pairs the flag with the engine result.
        ret = mRtcEngine.muteLocalVideoStream(muted);
        Log.i(TAG, "muteLocalVideoStream: muted =" + muted + ",ret =" + ret);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 打开或关闭远端视频流。
     */
    @UniJSMethod
    public void muteRemoteVideoStream(JSONObject jsonObject, JSCallback jsCallback) {
        String uid = jsonObject.getString("uid");
        // Here the flag key is muted, whereas muteRemoteAudioStream reads meted.
        boolean muted = jsonObject.getBooleanValue("muted");
        ret = mRtcEngine.muteRemoteVideoStream(uid, muted);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 打开或关闭所有远端视频流。
     */
    @UniJSMethod
    public void muteAllRemoteVideoStreams(JSONObject jsonObject, JSCallback jsCallback) {
        boolean muted = jsonObject.getBooleanValue("muted");
        // Absent muted reads false, so an empty argument resumes all remote video.
        ret = mRtcEngine.muteAllRemoteVideoStreams(muted);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 设置是否默认关闭所有远端视频流。
     */
    @UniJSMethod
    public void setDefaultMuteAllRemoteVideoStreams(JSONObject jsonObject, JSCallback jsCallback) {
        boolean muted = jsonObject.getBooleanValue("muted");
        ret = mRtcEngine.setDefaultMuteAllRemoteVideoStreams(muted);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 设置默认音频路由是否为扬声器。
     */
    @UniJSMethod
    public void setDefaultAudioRoutetoSpeakerphone(JSONObject jsonObject, JSCallback jsCallback) {
        // A missing defaultToSpeaker reads as false, so an empty argument selects the non-speaker
        // route as default.
        boolean defaultToSpeaker = jsonObject.getBooleanValue("defaultToSpeaker");
        ret = mRtcEngine.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 打开/关闭扬声器。
     */
    @UniJSMethod
    public void setEnableSpeakerphone(JSONObject jsonObject, JSCallback jsCallback) {
        boolean enabled = jsonObject.getBooleanValue("enabled");
        // A missing enabled key reads as false; the result is logged before being reported.
        ret = mRtcEngine.setEnableSpeakerphone(enabled);
        Log.i(TAG, "setEnableSpeakerphone: ret=" + ret);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 检查扬声器状态。
     */
    @UniJSMethod
    public void isSpeakerphoneEnabled(JSCallback jsCallback) {
        JSONObject jsonObject1 = new JSONObject();
        // The engine's boolean answer goes straight under code, so JS receives true or false
        // instead of a numeric status; ret is not touched.
        jsonObject1.put("code", mRtcEngine.isSpeakerphoneEnabled());
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 开启/关闭耳返。
     */
    @UniJSMethod
    public void enableInEarMonitoring(JSONObject jsonObject, JSCallback jsCallback) {
        boolean enabled = jsonObject.getBooleanValue("enabled");
        // A missing enabled key reads as false, so an empty argument turns in-ear monitoring off.
        ret = mRtcEngine.enableInEarMonitoring(enabled);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 设置耳返音量。
     */
    @UniJSMethod
    public void setInEarMonitoringVolume(JSONObject jsonObject, JSCallback jsCallback) {
        // Missing volume reads as 0 and is forwarded unclamped.
        int volume = jsonObject.getIntValue("volume");
        ret = mRtcEngine.setInEarMonitoringVolume(volume);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 播放音效文件。
     *
     * @param soundId  音频 ID
     * @param filePath 需要播放的文件路径
     * @param loopCount 循环次数
     * @param pitch 音调
     * @param pan 空间音效位置
     * @param gain 音量
     * @param publish 是否将音效发布到远端
     */
    @UniJSMethod
    public void playEffect(JSONObject jsonObject, JSCallback jsCallback) {
        // The same soundId value is what stopEffect reads to address this one effect.
        int soundId = jsonObject.getIntValue("soundId");
        String filePath = jsonObject.getString("filePath");
        int loopCount = jsonObject.getIntValue("loopCount");
        // A missing "pitch", "pan" or "gain" reads as 0, like the other keys of this class.
        double pitch = jsonObject.getDoubleValue("pitch");
        double pan = jsonObject.getDoubleValue("pan");
        double gain = jsonObject.getDoubleValue("gain");
        boolean publish = jsonObject.getBooleanValue("publish");
        // Effects go through the engine's audio effect manager, which is fetched on each call
        // rather than cached.
        ret = mRtcEngine.getAudioEffectManager().playEffect(soundId, filePath, loopCount, pitch, pan, gain, publish);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * Stops every effect through the audio effect manager, takes no arguments and reports the
     * code.
     */
    @UniJSMethod
    public void stopAllEffects(JSCallback jsCallback) {
        ret = mRtcEngine.getAudioEffectManager().stopAllEffects();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject);
    }

    /**
     * Reads soundId like playEffect; a missing key sends 0.
     */
    @UniJSMethod
    public void stopEffect(JSONObject jsonObject, JSCallback jsCallback) {
        int soundId = jsonObject.getIntValue("soundId");
        ret = mRtcEngine.getAudioEffectManager().stopEffect(soundId);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 开始播放音乐文件并混音。
     *
     * @param filePath 音乐文件路径
     * @param loopback 是否只在本地播放
     * @param replace  是否替换麦克风采集的音频
     * @param cycle    循环次数
     */
    @UniJSMethod
    public void startAudioMixing(JSONObject jsonObject, JSCallback jsCallback) {
        // filePath is null if absent; loopback and replace fall back to false and cycle to 0 when
        // their keys are missing.
        String filePath = jsonObject.getString("filePath");
        boolean loopback = jsonObject.getBooleanValue("loopback");
        boolean replace = jsonObject.getBooleanValue("replace");
        int cycle = jsonObject.getIntValue("cycle");
        ret = mRtcEngine.startAudioMixing(filePath, loopback, replace, cycle);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 停止播放音乐文件。
     */
    @UniJSMethod
    public void stopAudioMixing(JSCallback jsCallback) {
        // Takes no arguments; the mixing methods below all report the engine code the same way.
        ret = mRtcEngine.stopAudioMixing();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 暂停播放音乐文件。
     */
    @UniJSMethod
    public void pauseAudioMixing(JSCallback jsCallback) {
        ret = mRtcEngine.pauseAudioMixing();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 在暂停播放音乐文件后，调用此方法继续播放音乐。
     */
    @UniJSMethod
    public void resumeAudioMixing(JSCallback jsCallback) {
        // Meant to follow pauseAudioMixing; the engine's code tells whether resuming took effect.
        ret = mRtcEngine.resumeAudioMixing();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 调节音乐文件的混音音量。
     */
    @UniJSMethod
    public void adjustAudioMixingVolume(JSONObject jsonObject, JSCallback jsCallback) {
        int volume = jsonObject.getIntValue("volume");
        // Missing volume reads as 0 and is forwarded unclamped.
        ret = mRtcEngine.adjustAudioMixingVolume(volume);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 调节音乐文件在本地的播放音量。
     */
    @UniJSMethod
    public void adjustAudioMixingPlayoutVolume(JSONObject jsonObject, JSCallback jsCallback) {
        // The key is spelled audioMixingPlayOutVolume with a capital O; any other spelling reads
        // as 0.
        int audioMixingPlayOutVolume = jsonObject.getIntValue("audioMixingPlayOutVolume");
        ret = mRtcEngine.adjustAudioMixingPlayoutVolume(audioMixingPlayOutVolume);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 调节音乐文件在远端的播放音量。
     */
    @UniJSMethod
    public void adjustAudioMixingPublishVolume(JSONObject jsonObject, JSCallback jsCallback) {
        // Missing audioMixingPublishVolume reads as 0, muting the mix for remote users.
        int audioMixingPublishVolume = jsonObject.getIntValue("audioMixingPublishVolume");
        ret = mRtcEngine.adjustAudioMixingPublishVolume(audioMixingPublishVolume);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 获取音乐文件在本地的播放音量。
     */
    @UniJSMethod
    public void getAudioMixingPlayoutVolume(JSCallback jsCallback) {
        // The volume itself is reported under code and stored in ret, not a success status.
        ret = mRtcEngine.getAudioMixingPlayoutVolume();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 获取音乐文件在远端的播放音量。
     */
    @UniJSMethod
    public void getAudioMixingPublishVolume(JSCallback jsCallback) {
        // Like getAudioMixingPlayoutVolume, the returned value is the volume for the remote side,
        // not a status.
        ret = mRtcEngine.getAudioMixingPublishVolume();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 定制视频源
     */
    @UniJSMethod
    public void setVideoSource(JSCallback jsCallback) {
        // Passes the video source held by mRtcInstance, so setCallBack must have run on this
        // object; JS passes no arguments.
        ret = mRtcEngine.setVideoSource(mRtcInstance.videoSource);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject);
    }


    /**
     * 配置外部视频源，回调固定返回 0。
     */
    @UniJSMethod
    public void setExternalVideoSource(JSONObject jsonObject, JSCallback jsCallback) {
        // All three flags fall back to false when their keys are absent.
        boolean externalEnable = jsonObject.getBooleanValue("externalEnable");
        boolean externalUseTexture = jsonObject.getBooleanValue("externalUseTexture");
        boolean externalPushMode = jsonObject.getBooleanValue("externalPushMode");
        mRtcEngine.setExternalVideoSource(externalEnable, externalUseTexture, externalPushMode);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", 0);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 推送外部视频帧，回调返回是否成功。
     */
    @UniJSMethod
    public void pushExternalVideoFrame(JSCallback jsCallback) {
        JSONObject jsonObject1 = new JSONObject();
        // The frame comes from mRtcInstance.getARVideoFrameInstance(), so JS passes no frame data;
        // the engine's answer goes to code directly and ret is left unchanged.
        jsonObject1.put("code", mRtcEngine.pushExternalVideoFrame(mRtcInstance
                .getARVideoFrameInstance()));
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 开启/关闭双流模式。
     */
    @UniJSMethod
    public void enableDualStreamMode(JSONObject jsonObject, JSCallback jsCallback) {
        // A missing dualStreamEnable reads as false, so an empty argument turns dual-stream mode
        // off.
        boolean dualStreamEnable = jsonObject.getBooleanValue("dualStreamEnable");
        ret = mRtcEngine.enableDualStreamMode(dualStreamEnable);
        Log.i(TAG, "enableDualStreamMode: ret=" + ret);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 设置远端用户的视频流类型（大流/小流）。
     */
    @UniJSMethod
    public void setRemoteVideoStreamType(JSONObject jsonObject, JSCallback jsCallback) {
        String remoteVideoStreamUid = jsonObject.getString("remoteVideoStreamUid");
        int remoteVideoStreamType = jsonObject.getIntValue("remoteVideoStreamType");
        // The uid and type are logged before the call and the result after, so both appear in the
        // log even when the engine rejects them.
        Log.i(TAG, "setRemoteVideoStreamType: uid =" + remoteVideoStreamUid + ",streamType" +
                "=" + remoteVideoStreamType);
        ret = mRtcEngine.setRemoteVideoStreamType(remoteVideoStreamUid, remoteVideoStreamType);
        Log.i(TAG, "setRemoteVideoStreamType: --->ret =" + ret);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 设置远端用户默认的视频流类型。
     */
    @UniJSMethod
    public void setRemoteDefaultVideoStreamType(JSONObject jsonObject, JSCallback jsCallback) {
        int defaultVideoStreamType = jsonObject.getIntValue("defaultVideoStreamType");
        // A missing defaultVideoStreamType reads as 0.
        ret = mRtcEngine.setRemoteDefaultVideoStreamType(defaultVideoStreamType);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 切换摄像头。
     */
    @UniJSMethod
    public void switchCamera(JSCallback jsCallback) {
        // Takes no arguments; the engine decides which camera becomes active.
        ret = mRtcEngine.switchCamera();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject);
    }


    /**
     * 检查是否支持变焦
     */
    @UniJSMethod
    public void isCameraZoomSupported(JSCallback jsCallback) {
        JSONObject jsonObject = new JSONObject();
        // The boolean is sent under code and ret is untouched; the support checks below follow the
        // same pattern.
        jsonObject.put("code", mRtcEngine.isCameraZoomSupported());
        jsCallback.invokeAndKeepAlive(jsonObject);
    }

    /**
     * 检查是否支持闪光灯
     */
    @UniJSMethod
    public void isCameraTorchSupported(JSCallback jsCallback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", mRtcEngine.isCameraTorchSupported());
        jsCallback.invokeAndKeepAlive(jsonObject);
    }

    /**
     * 检查是否支持摄像机焦点区域
     */
    @UniJSMethod
    public void isCameraFocusSupported(JSCallback jsCallback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", mRtcEngine.isCameraFocusSupported());
        jsCallback.invokeAndKeepAlive(jsonObject);
    }

    /**
     * 检查是否支持摄像机曝光区域。
     */
    @UniJSMethod
    public void isCameraExposurePositionSupported(JSCallback jsCallback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", mRtcEngine.isCameraExposurePositionSupported());
        jsCallback.invokeAndKeepAlive(jsonObject);
    }

    /**
     * 检查是否支持相机人脸自动对焦。
     */
    @UniJSMethod
    public void isCameraAutoFocusFaceModeSupported(JSCallback jsCallback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", mRtcEngine.isCameraAutoFocusFaceModeSupported());
        jsCallback.invokeAndKeepAlive(jsonObject);
    }


    /**
     * 设置摄像机的缩放倍率
     */
    @UniJSMethod
    public void setCameraZoomFactor(JSONObject jsonObject, JSCallback jsCallback) {
        // getFloatValue gives 0 for a missing key, so an empty argument requests zoom factor 0.
        float zoomFactor = jsonObject.getFloatValue("zoomFactor");
        ret = mRtcEngine.setCameraZoomFactor(zoomFactor);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 获取摄像机最大缩放值。
     */
    @UniJSMethod
    public void getCameraMaxZoomFactor(JSCallback jsCallback) {
        JSONObject jsonObject = new JSONObject();
        // The engine's maximum zoom value goes under code; ret is untouched.
        jsonObject.put("code", mRtcEngine.getCameraMaxZoomFactor());
        jsCallback.invokeAndKeepAlive(jsonObject);
    }


    /**
     * 设置摄像机捕获视频的焦点位置
     */
    @UniJSMethod
    public void setCameraFocusPositionInPreview(JSONObject jsonObject, JSCallback jsCallback) {
        // Coordinates are read as floats from cameraPositionX and cameraPositionY and forwarded
        // without conversion.
        float cameraPositionX = jsonObject.getFloatValue("cameraPositionX");
        float cameraPositionY = jsonObject.getFloatValue("cameraPositionY");
        ret = mRtcEngine.setCameraFocusPositionInPreview(cameraPositionX, cameraPositionY);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 设置摄像机捕获视频的曝光位置
     */
    @UniJSMethod
    public void setCameraExposurePosition(JSONObject jsonObject, JSCallback jsCallback) {
        // These keys end in inView, unlike the focus method's keys, so one argument object cannot
        // drive both methods.
        float cameraPositionXinView = jsonObject.getFloatValue("cameraPositionXinView");
        float cameraPositionYinView = jsonObject.getFloatValue("cameraPositionYinView");
        ret = mRtcEngine.setCameraExposurePosition(cameraPositionXinView, cameraPositionYinView);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 打开/关闭相机的闪光灯。
     */
    @UniJSMethod
    public void setCameraTorchOn(JSONObject jsonObject, JSCallback jsCallback) {
        // A missing isOn reads as false, so an empty argument turns the torch off.
        boolean isOn = jsonObject.getBooleanValue("isOn");
        ret = mRtcEngine.setCameraTorchOn(isOn);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 启用/关闭相机人脸自动对焦。
     */
    @UniJSMethod
    public void setCameraAutoFocusFaceModeEnabled(JSONObject jsonObject, JSCallback jsCallback) {
        // A missing faceModeEnabled reads as false, disabling face auto-focus.
        boolean faceModeEnabled = jsonObject.getBooleanValue("faceModeEnabled");
        ret = mRtcEngine.setCameraAutoFocusFaceModeEnabled(faceModeEnabled);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 获取当前通话id
     */
    @UniJSMethod
    public void getCallId(JSCallback jsCallback) {
        // The call id string is sent under code; ret is untouched.
        String callId = mRtcEngine.getCallId();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", callId);
        jsCallback.invokeAndKeepAlive(jsonObject);
    }


    /**
     * 获取RTC Engine SDK 版本
     */
    @UniJSMethod
    public void getSdkVersion(JSCallback jsCallback) {
        // getSdkVersion is static on RtcEngine and does not touch mRtcEngine, so this works before
        // create and after destroyRtc.
        String sdkVersion = RtcEngine.getSdkVersion();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", sdkVersion);
        jsCallback.invokeAndKeepAlive(jsonObject);
    }

    /**
     * 设置SDK日志文件路径
     */
    @UniJSMethod
    public void setLogFile(JSONObject jsonObject, JSCallback jsCallback) {
        // The path comes from the key logFilePath and is null if absent.
        String logFile = jsonObject.getString("logFilePath");
        ret = mRtcEngine.setLogFile(logFile);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }

    /**
     * 设置 SDK的输出日志过滤器
     */
    @UniJSMethod
    public void setLogFilter(JSONObject jsonObject, JSCallback jsCallback) {
        // A missing logFilter reads as 0 and is passed unchanged.
        int logFilter = jsonObject.getIntValue("logFilter");
        ret = mRtcEngine.setLogFilter(logFilter);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 设置SDK 日志文件的大小，单位 KB
     */
    @UniJSMethod
    public void setLogFileSize(JSONObject jsonObject, JSCallback jsCallback) {
        // The size is in kilobytes, so 1024 asks for a 1 MB log file; a missing key sends 0.
        int fileSizeInKBytes = jsonObject.getIntValue("fileSizeInKBytes");
        ret = mRtcEngine.setLogFileSize(fileSizeInKBytes);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("code", ret);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }


    /**
     * 获取错误码对应的描述。
     */
    @UniJSMethod
    public void getErrorDescription(JSONObject jsonObject, JSCallback jsCallback) {
        // The numeric error code is read from the key errorDescription; a missing key looks up
        // code 0.
        int errorCode = jsonObject.getIntValue("errorDescription");
        String errorDescriptionText = mRtcEngine.getErrorDescription(errorCode);
        JSONObject jsonObject1 = new JSONObject();
        // The description text, not a status, is sent under code; ret is untouched.
        jsonObject1.put("code", errorDescriptionText);
        jsCallback.invokeAndKeepAlive(jsonObject1);
    }
}
