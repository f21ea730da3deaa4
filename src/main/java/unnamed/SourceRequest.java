package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzgau;

import java.util.List;

/**
 * mimeType, mediaId and tag are always null, whatever is passed in. sdkSettings, adsLoaderConfig
 * and requestMetadata are ignored.
 */
public class SourceRequest {

  public final Uri uri;

  public final String mimeType;

  public final List streamKeys;

  public final String mediaId;

  public final zzgau subtitles;

  @Deprecated public final List legacySubtitles;

  public final Object tag;

  public SourceRequest(
      Uri uri,
      String mimeType,
      SdkSettings sdkSettings,
      AdsLoaderConfig adsLoaderConfig,
      List streamKeys,
      String mediaId,
      zzgau subtitles,
      Object tag,
      RequestMetadata requestMetadata) {
    this.uri = uri;
    this.mimeType = null;
    this.streamKeys = streamKeys;
    this.mediaId = null;
    this.subtitles = subtitles;
    ListBuilder convertedSubtitles = zzgau.zzi();
    // Converting a non-empty list is not supported here
    if (subtitles.size() > 0) {
      Subtitle subtitle = (Subtitle) subtitles.get(0);
      // throw null raises a NullPointerException, so construction succeeds only with an empty,
      // non-null subtitles list.
      throw null;
    }
    this.legacySubtitles = convertedSubtitles.build();
    this.tag = null;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SourceRequest)) {
      return false;
    }
    SourceRequest other = (SourceRequest) obj;
    // Only uri, streamKeys and subtitles take part; the null comparisons are always true.
    return uri.equals(other.uri)
        && ObjectsUtil.equal(null, null)
        && ObjectsUtil.equal(null, null)
        && ObjectsUtil.equal(null, null)
        && streamKeys.equals(other.streamKeys)
        && ObjectsUtil.equal(null, null)
        && subtitles.equals(other.subtitles)
        && ObjectsUtil.equal(null, null);
  }

  @Override
  public final int hashCode() {
    // Uses the same three fields as equals. 923521 is 31⁴ and 961 is 31².
    return ((uri.hashCode() * 923521 + streamKeys.hashCode()) * 961 + subtitles.hashCode()) * 31;
  }
}
