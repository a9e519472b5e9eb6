package app.channel;

import app.config.ChannelDefaults;

import app.source.ChannelSource;

import io.ktor.utils.io.f_2;
import io.ktor.utils.io.m_2;
import io.ktor.utils.io.w_2;

import kotlinx.coroutines.internal.g;

public final class ChannelProducers {

    /**
     * The channel is created first, then the producer coroutine is started in scope with it, and
     * the channel is returned.
     */
    public static io.ktor.utils.io.e_2 produceChannel(g scope, m_2 block, ChannelSource context) {
        int bufferSize = ChannelDefaults.DEFAULT_BUFFER_SIZE;
        io.ktor.utils.io.e_2 channel = f_2.a(new SourceAdapter(context));
        w_2.c(scope, channel, new ProduceCoroutine(block, channel, null));
        return channel;
    }
}
