/*
 * Each time the observed content reports a change, this queries the media file list from source
 * again and pushes the fresh list into the listener channel.
 */
package app.media;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

import android.database.ContentObserver;

public final class MediaChangeObserver extends ContentObserver {
    public final ProducerScope listener;
    public final MediaRepository source;

    public MediaChangeObserver(ProducerScope channelProducer, MediaRepository mediaRepository) {
        super(null);
        this.listener = channelProducer;
        this.source = mediaRepository;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // trySendBlocking blocks this callback's thread until the channel takes the list, and its
        // returned result is ignored.
        ChannelsKt.trySendBlocking(this.listener, this.source.queryMediaFiles());
    }
}
