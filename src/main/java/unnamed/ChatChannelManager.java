/*
 * Keeps one scroll panel per chat channel, created for every channel up front, and routes messages
 * and render lookups to the panel of the requested channel.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one scroll panel per chat channel.
 */
public class ChatChannelManager {

    private final Map<ChatChannel, ChatScrollPanel> channelScrollers = Collections.synchronizedMap(new HashMap<>());

    /**
     * Every channel gets an entry here, so lookups by a non-null channel never miss.
     */
    public ChatChannelManager() {
        for(ChatChannel channel : ChatChannel.values()) {
            channelScrollers.put(channel, new ChatScrollPanel(Minecraft.getInstance()));
        }
    }

    public void addMessage(ChatMessage message, ChatChannel channel) {
        channelScrollers.get(channel).addMessage(message);
    }

    public ChatScrollPanel getRenderer(ChatChannel channel) {
        return channelScrollers.get(channel);
    }

}
