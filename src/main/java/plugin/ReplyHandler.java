package plugin;

import channel.MessageChannel;
import handlers.ResultHolder;

public class ReplyHandler implements MessageChannel.Reply {

    public final int mode;
    public final ResultHolder holder;

    public ReplyHandler(int mode, ResultHolder holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void reply(Object reply) {
        holder.result = reply;
    }
}
