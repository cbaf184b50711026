/*
 * Robolectric tests for DispatchAdapter, a class whose constructor picks its role. A mode number
 * with two collaborators makes a callback driven through onSuccess and onFailure; other
 * constructor shapes make plug-in API hosts, a profile provider, an audio settings supplier or a
 * notification poster. Each test builds the collaborators by hand, drives the adapter directly and
 * then asserts on the collaborators' fields. Work runs through DIRECT on the calling thread, so
 * assertions can follow each call without waiting; the one exception awaits a scheduled retry
 * future.
 */
package R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaFormat;
import android.util.Range;
import android.util.Size;

import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk;

import audio.AudioReader;
import audio.AudioSource;
import camera.CameraClosedException;
import camera.CameraHolder;
import camera.ImageCapture;
import camera.ImageProxyPlane;
import camera.ImageProxyWrapper;
import camera.MeteringResult;
import camera2.Camera2Control;
import cameraimpl.AudioSpec;
import cameraimpl.CameraControlProxy;
import cameraimpl.CameraInfoImpl;
import cameraimpl.CameraInfoProvider;
import cameraimpl.EncoderProfilesProxy;
import cameraimpl.Quirks;
import cameraimpl.VideoProfile;
import cameraimpl.VideoProfilesProxy;
import channel.MessageChannel;
import encoder.BufferProvider;
import encoder.Encoder;
import encoder.EncoderInfo;
import encoder.InputBuffer;
import executor.SerialExecutor;
import interop.CaptureRequestOptions;
import location.NotificationData;
import messaging.BinaryMessenger;
import messaging.PigeonCodec;
import output.SurfaceOutput;
import platform.PlatformCallback;
import plugin.InstanceManager;
import plugin.ResolutionRule;
import plugin.ResultCompleter;
import resolution.ResolutionSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterTest {

    /**
     * Runs each task at once on the calling thread, so any adapter that dispatches through it has
     * finished before the next assertion.
     */
    private static final SerialExecutor DIRECT = new SerialExecutor(Runnable::run);

    /** A mode 2 adapter for a recorder in state whose encoder session is being set up. */
    private static DispatchAdapter encoderSetup(RecorderState state, int maxRetries, Runnable attempt) {
        // The recorder gets a pending recording and a video encoder session, and the constructor
        // takes the secondary before the primary: secondary is the VideoEncoderSetup and primary
        // the SurfaceOutput, which the tests read back by casting.
        Recorder recorder = new Recorder(DIRECT);
        recorder.state = state;
        recorder.pendingRecording = new RecordingSession(new RecordingInfo());
        SurfaceOutput output = new SurfaceOutput();
        // The encoder accepts bitrates from 1 to 10000000, a range wide enough for these tests.
        output.encoder = new Encoder(new EncoderInfo(new Range<>(1, 10000000)), new MediaFormat());
        recorder.videoEncoderSession = output;
        return new DispatchAdapter(2, new VideoEncoderSetup(recorder, maxRetries, attempt), output);
    }

    /**
     * With maxRetries 1, the first failure schedules one retry and keeps the pending recording;
     * the second failure gives up, clears it and moves the recorder to ERROR with error code 7.
     */
    @Test
    public void encoderSetupErrorsRetryUpToMaxRetriesThenFailThePendingRecording() throws Exception {
        AtomicInteger attempts = new AtomicInteger();
        DispatchAdapter adapter = encoderSetup(RecorderState.PENDING_RECORDING, 1, attempts::incrementAndGet);
        VideoEncoderSetup setup = (VideoEncoderSetup) adapter.secondary;
        RecordingSession pending = setup.recorder.pendingRecording;
        RuntimeException error = new RuntimeException("no codec");
        // Zero delay lets the scheduled retry run at once; retryDelayMs is static, so the value
        // stays set for later tests in the same JVM.
        Recorder.retryDelayMs = 0;

        adapter.onFailure(error);
        // Waits for the retry to run the attempt, with a timeout so that a retry which never runs
        // fails the test instead of hanging it.
        setup.retryFuture.get(5, TimeUnit.SECONDS);
        assertEquals(1, attempts.get());
        assertSame(pending, setup.recorder.pendingRecording);

        // The one retry is used up, so this failure ends the pending recording, with the failure
        // itself kept as its cause.
        adapter.onFailure(error);
        assertNull(setup.recorder.pendingRecording);
        assertEquals(RecorderState.ERROR, setup.recorder.state);
        assertEquals(7, pending.error);
        assertSame(error, pending.errorCause);

        // Outside the pending states the adapter does not accept a failure and throws an
        // AssertionError.
        setup.recorder.state = RecorderState.RECORDING;
        assertThrows(AssertionError.class, () -> adapter.onFailure(error));
    }

    /**
     * On success the encoder becomes the recorder's video encoder and the pending recording
     * becomes active; PENDING_PAUSED leads to PAUSED, with the recording both started and paused.
     */
    @Test
    public void createdEncoderStartsThePendingRecordingAndIsReleasedWhenReady() {
        // Only success is driven here, so no retries and no attempt callback are given.
        DispatchAdapter adapter = encoderSetup(RecorderState.PENDING_PAUSED, 0, null);
        Recorder recorder = ((VideoEncoderSetup) adapter.secondary).recorder;
        SurfaceOutput output = (SurfaceOutput) adapter.primary;
        RecordingSession pending = recorder.pendingRecording;

        adapter.onSuccess(output.encoder);
        assertSame(output.encoder, recorder.videoEncoder);
        assertSame(pending, recorder.activeRecording);
        assertEquals(RecorderState.PAUSED, recorder.state);
        assertTrue(pending.started && pending.paused);

        // The recorder is given an unfinished release future before readyToReleaseFuture
        // completes; the encoder is then expected released, videoEncoder cleared and the output
        // kept as pendingReleaseSession.
        recorder.encoderReleaseFuture = new CompletableFuture<>();
        output.readyToReleaseFuture.complete(output.encoder);
        assertEquals("RELEASED", output.encoder.state);
        assertNull(recorder.videoEncoder);
        assertSame(output, recorder.pendingReleaseSession);

        // An inactive source fails the pending recording with code 4 instead.
        DispatchAdapter inactive = encoderSetup(RecorderState.PENDING_RECORDING, 0, null);
        Recorder inactiveRecorder = ((VideoEncoderSetup) inactive.secondary).recorder;
        RecordingSession failed = inactiveRecorder.pendingRecording;
        inactiveRecorder.sourceState = 3;
        inactive.onSuccess(((SurfaceOutput) inactive.primary).encoder);
        assertEquals(4, failed.error);
        // The cause is the static Recorder.pendingRecordingError, so identity is compared, not a
        // message.
        assertSame(Recorder.pendingRecordingError, failed.errorCause);

        // RECORDING with no current recording is not a pending state, so success there throws
        // IllegalStateException.
        DispatchAdapter recording = encoderSetup(RecorderState.RECORDING, 0, null);
        assertThrows(IllegalStateException.class, () -> recording.onSuccess(((SurfaceOutput) recording.primary).encoder));

        // A persistent recording in progress gets the new encoder started.
        DispatchAdapter persistent = encoderSetup(RecorderState.RECORDING, 0, null);
        Recorder persistentRecorder = ((VideoEncoderSetup) persistent.secondary).recorder;
        // Only the persistent flag differs from the case above, and it turns the throw into
        // starting the encoder.
        persistentRecorder.currentRecording = new RecordingSession(new RecordingInfo());
        persistentRecorder.currentRecording.persistent = true;
        Encoder encoder = ((SurfaceOutput) persistent.primary).encoder;
        persistent.onSuccess(encoder);
        assertEquals("STARTED", encoder.state);
    }

    /**
     * Mode 5 has the audio source as secondary and its buffer provider as primary. Each buffer
     * handed in is filled from the reader's stream and submitted, and each one asks for the next,
     * until the stream runs dry or the provider is replaced.
     */
    @Test
    public void audioBuffersAreFilledFromTheStreamThenSubmittedOrCancelled() throws Exception {
        AudioReader reader = new AudioReader();
        // Eight bytes in all: the first buffer takes four and the muted one the next four, which
        // leaves the stream empty for the third buffer.
        reader.input = new ByteArrayInputStream(new byte[] {(byte) 0xC0, 0, 0x20, 0, 0x7F, 0x7F, 0x7F, 0x7F});
        AudioSource source = new AudioSource(DIRECT, reader);
        source.bufferProvider = new BufferProvider();
        source.callbackExecutor = DIRECT;
        source.sendingAudio = true;
        // The source is in the middle of retrying its start; the first filled buffer is expected
        // to end that retry and release the silent stream.
        source.retryingStart = true;
        source.retryStartTime = 1;
        source.retryInterval = 0;
        DispatchAdapter adapter = new DispatchAdapter(5, source, source.bufferProvider);

        InputBuffer first = new InputBuffer(ByteBuffer.allocate(4));
        // The first buffer is submitted with its limit at the four bytes read and leads to one
        // request for the next buffer.
        adapter.onSuccess(first);
        assertFalse(source.retryingStart);
        assertTrue(source.silentStream.released.get());
        assertTrue(first.submitted);
        assertEquals(4, first.byteBuffer.limit());
        // Amplitude is a 16-bit sample magnitude divided by 32767, the largest 16-bit value, so
        // 16384 gives about 0.5.
        assertEquals(16384 / 32767.0, source.amplitude, 1e-9);
        assertEquals(1, source.bufferProvider.requests.size());

        // While muted the bytes are still read, so the limit stops at the four left in the stream,
        // but the buffer holds only zeros.
        source.muted = true;
        InputBuffer muted = new InputBuffer(ByteBuffer.allocate(8));
        adapter.onSuccess(muted);
        assertTrue(muted.submitted);
        assertEquals(4, muted.byteBuffer.limit());
        assertEquals(0, muted.byteBuffer.getInt(0));

        // With the stream empty this buffer is cancelled instead of submitted; requests reach
        // three, one after each of the three buffers.
        InputBuffer empty = new InputBuffer(ByteBuffer.allocate(4));
        adapter.onSuccess(empty);
        assertTrue(empty.terminated.get());
        assertFalse(empty.submitted);
        assertEquals(3, source.bufferProvider.requests.size());

        // Buffers from a replaced provider are cancelled, and no next buffer is asked for.
        source.bufferProvider = new BufferProvider();
        // The adapter keeps the provider it was built with as primary, while the source now points
        // at a new one.
        InputBuffer stale = new InputBuffer(ByteBuffer.allocate(4));
        adapter.onSuccess(stale);
        assertTrue(stale.terminated.get());
        assertFalse(stale.submitted);
        assertTrue(source.bufferProvider.requests.isEmpty());
    }

    /**
     * createImageCapture registers the capture under the identifier given first. setFlashMode then
     * rejects mode 4 outright, and mode 3 until a screen flash is set; even with a screen flash
     * set, mode 3 still fails with this camera attached.
     */
    @Test
    public void flashModeIsCheckedBeforeItReachesTheCamera() {
        InstanceManager instances = new InstanceManager();
        // Built over instances, so every object the API creates is looked up there by identifier.
        DispatchAdapter api = new DispatchAdapter(instances, 18);
        api.createImageCapture(1L, 1L, null, null);
        ImageCapture capture = (ImageCapture) instances.getInstance(1L);
        // With the last two arguments null, the capture still reports rotation 1 and flash mode 2.
        assertEquals(1, capture.targetRotation);
        assertEquals(2, capture.flashMode);

        assertEquals("Invalid flash mode: 4", assertThrows(IllegalArgumentException.class, () -> api.setFlashMode(1L, 4L)).getMessage());
        assertEquals("ScreenFlash not set for FLASH_MODE_SCREEN", assertThrows(IllegalArgumentException.class, () -> api.setFlashMode(1L, 3L)).getMessage());
        capture.screenFlashWrapper.screenFlash = new Object();
        capture.camera = new CameraHolder(new CameraInfoImpl("0", 1));
        // Any message is accepted here; only the exception type is checked.
        assertThrows(IllegalArgumentException.class, () -> api.setFlashMode(1L, 3L));

        // Mode 1 passes the checks and is expected on the camera holder, not only on the capture.
        api.setFlashMode(1L, 1L);
        assertEquals(1, capture.camera.flashMode);
    }

    /**
     * Each create call stores its result in InstanceManager under the identifier passed first, and
     * a failing call stores nothing.
     */
    @Test
    public void pluginCallsRegisterWhatTheyCreateUnderTheGivenIdentifier() {
        InstanceManager instances = new InstanceManager();
        DispatchAdapter api = new DispatchAdapter(instances, 18);

        // A null rule and a null fallback give the shared DEFAULT spec, compared by identity.
        api.createResolutionStrategy(2L, null, null);
        assertSame(ResolutionSpec.DEFAULT, instances.getInstance(2L));
        // A fallback rule without a bound rule is rejected.
        assertThrows(IllegalArgumentException.class, () -> api.createResolutionStrategy(3L, null, 1L));
        ResolutionRule rule = new ResolutionRule();
        rule.width = 640L;
        rule.height = 480L;
        // The 640 by 480 rule becomes the spec's bound Size, and fallback 2 is accepted alongside
        // it.
        api.createResolutionStrategy(4L, rule, 2L);
        assertEquals(new Size(640, 480), ((ResolutionSpec) instances.getInstance(4L)).boundSize);

        CaptureRequestOptions options = new CaptureRequestOptions();
        // The registered object is the options object taken from the wrapped Camera2Control, not
        // the control or the proxy.
        instances.addWithIdentifier(5L, new CameraControlProxy(new Camera2Control(options)));
        api.createCamera2CameraControl(6L, 5L);
        assertSame(options, instances.getInstance(6L));
        // A proxy wrapping null yields no control, so the call throws and identifier 8 stays
        // unused.
        instances.addWithIdentifier(7L, new CameraControlProxy(null));
        assertThrows(IllegalArgumentException.class, () -> api.createCamera2CameraControl(8L, 7L));
        assertNull(instances.getInstance(8L));
    }

    /**
     * Mode 8 turns a metering result into its identifier. The first success registers it and sends
     * one create message to Dart, a repeat success sends nothing more, and each success completes
     * the ResultCompleter with the identifier.
     */
    @Test
    public void hostObjectsAreAnnouncedToDartOnceAndAnsweredWithTheirIdentifier() {
        List<Object> sent = new ArrayList<>();
        // Records each outgoing message as its channel plus decoded payload, and never calls the
        // reply callback.
        BinaryMessenger messenger = (channel, message, reply) -> sent.add(Arrays.asList(channel, new PigeonCodec().decodeMessage(message)));
        InstanceManager instances = new InstanceManager();
        ResultCompleter completer = new ResultCompleter();
        // The secondary comes from an adapter built over the messenger and instances, so
        // registrations land in instances and messages in sent; the primary is the completer.
        DispatchAdapter metering = new DispatchAdapter(8, new DispatchAdapter(messenger, instances, (PlatformCallback) null).secondary, completer);

        MeteringResult result = new MeteringResult();
        metering.onSuccess(result);
        metering.onSuccess(result);
        Long id = instances.getIdentifier(result);
        // The payload is a one-element list holding the new identifier, sent on the
        // FocusMeteringResult create channel.
        assertEquals(List.of(List.of("dev.flutter.pigeon.FocusMeteringResultFlutterApi.create", List.of(id))), sent);
        assertEquals(id, completer.result);

        // A camera-closed failure completes the call with a null result, replacing the earlier
        // identifier, and sets no error.
        metering.onFailure(new CameraClosedException("closed"));
        assertNull(completer.result);
        assertNull(completer.error);
        RuntimeException failure = new RuntimeException("metering failed");
        // Any other failure reaches the completer unchanged, as its error.
        metering.onFailure(failure);
        assertSame(failure, completer.error);

        // Plane lookups announce each plane once and answer with the planes' identifiers.
        sent.clear();
        ImageProxyPlane plane = new ImageProxyPlane(ByteBuffer.wrap(new byte[] {1, 2, 3}), 1, 3);
        instances.addWithIdentifier(9L, new ImageProxyWrapper(plane));
        DispatchAdapter images = new DispatchAdapter(messenger, instances, 13);
        // getPlanes registers each plane of image 9 and returns their identifiers in order; the
        // second call reuses them and sends no new message.
        ArrayList planeIds = images.getPlanes(9L);
        assertEquals(List.of(instances.getIdentifier(plane)), planeIds);
        images.getPlanes(9L);
        assertEquals(1, sent.size());
        // The create payload holds the plane identifier first and the numbers 1 and 3 at positions
        // 2 and 3, widened to Long; position 1 is not checked.
        List<?> message = (List<?>) ((List<?>) sent.get(0)).get(1);
        assertEquals(List.of(instances.getIdentifier(plane), 1L, 3L), List.of(message.get(0), message.get(2), message.get(3)));
    }

    /**
     * A front camera on a device that ExtraSupportedQualityQuirk matches gains quality 4, derived
     * from the profile for quality 1; the back camera gets no extra quality.
     */
    @Test
    public void motoCFrontCameraGainsAQualityScaledFromItsProfile() {
        VideoProfile source = new VideoProfile(2, "video/avc", 1000000, 30, 640, 480, 1, 8, 0, 0);
        EncoderProfilesProxy high = VideoProfilesProxy.create(60, 2, List.of(), List.of(source));
        Map<Integer, EncoderProfilesProxy> profiles = Map.of(1, high);
        CameraInfoProvider provider = new CameraInfoProvider() {
            @Override
            public boolean hasProfile(int quality) {
                return profiles.containsKey(quality);
            }

            @Override
            public EncoderProfilesProxy getProfiles(int quality) {
                return profiles.get(quality);
            }
        };
        Quirks quirks = new Quirks(List.of(new ExtraSupportedQualityQuirk()));
        // The quirk is matched against the build brand and model, which Robolectric lets the test
        // set before any adapter is built.
        ShadowBuild.setBrand("motorola");
        ShadowBuild.setModel("moto c");

        // The test treats this camera as the front one and the camera built further down as the
        // back one.
        DispatchAdapter front = new DispatchAdapter(new CameraInfoImpl("1", 0), provider, quirks);
        assertTrue(front.hasProfile(4));
        VideoProfile derived = (VideoProfile) front.getProfiles(4).getVideoProfiles().get(0);
        // Width and height change only in width, 720 over 640, a ratio of 1.125, so the 1000000
        // bitrate scales to 1125000.
        assertEquals(List.of(720, 480, 1125000), List.of(derived.width, derived.height, derived.bitrate));
        // Quality 1 returns the very same profiles object as quality 4, compared by identity.
        assertSame(front.getProfiles(4), front.getProfiles(1));

        DispatchAdapter back = new DispatchAdapter(new CameraInfoImpl("0", 1), provider, quirks);
        assertFalse(back.hasProfile(4));
        // The back camera passes quality 1 through untouched, compared by identity.
        assertSame(high, back.getProfiles(1));
    }

    /**
     * Mode 0 with an AudioSpec and a requested AudioProfile makes a supplier whose get resolves
     * the settings anew on each call, so later changes to the request show up.
     */
    @Test
    public void audioSettingsTakeTheRequestedValuesOverTheProfile() {
        AudioProfile requested = new AudioProfile();
        DispatchAdapter resolver = new DispatchAdapter(0, new AudioSpec(1, 44100), requested);
        MessageChannel settings = (MessageChannel) resolver.get();
        // 5 and 2 are the Android values of CAMCORDER and ENCODING_PCM_16BIT, the defaults that
        // Logger picks for an unset source and format.
        assertEquals(List.of(5, 2, 1, 44100), List.of(settings.audioSource, settings.audioFormat, settings.channelCount, settings.sampleRate));

        // Setting channel count and sample rate on the request changes what the next get returns.
        requested.channelCount = 2;
        requested.sampleRate = 48000;
        settings = (MessageChannel) resolver.get();
        assertEquals(List.of(2, 48000), List.of(settings.channelCount, settings.sampleRate));
    }

    /**
     * The adapter built from context and data posts under notification id 75415, and posting again
     * replaces that notification instead of adding a second one.
     */
    @Test
    public void locationNotificationIsPostedWithTheLaunchIntentAndOngoingFlag() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationData data = new NotificationData();
        // No drawable of this name is expected, so the posted icon falls back to the app's
        // ic_launcher mipmap, as the asserts below check.
        data.iconData = new DispatchAdapter(0, "drawable", "no_such_icon");
        data.title = "Location";
        data.ongoing = true;
        DispatchAdapter notifier = new DispatchAdapter(context, data);
        NotificationManager manager = context.getSystemService(NotificationManager.class);

        notifier.updateNotification(data, true);
        Notification posted = shadowOf(manager).getNotification(75415);
        assertNotEquals(0, posted.icon);
        assertEquals(context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName()), posted.icon);
        assertEquals("Location", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Only that a content intent is present is checked, not what it targets.
        assertNotNull(posted.contentIntent);
        assertEquals(Notification.FLAG_ONGOING_EVENT, posted.flags & Notification.FLAG_ONGOING_EVENT);

        data.ongoing = false;
        // Reposting with ongoing off clears the flag on the same id and leaves exactly one
        // notification.
        notifier.updateNotification(data, true);
        assertEquals(0, shadowOf(manager).getNotification(75415).flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(1, shadowOf(manager).size());
    }
}
