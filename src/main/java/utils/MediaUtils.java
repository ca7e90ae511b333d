/*
 * Reads a media file's duration from its metadata, from either a content URI or a plain file path.
 * The boolean flag picks the source, and any failure yields 0.
 */
package utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

public class MediaUtils {
	public static long getDuration(Context context, boolean isUri, String path) {
		long duration = 0;
		if (isUri){
			// The string is parsed as a URI here and is used as a raw path otherwise.
			duration = getDurationFromUri(context, Uri.parse(path));
		}else {
			duration = getDurationFromPath(path);
		}
		return duration;
	}

	public static long getDurationFromUri(Context context, Uri uri) {
		long duration = 0;
		try {
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			retriever.setDataSource(context, uri);
			// extractMetadata can return null when the key is absent. parseLong then throws, and
			// the catch turns that into a return of 0.
			duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return duration;
	}

	public static long getDurationFromPath(String path) {
		long duration = 0;
		try {
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			retriever.setDataSource(path);
			duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return duration;
	}

}
