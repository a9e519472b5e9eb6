/*
 * Creates an auto-flushing Ktor byte channel, then launches a coroutine in the given scope with
 * the source's context to run the block against that channel. The channel is returned at once,
 * while the producer may still be writing.
 */
package app.channel;

import app.source.ChannelSource;

import io.ktor.utils.io.ByteChannel;
import io.ktor.utils.io.ByteChannelKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ChannelProducers {

    public static ByteChannel produceChannel(CoroutineScope scope, Function2 block, ChannelSource context) {
        ByteChannel channel = ByteChannelKt.ByteChannel(true);
        BuildersKt.launch(scope, context.getContext(), CoroutineStart.DEFAULT, new ProduceCoroutine(block, channel, null));
        return channel;
    }
}
