/*
 * Immutable description of a media item request. The constructor keeps the URI, MIME type, stream
 * keys, media id, subtitle list and tag, drops its other three arguments, and builds
 * legacySubtitles as a second list holding the same subtitles. equals and hashCode read only the
 * held fields.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzgau;

import java.util.List;

/**
 * drmConfiguration, adsLoaderConfig and requestMetadata are ignored.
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
      DrmConfiguration drmConfiguration,
      AdsLoaderConfig adsLoaderConfig,
      List streamKeys,
      String mediaId,
      zzgau subtitles,
      Object tag,
      RequestMetadata requestMetadata) {
    // equals and hashCode call methods on uri, streamKeys and subtitles directly, so a null in any
    // of them makes those calls throw.
    this.uri = uri;
    this.mimeType = mimeType;
    this.streamKeys = streamKeys;
    this.mediaId = mediaId;
    this.subtitles = subtitles;
    // Each element is cast to Subtitle, so subtitles must be non-null and hold only Subtitle
    // objects, or construction ends with an exception.
    ListBuilder convertedSubtitles = zzgau.zzi();
    for (int i = 0; i < subtitles.size(); i++) {
      Subtitle subtitle = (Subtitle) subtitles.get(i);
      convertedSubtitles.add(subtitle);
    }
    this.legacySubtitles = convertedSubtitles.build();
    this.tag = tag;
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
    // drmConfiguration and adsLoaderConfig are not held; their null comparisons are always true.
    return uri.equals(other.uri)
        && ObjectsUtil.equal(mimeType, other.mimeType)
        && ObjectsUtil.equal(null, null)
        && ObjectsUtil.equal(null, null)
        && streamKeys.equals(other.streamKeys)
        && ObjectsUtil.equal(mediaId, other.mediaId)
        && subtitles.equals(other.subtitles)
        && ObjectsUtil.equal(tag, other.tag);
  }

  @Override
  public final int hashCode() {
    // Uses three of the fields equals compares. 923521 is 31⁴ and 961 is 31².
    return ((uri.hashCode() * 923521 + streamKeys.hashCode()) * 961 + subtitles.hashCode()) * 31;
  }
}
