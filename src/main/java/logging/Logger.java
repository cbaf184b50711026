package logging;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import R.AudioProfile;
import audio.AudioSupport;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Logger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable th) {
        Log.e(tag, message, th);
    }

    /** An unset source records from the camcorder microphone. */
    public static int resolveAudioSource(AudioProfile audioProfile) {
        // Only -1 counts as unset; any other value passes through unchecked.
        return audioProfile.source != -1 ? audioProfile.source : MediaRecorder.AudioSource.CAMCORDER;
    }

    /** An unset format records 16-bit PCM. */
    public static int resolveSourceFormat(AudioProfile audioProfile) {
        return audioProfile.sourceFormat != -1 ? audioProfile.sourceFormat : AudioFormat.ENCODING_PCM_16BIT;
    }

    /**
     * The requested rate, or profileRate when none is requested, if the device records at it;
     * else the nearest common rate that it records at; else the target itself.
     */
    public static int selectSampleRate(int requestedRate, int channelCount, int sourceFormat, int profileRate) {
        int target = requestedRate != -1 ? requestedRate : profileRate;
        List<Integer> candidates = new ArrayList<>(AudioSupport.commonSampleRates);
        // Nearest to the target first; equally near rates keep the list's order, since List.sort
        // is stable.
        candidates.sort(Comparator.comparingInt(rate -> Math.abs(rate - target)));
        // The target is always tried first, even when the common list also holds it.
        candidates.add(0, target);
        // Any channel count other than 1 is treated as stereo.
        int channelConfig = channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        for (int rate : candidates) {
            // A size of zero or below means the device cannot record with these settings.
            if (AudioRecord.getMinBufferSize(rate, channelConfig, sourceFormat) > 0) {
                return rate;
            }
        }
        // No candidate was accepted, so the target is returned unchecked.
        return target;
    }
}
