package app.media;

import channels.ChannelProducer;
import channels.ChannelProducerJob;

import android.database.ContentObserver;

public final class MediaChangeObserver extends ContentObserver {
    public final ChannelProducer listener;
    public final MediaRepository source;

    public MediaChangeObserver(ChannelProducer channelProducer, MediaRepository mediaRepository) {
        // With no Handler, onChange is not posted to a Looper. It runs on whichever thread
        // delivers the change.
        super(null);
        this.listener = channelProducer;
        this.source = mediaRepository;
    }

    @Override
    public final void onChange(boolean z) {
        ((ChannelProducerJob) this.listener).trySend(MediaRepository.queryMediaFiles(this.source));
    }
}
