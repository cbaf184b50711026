/*
 * Acts as one multi-purpose callback and helper object whose int mode, fixed at construction,
 * picks which behavior the shared interface methods run. Two untyped slots, primary and secondary,
 * hold whatever objects that mode needs, so each branch casts them to the types it expects, and a
 * slot filled for a different mode fails with ClassCastException. The future callbacks drive
 * recorder video-encoder setup and release, fill audio encoder input buffers, and complete camera
 * metering requests. Several create methods register native objects in an InstanceManager and
 * announce new ones to the Flutter side over a message channel. Profile lookup, audio settings
 * resolution, flash mode setting, notification building and color-stop arrays are further helpers
 * carried by the same object.
 */
package R;

import camera.CameraClosedException;
import camera.CameraHolder;
import camera.ImageCapture;
import camera.ImageCaptureBuilder;
import camera.ImageProxyPlane;
import camera.ImageProxyWrapper;
import camera.MeteringPoint;
import camera.MeteringPointFactory;
import camera.MeteringResult;
import camera.MeteringSetup;
import camera.ResultCallback;
import camera.RetryAction;
import camera.SurfaceProvider;
import camera.SurfaceRequest;
import camera.Task;
import camera.ViewModelStore;

import cameraimpl.AudioSpec;
import cameraimpl.CameraControlProxy;
import cameraimpl.CameraInfoImpl;
import cameraimpl.CameraInfoProvider;
import cameraimpl.CaptureOptionKeys;
import cameraimpl.EncoderProfilesProxy;
import cameraimpl.ImageCaptureOptionKeys;
import cameraimpl.OptionsBuilder;
import cameraimpl.Quirks;
import cameraimpl.VideoProfile;
import cameraimpl.VideoProfilesProxy;

import encoder.BufferProvider;
import encoder.Encoder;
import encoder.EncoderInfo;
import encoder.EncoderInfoException;
import encoder.EncoderInstance;
import encoder.EncoderProfileInfo;
import encoder.EncoderProfileMapper;
import encoder.EncoderSession;
import encoder.InputBuffer;

import audio.AudioBufferCallback;
import audio.AudioReadResult;
import audio.AudioReader;
import audio.AudioSource;
import audio.AudioStartException;
import audio.AudioStream;
import audio.AudioStreamRecord;
import audio.AudioSupport;
import audio.Strings;

import plugin.DisplayHolder;
import plugin.InstanceManager;
import plugin.LiveDataParams;
import plugin.MessageCodec;
import plugin.PigeonApi;
import plugin.ProxyHolder;
import plugin.ReplyHandler;
import plugin.ResolutionRule;
import plugin.ResultCompleter;

import messaging.BinaryMessenger;
import messaging.PigeonCodec;
import channel.MessageChannel;
import futures.FutureCallback;
import futures.Futures;
import binding.ValueCallback;
import binding.SurfaceOwner;
import source.ChannelSource;
import concurrent.CameraAvailability;
import location.NotificationData;
import location.CameraStateHolder;
import logging.Logger;
import extras.CreationExtras;
import executor.SerialExecutor;
import executor.EventHandler;
import platform.Registry;
import platform.ViewHelper;
import platform.PlatformCallback;
import handlers.SurfaceCallback;
import handlers.ResultHolder;
import proxy.ProxyCallback;
import output.SurfaceOutput;
import runtime.Intrinsics;
import util.Supplier;
import util.Preconditions;
import resolution.ResolutionSpec;
import resolution.ScreenFlashDelegate;
import callback.SafeCallback;
import scheduling.Scheduler;
import camera2.Camera2Control;
import videocalc.VideoCalculator;
import sizes.SizeDefaults;
import encoderinfo.EncoderInfos;
import interop.CaptureRequestOptions;
import notification.NotificationBuilder;
import notification.NotificationManagerCompat;
import notification.NotificationTask;
import notification.SideChannelService;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Range;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk;

import io.flutter.view.TextureRegistry;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Shared callback and helper object; {@code mode} selects which behavior the callbacks run.
 */
public final class DispatchAdapter implements FutureCallback, ValueCallback, CameraAvailability, SurfaceProvider, Supplier, CameraInfoProvider {

    public static Registry registry;
    /**
     * Chosen by the constructor and never changed; every switch in this class branches on it, and
     * modes without a case fall to the default branch.
     */
    public final int mode;
    /**
     * Typed per mode; for example the InstanceManager in the create methods, the Recorder's
     * SurfaceOutput in mode 0, or the BufferProvider in mode 5.
     */
    public Object primary;
    /**
     * Typed per mode like primary; for example an AudioSource, an EncoderSession, a
     * NotificationBuilder or the per-quality override map read by lookupInfo.
     */
    public Object secondary;

    /**
     * Leaves both slots null, so any method that reads them needs them set through the public
     * fields first.
     */
    public DispatchAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Expects primary to be a Flutter SurfaceProducer. It registers a mode 20 SafeCallback
     * wrapping the request, and it sizes the producer to the requested resolution before taking
     * its Surface so the buffer matches the camera output. That Surface then goes back to the
     * request with a new single-thread executor and a SurfaceCallback bound to this adapter and
     * the surface.
     */
    @Override
    public void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        SafeCallback callback = new SafeCallback(20, surfaceRequest);
        TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) this.primary;
        producer.setCallback(callback);
        producer.setSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
        Surface surface = producer.getSurface();
        surfaceRequest.provideSurface(surface, Executors.newSingleThreadExecutor(), new SurfaceCallback(this, surface));
    }

    /**
     * True when lookupInfo finds profiles for the quality, whether from the override map or from
     * the wrapped provider.
     */
    @Override
    public boolean hasProfile(int quality) {
        return lookupInfo(quality) != null;
    }

    /**
     * Failure side of the future callbacks; the branch depends only on mode, and any mode without
     * its own case takes the encoder-input branch at the end.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (this.mode) {
            case 0:
                Logger.debug("Recorder", "Error in ReadyToReleaseFuture: " + th);
                return;

            case 2: {
                Logger.error("Recorder", "VideoEncoder Setup error: " + th, th);

                // secondary holds the encoder setup state, and retryCount counts how many setup
                // failures have been retried so far.
                VideoEncoderSetup setup = (VideoEncoderSetup) this.secondary;
                int retryCount = setup.retryCount;
                // Retries while under the cap. For example, with retryCount 2 and maxRetries 3 the
                // count becomes 3 and a retry is scheduled; the next failure sees 3 < 3 as false
                // and takes the error path.
                if (retryCount < setup.maxRetries) {
                    retryCount++;
                    setup.retryCount = retryCount;
                    RetryAction retryAction = new RetryAction(15, this);
                    SerialExecutor executor = setup.recorder.sequentialExecutor;
                    long delayMs = Recorder.retryDelayMs;
                    // The delay runs on the shared scheduled executor, but the Task hands the
                    // RetryAction to the recorder's sequential executor so the retry runs in order
                    // with other recorder work.
                    setup.retryFuture = Scheduler.scheduledExecutor().schedule(new Task(24, executor, retryAction), delayMs, TimeUnit.MILLISECONDS);
                } else {
                    Recorder recorder = setup.recorder;
                    RecordingSession detachedRecording;
                    // The state is read and changed under the recorder lock, and the detached
                    // recording is failed only after the lock is released.
                    synchronized (recorder.lock) {
                        int ordinal = recorder.state.ordinal();
                        detachedRecording = null;
                        switch (ordinal) {
                            // Ordinals 1 and 2 first detach the pending recording, then fall
                            // through into ordinal 0, so all three clear the stream id to -1 and
                            // move to ERROR.
                            case 1:
                            case 2:
                                detachedRecording = recorder.pendingRecording;
                                recorder.pendingRecording = null;
                            case 0:
                                recorder.updateStreamId(-1);
                                recorder.setState(RecorderState.ERROR);
                                break;
                            // Ordinals 3 to 7 cannot occur during encoder setup here and raise an
                            // AssertionError that carries the cause.
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                throw new AssertionError("Encountered encoder setup error while in unexpected state " + recorder.state + ": " + th);
                            default:
                                break;
                        }
                    }
                    // The detached recording fails with code 7 and the original throwable.
                    if (detachedRecording != null) {
                        recorder.failRecording(detachedRecording, 7, th);
                    }
                }
                return;
            }

            case 5: {
                // secondary is the AudioSource and primary is the BufferProvider the buffer was
                // requested from. The error matters only while that provider is still the source's
                // current one.
                AudioSource audioSource = (AudioSource) this.secondary;
                if (audioSource.bufferProvider == (BufferProvider) this.primary) {
                    Logger.debug("AudioSource", "Unable to get input buffer, the BufferProvider could be transitioning to INACTIVE state.");
                    // IllegalStateException is only logged. Other errors are posted to the
                    // source's callback on its callback executor, and only when both of those are
                    // set.
                    if (!(th instanceof IllegalStateException)) {
                        SerialExecutor executor = audioSource.callbackExecutor;
                        DispatchAdapter callback = audioSource.callback;
                        if (executor != null && callback != null) {
                            executor.execute(new Task(29, callback, th));
                        }
                    }
                }
                return;
            }

            case 8:
                // A closed camera counts as success with a null result; any other error goes to
                // the completer.
                if (th instanceof CameraClosedException) {
                    ((ResultCompleter) this.primary).success(null);
                } else {
                    ((ResultCompleter) this.primary).error(th);
                }
                return;

            default: {
                // secondary is an EncoderSession and primary is the pending input it tracks. The
                // input is removed from pendingInputs before reporting, so it does not stay listed
                // after failing. A MediaCodec.CodecException reports with code 1 and anything else
                // with code 0.
                EncoderSession encoderSession = (EncoderSession) this.secondary;
                encoderSession.encoder.pendingInputs.remove(this.primary);
                if (th instanceof MediaCodec.CodecException) {
                    MediaCodec.CodecException e = (MediaCodec.CodecException) th;
                    encoderSession.encoder.handleEncodeError(1, e.getMessage(), e);
                    return;
                }

                encoderSession.encoder.handleEncodeError(0, th.getMessage(), th);
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object item) {
        // Success side, using the same mode dispatch as onFailure; a mode without a case only
        // removes the pending encoder input.
        switch (this.mode) {
            case 0: {
                // Mode 0 is registered by the mode 2 branch with secondary as the Recorder and
                // primary as the SurfaceOutput, because the three-argument constructor takes
                // secondary before primary. A null item does nothing.
                EncoderInstance encoderInstance = (EncoderInstance) item;
                Logger.debug("Recorder", "VideoEncoder can be released: " + encoderInstance);
                if (encoderInstance != null) {
                    Recorder recorder = (Recorder) this.secondary;
                    Future future = recorder.encoderReleaseFuture;
                    // The encoder is released here only if this call cancels the pending release
                    // future and the recorder still holds that same encoder. A release that
                    // already ran, or a newer encoder, is left alone.
                    if (future != null && future.cancel(false)) {
                        Encoder encoder = recorder.videoEncoder;
                        if (encoder != null && encoder == encoderInstance) {
                            Recorder.releaseEncoder(encoder);
                        }
                    }
                    // Records the output as pending release and clears the latest surface before
                    // signalling that the video encoder was released.
                    recorder.pendingReleaseSession = (SurfaceOutput) this.primary;
                    recorder.setLatestSurface(null);
                    recorder.onVideoEncoderReleased(false);
                }
                return;
            }

            case 2: {
                EncoderInstance encoderInstance = (EncoderInstance) item;
                Logger.debug("Recorder", "VideoEncoder is created. " + encoderInstance);

                if (encoderInstance != null) {
                    // The two checkState calls require that this callback belongs to the
                    // recorder's current encoder session and that no encoder is installed yet.
                    boolean sessionMatches = ((VideoEncoderSetup) this.secondary).recorder.videoEncoderSession == this.primary;
                    RecordingSession sessionToStart = null;
                    Preconditions.checkState(null, sessionMatches);
                    Preconditions.checkState(null, ((VideoEncoderSetup) this.secondary).recorder.videoEncoder == null);
                    Recorder recorder = ((VideoEncoderSetup) this.secondary).recorder;
                    SurfaceOutput surfaceOutput = (SurfaceOutput) this.primary;
                    // The created encoder is installed as recorder.videoEncoder; later code reads
                    // the encoder from that field.
                    recorder.videoEncoder = surfaceOutput.encoder;
                    recorder.videoEncoder.encoderInfo.getSupportedBitrateRange();

                    MediaFormat encoderMediaFormat = recorder.videoEncoder.mediaFormat;

                    int bitrate = encoderMediaFormat.containsKey(MediaFormat.KEY_BIT_RATE) ? encoderMediaFormat.getInteger(MediaFormat.KEY_BIT_RATE) : 0;

                    // Starts at 4, and every path except the sourceState 3 path resets it to 0, so
                    // a pending recording failed there carries code 4.
                    int failureCode = 4;
                    Surface surface;
                    // Only input type 4 exposes a surface; for other types encoderSurface stays
                    // null and setLatestSurface receives null.
                    if (surfaceOutput.inputType != 4) {
                        surface = null;
                    } else {
                        surface = surfaceOutput.activeSurface;
                    }
                    recorder.encoderSurface = surface;
                    recorder.setLatestSurface(surface);
                    SerialExecutor serialExecutor = recorder.sequentialExecutor;
                    RecorderEncoderCallback callback = new RecorderEncoderCallback(recorder);
                    // Surface events from the output go to a RecorderEncoderCallback on the
                    // recorder's sequential executor.
                    surfaceOutput.callbackExecutor = serialExecutor;
                    surfaceOutput.surfaceCallback = callback;
                    // The mode 0 adapter watches the wrapped ready-to-release future and runs on
                    // the sequential executor, so release handling is ordered with the rest of the
                    // recorder work.
                    Futures.addCallback(Futures.nonCancellationPropagating(surfaceOutput.readyToReleaseFuture), new DispatchAdapter(0, recorder, surfaceOutput), serialExecutor);

                    RecordingSession sessionToFail;
                    RuntimeException exception;
                    boolean startPaused;
                    boolean shouldSetupRecording;
                    synchronized (recorder.lock) {
                        // The nested labels pick one outcome for each recorder state. "resolved"
                        // leaves with every result set. "noSetup" only clears
                        // shouldSetupRecording. "nothingToDo" also clears the pause flag. Java's
                        // definite-assignment rule forces each path to set sessionToFail,
                        // exception, startPaused and shouldSetupRecording before they are read
                        // below the lock.
                        resolved: {
                            noSetup: {
                                nothingToDo: {
                                    pendingState: {
                                        // Ordinal 0 moves to IDLING and nothing else happens.
                                        // Ordinals 1 and 2 take the pending path. Ordinals 4 and 5
                                        // leave the switch to restart the current recording.
                                        // Ordinal 6 is allowed only while waiting for a new
                                        // surface, and 8 or others only log or do nothing.
                                        switch (recorder.state.ordinal()) {
                                            case 0:
                                                recorder.setState(RecorderState.IDLING);
                                                break nothingToDo;
                                            case 1:
                                                startPaused = false;
                                                break pendingState;
                                            case 2:
                                                startPaused = true;
                                                break pendingState;
                                            case 3:
                                            case 7:
                                                throw new AssertionError("Incorrectly invoke onConfigured() in state " + recorder.state);
                                            case 4:
                                                startPaused = false;
                                                break;
                                            case 5:
                                                startPaused = true;
                                                break;
                                            case 6:
                                                if (!recorder.waitingForNewSurface) {
                                                    throw new AssertionError("Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface.");
                                                }
                                                break nothingToDo;
                                            case 8:
                                                Logger.warn("Recorder", "onConfigured() was invoked when the Recorder had encountered error");
                                                break nothingToDo;
                                            default:
                                                break nothingToDo;
                                        }
                                        // Reached only from ordinals 4 and 5: the current
                                        // recording must exist and be persistent, and it is
                                        // restarted below, outside the lock.
                                        Preconditions.checkState("Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording", recorder.currentRecording != null && recorder.currentRecording.persistent);
                                        sessionToFail = null;
                                        exception = null;
                                        failureCode = 0;
                                        shouldSetupRecording = true;
                                        break resolved;
                                    }
                                    // On the pending path with a recording already active, nothing
                                    // starts and setup stays off, while startPaused keeps the
                                    // value set for ordinal 1 or 2.
                                    if (recorder.activeRecording != null) {
                                        sessionToFail = null;
                                        exception = null;
                                        failureCode = 0;
                                        break noSetup;
                                    }
                                    // Source state 3 fails the pending recording with the shared
                                    // pendingRecordingError and failureCode 4.
                                    if (recorder.sourceState == 3) {
                                        sessionToFail = recorder.pendingRecording;
                                        recorder.pendingRecording = null;
                                        recorder.clearPendingRecording();
                                        exception = Recorder.pendingRecordingError;
                                        shouldSetupRecording = false;
                                        break resolved;
                                    }
                                    // Otherwise the pending recording is activated under the lock
                                    // and started only after the lock is released.
                                    sessionToStart = recorder.activatePendingRecording(recorder.state);
                                    sessionToFail = null;
                                    exception = null;
                                    shouldSetupRecording = false;
                                    failureCode = 0;
                                    break resolved;
                                }
                                sessionToFail = null;
                                exception = null;
                                startPaused = false;
                                failureCode = 0;
                            }
                            shouldSetupRecording = false;
                        }
                    }
                    // At most one action runs outside the lock: restart the persistent recording,
                    // start the activated pending one, or fail one.
                    if (shouldSetupRecording) {
                        // The encoder starts after startRecording. A status event that is due is
                        // posted once and its flag cleared, and pause is applied last when the
                        // state asked for it.
                        recorder.startRecording(recorder.currentRecording, true);
                        recorder.videoEncoder.start();
                        if (recorder.needsStatusUpdate) {
                            RecordingSession recording = recorder.currentRecording;
                            recording.postEvent(new RecordingEvent(recording.outputOptions, recorder.getRecordingStats()));
                            recorder.needsStatusUpdate = false;
                        }
                        if (startPaused) {
                            recorder.videoEncoder.pause();
                        }
                    } else if (sessionToStart != null) {
                        recorder.startPendingRecording(sessionToStart, startPaused);
                    } else if (sessionToFail != null) {
                        recorder.failRecording(sessionToFail, failureCode, exception);
                    }
                }
                return;
            }

            case 5: {
                // Fills one encoder input buffer from audio; secondary is the AudioSource and
                // primary the BufferProvider that supplied the buffer. The buffer is cancelled
                // unless audio is still being sent through that same provider.
                InputBuffer inputBuffer = (InputBuffer) item;
                AudioSource audioSource = (AudioSource) this.secondary;
                if (audioSource.sendingAudio && audioSource.bufferProvider == (BufferProvider) this.primary) {
                    boolean retrying = audioSource.retryingStart;
                    AudioStreamRecord silentStream = audioSource.silentStream;
                    AudioStream audioStreamToReadFrom = silentStream;
                    AudioReader audioReader = audioSource.audioStream;
                    // While a start retry is pending, data comes from the silent stream. Once
                    // retryInterval nanoseconds have passed since retryStartTime, the real reader
                    // is started again.
                    if (retrying) {
                        Preconditions.checkState(null, audioSource.retryStartTime > 0L);
                        if (System.nanoTime() - audioSource.retryStartTime >= audioSource.retryInterval) {
                            Preconditions.checkState(null, audioSource.retryingStart);
                            try {
                                audioReader.start();
                                Logger.debug("AudioSource", "Retry start AudioStream succeed");
                                // On success the silent stream is released and deactivated and the
                                // retry flag is cleared, so this same call already reads from the
                                // real reader.
                                silentStream.release();
                                silentStream.active.set(false);
                                audioSource.retryingStart = false;
                            } catch (AudioStartException e2) {
                                Logger.error("AudioSource", "Retry start AudioStream failed", e2);
                                // A failed restart resets the timer, so the next try waits a full
                                // interval again.
                                audioSource.retryStartTime = System.nanoTime();
                            }
                        }
                    }
                    // Read from the real stream only once it has started again
                    if (!audioSource.retryingStart) {
                        audioStreamToReadFrom = audioReader;
                    }

                    // Refuses a buffer that was already submitted or cancelled. The check repeats
                    // before submit because the read and the callbacks happen in between.
                    if (inputBuffer.terminated.get()) throw new IllegalStateException("The buffer is submitted or canceled.");
                    ByteBuffer byteBuffer = inputBuffer.byteBuffer;
                    AudioReadResult audioReadResult = audioStreamToReadFrom.read(byteBuffer);
                    int bytesRead = audioReadResult.sizeInBytes;
                    // A read of zero or fewer bytes cancels this buffer instead of submitting it,
                    // but the next buffer is still requested below.
                    if (bytesRead <= 0) {
                        Logger.info("AudioSource", "Unable to read data from AudioStream.");
                        inputBuffer.cancel();
                    } else {
                        // Muting keeps the read's timing but overwrites its bytes with zeros; the
                        // zero array grows only when shorter than the read and is otherwise
                        // reused. The limit is moved to the end of the zeros and the position
                        // restored, so the buffer still spans exactly the read bytes.
                        if (audioSource.muted) {
                            byte[] zeroBytes = audioSource.zeroBytes;
                            if (zeroBytes == null || zeroBytes.length < bytesRead) {
                                audioSource.zeroBytes = new byte[bytesRead];
                            }
                            int iPosition = byteBuffer.position();
                            byteBuffer.put(audioSource.zeroBytes, 0, bytesRead);
                            byteBuffer.limit(byteBuffer.position()).position(iPosition);
                        }
                        SerialExecutor audioExecutor = audioSource.callbackExecutor;
                        long timestampNs = audioReadResult.timestampNs;
                        // The amplitude is updated only when a callback executor exists and the
                        // timestamp is at least 200 of its units past the last update.
                        if (audioExecutor != null && timestampNs - audioSource.lastAmplitudeTime >= 200L) {
                            audioSource.lastAmplitudeTime = timestampNs;
                            DispatchAdapter callback = audioSource.callback;
                            // Only audio format 2 is measured, reading the buffer as 16-bit shorts
                            // from its position to its current limit. For example, a peak sample
                            // of -16384 gives 16384 / 32767, about 0.5, which is then posted to
                            // the callback.
                            if (audioSource.audioFormat == 2) {
                                ShortBuffer shortBufferAsShortBuffer = byteBuffer.asShortBuffer();
                                double doubleMax = 0.0d;
                                while (shortBufferAsShortBuffer.hasRemaining()) {
                                    doubleMax = Math.max(doubleMax, Math.abs((double) shortBufferAsShortBuffer.get()));
                                }
                                audioSource.amplitude = doubleMax / 32767.0;
                                if (callback != null) {
                                    audioExecutor.execute(new AudioBufferCallback(2, audioSource, callback));
                                }
                            }
                        }

                        // Sets the limit to position plus bytesRead so only read data is
                        // submitted; for example, position 0 with 3840 bytes read gives limit
                        // 3840.
                        byteBuffer.limit(bytesRead + byteBuffer.position());
                        // The presentation time is in microseconds and truncated, so 1,500,999 ns
                        // becomes 1500 µs; a negative timestamp fails checkArgument.
                        long jMicros = TimeUnit.NANOSECONDS.toMicros(timestampNs);
                        if (inputBuffer.terminated.get()) throw new IllegalStateException("The buffer is submitted or canceled.");
                        Preconditions.checkArgument(jMicros >= 0L);
                        inputBuffer.presentationTimeUs = jMicros;
                        inputBuffer.submit();
                    }

                    // Requesting the next buffer after each one keeps the read loop going. The
                    // loop stops only through the else branch, which cancels the buffer without
                    // requesting another.
                    audioSource.requestNextBuffer();
                } else {
                    inputBuffer.cancel();
                }
                return;
            }

            case 8: {
                // secondary is a MeteringSetup holding the messenger and instance manager, and
                // primary is the completer. A result not yet known is added and its new id sent
                // through the create channel before the completer gets the identifier; a known
                // result skips the message.
                MeteringResult meteringResult = (MeteringResult) item;
                MeteringSetup meteringSetup = (MeteringSetup) this.secondary;
                BinaryMessenger messenger = (BinaryMessenger) meteringSetup.messenger;
                InstanceManager instanceManager = (InstanceManager) meteringSetup.instanceManager;
                ResultHolder resultHolder = new ResultHolder(6);
                if (!instanceManager.containsInstance(meteringResult)) {
                    Long id = instanceManager.addInstance(meteringResult);
                    new MessageChannel(messenger, "dev.flutter.pigeon.FocusMeteringResultFlutterApi.create", new PigeonCodec(), null).send(new ArrayList(Collections.singletonList(id)), new ResultCallback(27, resultHolder));
                }
                Long id2 = ((InstanceManager) meteringSetup.instanceManager).getIdentifier(meteringResult);
                ((ResultCompleter) this.primary).success(id2);
                return;
            }

            default: {
                ((EncoderSession) this.secondary).encoder.pendingInputs.remove(this.primary);
                return;
            }
        }
    }

    /**
     * Registers the LiveData only once; for a known instance nothing is sent. For a new one the
     * create message carries the new id and params with type 1, and reply is wrapped as the reply
     * handler.
     */
    public void createLiveData(androidx.lifecycle.LiveData liveData, ResultHolder reply) {
        InstanceManager instanceManager = (InstanceManager) this.primary;
        if (!instanceManager.containsInstance(liveData)) {
            Long id = instanceManager.addInstance(liveData);
            LiveDataParams params = new LiveDataParams();
            params.type = 1;
            new MessageChannel(((PigeonApi) this.secondary).binaryMessenger, "dev.flutter.pigeon.LiveDataFlutterApi.create", MessageCodec.INSTANCE, null).send(new ArrayList(Arrays.asList(new Object[]{id, params})), new ReplyHandler(3, reply));
        }
    }

    /**
     * With both arguments null the default strategy is stored. A fallback choice without a bound
     * size throws IllegalArgumentException. Otherwise, for example, a rule of 1280 by 720 gives
     * Size(1280, 720), paired with the fallback choice and stored under id.
     */
    public void createResolutionStrategy(Long id, ResolutionRule hostResolutionRule, Long fallbackRuleChoice) {
        ResolutionSpec resolutionStrategy;
        if (hostResolutionRule == null && fallbackRuleChoice == null) {
            resolutionStrategy = ResolutionSpec.DEFAULT;
        } else {
            if (hostResolutionRule == null) {
                throw new IllegalArgumentException("A bound size must be specified if a non-null fallback rule is specified to create a valid ResolutionStrategy.");
            } else {
                Size resolution = new Size(hostResolutionRule.width.intValue(), hostResolutionRule.height.intValue());
                ((CameraStateHolder) this.secondary).getClass();
                resolutionStrategy = new ResolutionSpec(resolution, fallbackRuleChoice.intValue());
            }
        }
        ((InstanceManager) this.primary).addWithIdentifier(id, resolutionStrategy);
    }

    /**
     * The camera info is looked up by cameraId and must not be null. The display comes from the
     * context on API 30 and above, and from the WindowManager below it. A null size uses 0.15.
     */
    public void createMeteringPoint(Long id, Double x, Double y, Double size, Long cameraId) {
        Object instance = ((InstanceManager) this.primary).getInstance(cameraId.longValue());
        Objects.requireNonNull(instance);
        CameraInfoImpl cameraInfo = (CameraInfoImpl) instance;

        DisplayHolder displayHolder = (DisplayHolder) this.secondary;
        Display display = Build.VERSION.SDK_INT >= 30 ? displayHolder.context.getDisplay() : ((WindowManager) displayHolder.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        MeteringPointFactory meteringPointFactory = new MeteringPointFactory(0, display, cameraInfo);
        MeteringPoint meteringPoint = size == null ? meteringPointFactory.createPoint(x.floatValue(), y.floatValue(), 0.15f) : meteringPointFactory.createPoint(x.floatValue(), y.floatValue(), size.floatValue());
        ((InstanceManager) this.primary).addWithIdentifier(id, meteringPoint);
    }

    /**
     * Supplier mode: primary is an AudioProfile and secondary an AudioSpec. A profile channel
     * count of -1 means use the spec's count, and any other value wins; for example, profile -1
     * with spec 2 gives 2, while profile 1 gives 1.
     */
    @Override
    public Object get() {
        AudioProfile audioProfile = (AudioProfile) this.primary;
        int audioSource = Logger.resolveAudioSource(audioProfile);
        int sourceFormat = Logger.resolveSourceFormat(audioProfile);
        int requestedChannelCount = audioProfile.channelCount;
        AudioSpec audioSpec = (AudioSpec) this.secondary;
        int channelCount;

        int audioChannelCount = audioSpec.channelCount;
        if (requestedChannelCount == -1) {
            Logger.debug("AudioSrcAdPrflRslvr", "Resolved AUDIO channel count from AudioProfile: " + audioChannelCount);
            channelCount = audioChannelCount;
        } else {
            channelCount = requestedChannelCount;
            Logger.debug("AudioSrcAdPrflRslvr", "Media spec AUDIO channel count overrides AudioProfile [AudioProfile channel count: " + audioChannelCount + ", Resolved Channel Count: " + channelCount + "]");
        }

        // The chosen rate comes from the profile rate, the resolved channel count and source
        // format, and the spec's sample rate.
        int sampleRate = Logger.selectSampleRate(audioProfile.sampleRate, channelCount, sourceFormat, audioSpec.sampleRate);
        Logger.debug("AudioSrcAdPrflRslvr", "Using resolved AUDIO sample rate or nearest supported from AudioProfile: " + sampleRate + "Hz. [AudioProfile sample rate: " + audioSpec.sampleRate + "Hz]");
        List sampleRates = AudioSupport.commonSampleRates;
        // The builder fields are first reset to -1 and then every one is overwritten with a
        // resolved value before build.
        MessageChannel settingsBuilder = new MessageChannel();
        settingsBuilder.audioSource = -1;
        settingsBuilder.sampleRate = -1;
        settingsBuilder.channelCount = -1;
        settingsBuilder.audioFormat = -1;
        settingsBuilder.audioSource = audioSource;
        settingsBuilder.audioFormat = sourceFormat;
        settingsBuilder.channelCount = channelCount;
        settingsBuilder.sampleRate = sampleRate;
        return settingsBuilder.build();
    }

    /**
     * The control found under cameraId must wrap a Camera2Control implementation, or
     * checkCondition fails; its camera2CameraControl is then stored under id.
     */
    public void createCamera2CameraControl(Long id, Long cameraId) {
        InstanceManager instanceManager = (InstanceManager) this.primary;
        CameraControlProxy cameraControlProxy = (CameraControlProxy) instanceManager.getInstance(cameraId.longValue());
        Objects.requireNonNull(cameraControlProxy);
        CameraControlProxy implementation = cameraControlProxy.getImplementation();
        Preconditions.checkCondition("CameraControl doesn't contain Camera2 implementation.", implementation instanceof Camera2Control);
        CaptureRequestOptions camera2CameraControl = ((Camera2Control) implementation).camera2CameraControl;
        instanceManager.addWithIdentifier(id, camera2CameraControl);
    }

    /**
     * Each option is inserted only when its argument is non-null, so omitted ones keep the
     * builder's defaults. A given resolution selector id must resolve to an existing instance.
     */
    public void createImageCapture(Long id, Long targetRotation, Long flashMode, Long resolutionSelectorId) {
        ImageCaptureBuilder imageCaptureBuilder = new ImageCaptureBuilder(1);
        OptionsBuilder optionsBuilder = imageCaptureBuilder.mutableConfig;
        if (targetRotation != null) {
            optionsBuilder.insertOption(ImageCaptureOptionKeys.OPTION_TARGET_ROTATION, targetRotation.intValue());
        }
        if (flashMode != null) {
            optionsBuilder.insertOption(CaptureOptionKeys.OPTION_FLASH_MODE, flashMode.intValue());
        }
        InstanceManager instanceManager = (InstanceManager) this.primary;
        if (resolutionSelectorId != null) {
            ScreenFlashDelegate screenFlashDelegate = (ScreenFlashDelegate) instanceManager.getInstance(resolutionSelectorId);
            Objects.requireNonNull(screenFlashDelegate);
            optionsBuilder.insertOption(ImageCaptureOptionKeys.OPTION_RESOLUTION_SELECTOR, screenFlashDelegate);
        }
        ImageCapture imageCapture = imageCaptureBuilder.build();
        instanceManager.addWithIdentifier(id, imageCapture);
    }

    public androidx.lifecycle.ViewModel createViewModel(Class modelClass, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        throw null;
    }

    /**
     * A lookup that yields null is rejected with NullPointerException.
     */
    public CameraControlProxy getCameraControl(Long id) {
        CameraControlProxy cameraControlProxy = (CameraControlProxy) ((InstanceManager) this.primary).getInstance(id);
        Objects.requireNonNull(cameraControlProxy);
        return (CameraControlProxy) cameraControlProxy;
    }

    /**
     * Each plane's remaining bytes are copied into a new array, which moves the buffer's position
     * to its limit. A new plane is sent with its id, bytes, pixel stride and row stride. It is
     * registered in the nested adapter's instance manager but its id is read from this one; the
     * mode 13 constructor gives both the same manager, so the new id is found.
     */
    public ArrayList getPlanes(Long id) {
        InstanceManager instanceManager = (InstanceManager) this.primary;
        ImageProxyWrapper imageProxy = (ImageProxyWrapper) instanceManager.getInstance(id.longValue());
        Objects.requireNonNull(imageProxy);
        ImageProxyPlane[] imageProxyPlanes = imageProxy.getPlanes();
        ArrayList planeIds = new ArrayList<>();
        for (ImageProxyPlane masterPlane : imageProxyPlanes) {
            ByteBuffer buffer = masterPlane.getBuffer();
            int remaining = buffer.remaining();
            byte[] planeBuffer = new byte[remaining];
            buffer.get(planeBuffer, 0, remaining);
            Long pixelStride = (long) masterPlane.getPixelStride();
            Long rowStride = (long) masterPlane.getRowStride();
            ResultHolder planeReply = new ResultHolder(14);

            DispatchAdapter planeApi = (DispatchAdapter) this.secondary;
            InstanceManager planeInstances = (InstanceManager) planeApi.primary;
            if (!planeInstances.containsInstance(masterPlane)) {
                Long planeId = planeInstances.addInstance(masterPlane);
                PigeonApi pigeonApi = (PigeonApi) planeApi.secondary;
                new MessageChannel(pigeonApi.binaryMessenger, "dev.flutter.pigeon.PlaneProxyFlutterApi.create", new PigeonCodec(), null).send(new ArrayList<>(Arrays.asList(planeId, planeBuffer, pixelStride, rowStride)), new ReplyHandler(8, planeReply));
            }
            planeIds.add(instanceManager.getIdentifier(masterPlane));
        }
        return planeIds;
    }

    /**
     * The override map in secondary wins per quality. For example, with overrides mapping 4 to
     * extra profiles, quality 4 returns those and quality 1 goes to the provider. A null map sends
     * every lookup to the provider.
     */
    public EncoderProfilesProxy lookupInfo(int quality) {
        HashMap overrides = (HashMap) this.secondary;
        if (overrides != null && overrides.containsKey(quality)) {
            return (EncoderProfilesProxy) overrides.get(quality);
        }
        return ((CameraInfoProvider) this.primary).getProfiles(quality);
    }

    @Override
    public EncoderProfilesProxy getProfiles(int quality) {
        return lookupInfo(quality);
    }

    /**
     * Flash values 0, 1 and 2 pass. Value 3 needs a screen flash and, when a camera is bound, a
     * lens facing of 0, and any other value throws. The value is written and applied under
     * flashModeLock, so other code holding that lock never sees one without the other.
     */
    public void setFlashMode(Long id, Long flashMode) {
        ImageCapture imageCapture = (ImageCapture) ((InstanceManager) this.primary).getInstance(id);
        Objects.requireNonNull(imageCapture);
        int flashModeValue = flashMode.intValue();

        Logger.debug("ImageCapture", "setFlashMode: flashMode = " + flashModeValue);
        if (flashModeValue != 0 && flashModeValue != 1 && flashModeValue != 2) {
            if (flashModeValue != 3) {
                throw new IllegalArgumentException(Strings.concat("Invalid flash mode: ", flashModeValue));
            }
            if (imageCapture.screenFlashWrapper.screenFlash == null) {
                throw new IllegalArgumentException("ScreenFlash not set for FLASH_MODE_SCREEN");
            }
            if (imageCapture.getCamera() != null) {
                CameraHolder camera = imageCapture.getCamera();
                if ((camera != null ? camera.getCameraInfo().getLensFacing() : -1) != 0) {
                    throw new IllegalArgumentException("Not a front camera despite setting FLASH_MODE_SCREEN");
                }
            }
        }
        synchronized (imageCapture.flashModeLock) {
            imageCapture.flashMode = flashModeValue;
            imageCapture.applyFlashMode();
        }
    }

    public void updateNotification(NotificationData options, boolean notify) {
        // iconData is another adapter whose primary is the resource name and secondary its type.
        // An identifier of 0 means not found, so the launcher mipmap is used instead.
        DispatchAdapter iconData = options.iconData;
        String iconName = (String) iconData.primary;
        String iconType = (String) iconData.secondary;
        Context context = (Context) this.primary;
        int identifier = context.getResources().getIdentifier(iconName, iconType, context.getPackageName());
        if (identifier == 0) {
            identifier = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
        }

        NotificationBuilder notificationBuilder = (NotificationBuilder) this.secondary;
        String str = options.title;
        notificationBuilder.getClass();
        // Title and text both pass through limitLength before being stored on the builder.
        notificationBuilder.contentTitle = NotificationBuilder.limitLength(str);
        notificationBuilder.notification.icon = identifier;
        notificationBuilder.contentText = NotificationBuilder.limitLength(options.text);
        // The content intent relaunches the app's launch activity, or is null when there is none;
        // FLAG_IMMUTABLE is added only above API 23.
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent activity = launchIntentForPackage != null ? PendingIntent.getActivity(context, 0, launchIntentForPackage.setPackage(null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED), Build.VERSION.SDK_INT > 23 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT) : null;
        notificationBuilder.contentIntent = activity;
        Notification notification = notificationBuilder.notification;
        // Ongoing sets FLAG_ONGOING_EVENT; otherwise only that flag is cleared.
        if (options.ongoing) {
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
        }
        this.secondary = notificationBuilder;
        // The color changes only when one is given; a null color keeps the previous one.
        Integer color = options.color;
        if (color != null) {
            notificationBuilder.color = color;
            this.secondary = notificationBuilder;
        }
        // With notify false only the builder is updated, which is how the notification constructor
        // fills it without posting.
        if (notify) {
            NotificationManagerCompat compat = new NotificationManagerCompat(context);
            Notification notification2 = ((NotificationBuilder) this.secondary).build();

            BaseBundle extras = notification2.extras;

            // When the extras ask for the side channel, the task goes to a lazily created shared
            // side-channel service under its lock, and the same-id notification is cancelled
            // directly. Otherwise the notification is posted with the fixed id 75415 and a null
            // tag, so each call replaces the same notification.
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                NotificationTask task = new NotificationTask(context.getPackageName(), 75415, notification2);
                synchronized (NotificationManagerCompat.sideChannelLock) {
                    if (NotificationManagerCompat.sideChannelManager == null) {
                        NotificationManagerCompat.sideChannelManager = new SideChannelService(context.getApplicationContext());
                    }
                    NotificationManagerCompat.sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
                }
                compat.notificationManager.cancel(null, 75415);
            } else {
                compat.notificationManager.notify(null, 75415, notification2);
            }
        }
    }

    /**
     * Takes secondary before primary, the reverse of the four-argument constructor's order.
     */
    public DispatchAdapter(int mode, Object secondary, Object primary) {
        this.mode = mode;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * The boolean is not read; it only gives this constructor its own signature.
     */
    public DispatchAdapter(Object primary, Object secondary, int mode, boolean unused) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Mode 28; proxyCallback is not stored.
     */
    public DispatchAdapter(String name, EventHandler eventHandler, ProxyCallback proxyCallback) {
        this.mode = 28;
        this.secondary = name;
        this.primary = eventHandler;
    }

    /**
     * Mode 4; points the given callback's delegate at a new mode 14 SafeCallback that wraps this
     * adapter.
     */
    public DispatchAdapter(ChannelSource channelSource, SafeCallback safeCallback) {
        this.mode = 4;
        this.primary = channelSource;
        this.secondary = safeCallback;
        safeCallback.delegate = new SafeCallback(14, this);
    }

    /**
     * Mode 24: the builder is created on its channel id with priority 1, then filled by
     * updateNotification with notify false, so nothing is posted yet.
     */
    public DispatchAdapter(Context context, NotificationData notificationData) {
        this.mode = 24;
        this.primary = context;
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, "geolocator_channel_01");
        notificationBuilder.priority = 1;
        this.secondary = notificationBuilder;
        updateNotification(notificationData, false);
    }

    /**
     * Every mode keeps the instance manager in primary. Mode 13 nests a mode 16 adapter that
     * shares the same messenger and instance manager, which getPlanes relies on; the other modes
     * wrap the messenger in a PigeonApi.
     */
    public DispatchAdapter(BinaryMessenger binaryMessenger, InstanceManager instanceManager, int mode) {
        this.mode = mode;
        switch (mode) {
            case 12:
                this.primary = instanceManager;
                this.secondary = new PigeonApi(binaryMessenger);
                return;
            case 13:
                this.primary = instanceManager;
                this.secondary = new DispatchAdapter(binaryMessenger, instanceManager, 16);
                return;
            case 14:
                this.primary = instanceManager;
                this.secondary = new PigeonApi(binaryMessenger);
                return;
            case 16:
                this.primary = instanceManager;
                this.secondary = new PigeonApi(binaryMessenger);
                return;
            default:
                this.primary = instanceManager;
                this.secondary = new PigeonApi(binaryMessenger);
                return;
        }
    }

    /**
     * Mode 29; on API 33 and above the view is configured first, and this adapter becomes the
     * callback's delegate.
     */
    public DispatchAdapter(View view, InputMethodManager inputMethodManager, SafeCallback callback) {
        this.mode = 29;
        if (Build.VERSION.SDK_INT >= 33) {
            ViewHelper.configureView(view);
        }
        this.secondary = view;
        this.primary = inputMethodManager;
        callback.delegate = this;
    }

    /**
     * Mode 3; pairs the surface owner with a new mode 25 MeteringPointFactory.
     */
    public DispatchAdapter(SurfaceOwner surfaceOwner) {
        this.mode = 3;
        MeteringPointFactory meteringPointFactory = new MeteringPointFactory(25);
        this.primary = surfaceOwner;
        this.secondary = meteringPointFactory;
    }

    /**
     * Mode 22; the store is checked for null but not kept, and only the factory and default extras
     * are stored.
     */
    public DispatchAdapter(ViewModelStore viewModelStore, androidx.lifecycle.ViewModelProvider.Factory factory, CreationExtras creationExtras) {
        this.mode = 22;
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(creationExtras, "defaultCreationExtras");
        this.primary = factory;
        this.secondary = creationExtras;
    }

    /**
     * Mode 21 builds the override map read by lookupInfo. Without the quirk, secondary stays null;
     * with more than one quirk instance, checkState fails.
     */
    public DispatchAdapter(CameraInfoImpl cameraInfo, CameraInfoProvider provider, Quirks quirks) {
        this.mode = 21;
        this.primary = provider;
        ArrayList quirkList = quirks.getAll(ExtraSupportedQualityQuirk.class);
        if (!quirkList.isEmpty()) {
            boolean singleQuirk = quirkList.size() == 1;
            EncoderInfo encoderInfo = null;
            Map overrides = null;
            Preconditions.checkState(null, singleQuirk);
            ((ExtraSupportedQualityQuirk) quirkList.get(0)).getClass();
            // Only this device model gets extra qualities derived from its existing profile
            if ("motorola".equalsIgnoreCase(Build.BRAND) && "moto c".equalsIgnoreCase(Build.MODEL)) {
                // Only camera id "1" without a quality 4 profile qualifies; the first video
                // profile of quality 1 is the source for the derived profile.
                if ("1".equals(cameraInfo.getCameraId()) && !provider.hasProfile(4)) {
                    EncoderProfilesProxy profiles = provider.getProfiles(1);
                    VideoProfile videoProfile;
                    if (profiles != null && !profiles.getVideoProfiles().isEmpty()) {
                        videoProfile = (VideoProfile) profiles.getVideoProfiles().get(0);
                    } else {
                        videoProfile = null;
                    }
                    if (videoProfile != null) {
                        EncoderProfileInfo profileInfo = VideoCalculator.toEncoderProfileInfo(videoProfile);
                        // A failed encoder lookup is logged, and the default bitrate range is used
                        // instead.
                        try {
                            encoderInfo = EncoderInfos.find(EncoderProfileMapper.toEncoderConfig(profileInfo), null);
                        } catch (EncoderInfoException e) {
                            Logger.error("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
                        }
                        Range bitrateRange = encoderInfo != null ? encoderInfo.getSupportedBitrateRange() : VideoDefaults.defaultBitrateRange;
                        Size targetSize = SizeDefaults.defaultSize;
                        int bitrate = videoProfile.bitrate;
                        int targetWidth = targetSize.getWidth();
                        int targetHeight = targetSize.getHeight();
                        int bitDepth = videoProfile.bitDepth;
                        int frameRate = videoProfile.frameRate;
                        // The bitrate is rescaled from the source size to the default size,
                        // keeping the same bit depth and frame rate, within the chosen bitrate
                        // range.
                        int scaledBitrate = VideoCalculator.scaleBitrate(bitrate, bitDepth, bitDepth, frameRate, frameRate, targetWidth, videoProfile.width, targetHeight, videoProfile.height, bitrateRange);
                        int newWidth = targetSize.getWidth();
                        int newHeight = targetSize.getHeight();
                        VideoProfile scaledProfile = new VideoProfile(videoProfile.codec, videoProfile.mediaType, scaledBitrate, videoProfile.frameRate, newWidth, newHeight, videoProfile.profile, videoProfile.bitDepth, videoProfile.chromaSubsampling, videoProfile.hdrFormat);
                        VideoProfilesProxy extraProfiles = VideoProfilesProxy.create(profiles.getDefaultDurationSeconds(), profiles.getRecommendedFileFormat(), profiles.getAudioProfiles(), Collections.singletonList(scaledProfile));
                        // Quality 4 always maps to the derived profiles. Quality 1 is replaced too
                        // when the default size's area exceeds the source's; for example, a 640 by
                        // 480 default (307,200) against a 352 by 288 source (101,376) would
                        // replace it.
                        HashMap qualityMap = new HashMap<>();
                        overrides = qualityMap;
                        qualityMap.put(4, extraProfiles);
                        Size sourceSize = new Size(videoProfile.width, videoProfile.height);
                        int targetArea = targetSize.getHeight() * targetSize.getWidth();
                        if (targetArea > sourceSize.getHeight() * sourceSize.getWidth()) {
                            qualityMap.put(1, extraProfiles);
                        }
                    }
                }
            } else {
                // Other devices get an empty map, so every lookup falls through to the provider.
                overrides = Collections.emptyMap();
            }
            // When the device matches but the camera or profile conditions fail, overrides stays
            // null and secondary stays null.
            if (overrides != null) {
                this.secondary = new HashMap<>(overrides);
            }
        }
    }

    /**
     * Mode 7; the platform callback is kept inside a new ProxyHolder in secondary.
     */
    public DispatchAdapter(InstanceManager instanceManager, PlatformCallback platformCallback) {
        this.mode = 7;
        ProxyHolder proxyCallbackHolder = new ProxyHolder();
        this.primary = instanceManager;
        this.secondary = proxyCallbackHolder;
        proxyCallbackHolder.callback = platformCallback;
    }

    /**
     * Mode 18 gets a CameraStateHolder, and any other mode gets a DisplayHolder, whose context
     * createMeteringPoint reads.
     */
    public DispatchAdapter(InstanceManager instanceManager, int mode) {
        this.mode = mode;
        switch (mode) {
            case 18: {
                CameraStateHolder stateHolder = new CameraStateHolder(25, false);
                this.primary = instanceManager;
                this.secondary = stateHolder;
                return;
            }
            default: {
                DisplayHolder displayHolder = new DisplayHolder();
                this.primary = instanceManager;
                this.secondary = displayHolder;
                return;
            }
        }
    }

    /**
     * Mode 9; the MeteringSetup carries the callback, instance manager and messenger, the same
     * fields the mode 8 success branch reads from its secondary.
     */
    public DispatchAdapter(BinaryMessenger binaryMessenger, InstanceManager instanceManager, PlatformCallback platformCallback) {
        this.mode = 9;
        MeteringSetup meteringSetup = new MeteringSetup(23, false);
        this.primary = instanceManager;
        this.secondary = meteringSetup;
        meteringSetup.platformCallback = platformCallback;
        meteringSetup.instanceManager = instanceManager;
        meteringSetup.messenger = binaryMessenger;
    }

    /**
     * Mode 27 keeps parallel color and stop arrays. stops must have at least as many entries as
     * colors, and a null element fails when it is unboxed.
     */
    public DispatchAdapter(ArrayList colors, ArrayList stops) {
        this.mode = 27;
        int size = colors.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = (Integer) colors.get(i);
            ((float[]) this.secondary)[i] = (Float) stops.get(i);
        }
    }

    /**
     * Two colors placed at stops 0 and 1.
     */
    public DispatchAdapter(int startColor, int endColor) {
        this.mode = 27;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0.0F, 1.0F};
    }

    /**
     * Three colors, with the center color at stop 0.5.
     */
    public DispatchAdapter(int startColor, int centerColor, int endColor) {
        this.mode = 27;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0F, 0.5F, 1.0F};
    }
}
