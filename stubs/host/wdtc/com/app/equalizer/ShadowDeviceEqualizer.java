/*
 * Answers equalizer parameter queries from fixed tables: the key's first int picks the parameter
 * and its second picks the band. Out-of-range bands get an empty result, and other parameters go
 * to ShadowEqualizer.
 */
package wdtc.com.app.equalizer;

import android.media.audiofx.Equalizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * Host-side stand-in for the phone's equalizer effect engine (a device Robolectric lacks): it answers
 * like a 5-band device with a level range of -1500..1500 mB and centre frequencies of 60 Hz, 230 Hz,
 * 910 Hz, 3.6 kHz and 14 kHz. A band's level reads back as set (Robolectric keeps set parameters),
 * 0 before that. Registered in src/test/resources/robolectric.properties.
 */
@Implements(Equalizer.class)
public class ShadowDeviceEqualizer extends ShadowEqualizer {
    static final short MIN_LEVEL = -1500;
    static final short MAX_LEVEL = 1500;
    static final int[] CENTER_FREQ_MILLIHERTZ = {60000, 230000, 910000, 3600000, 14000000};

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        ByteBuffer key = parameter.duplicate().order(ByteOrder.nativeOrder());
        int band = key.limit() >= 8 ? key.getInt(4) : -1;
        switch (key.getInt(0)) {
            case Equalizer.PARAM_LEVEL_RANGE:
                return Optional.of(buffer(4).putShort(0, MIN_LEVEL).putShort(2, MAX_LEVEL));
            case Equalizer.PARAM_BAND_LEVEL:
                return inRange(band) ? Optional.of(buffer(2).putShort(0, (short) 0)) : Optional.empty();
            case Equalizer.PARAM_CENTER_FREQ:
                return inRange(band)
                        ? Optional.of(buffer(4).putInt(0, CENTER_FREQ_MILLIHERTZ[band])) : Optional.empty();
            default:
                return super.getDefaultParameter(parameter);
        }
    }

    private static boolean inRange(int band) {
        return band >= 0 && band < CENTER_FREQ_MILLIHERTZ.length;
    }

    private static ByteBuffer buffer(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
    }
}
