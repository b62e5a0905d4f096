package unnamed;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.launcher.FMLTweaker;

import java.io.File;

public class ChatMod extends cpw.mods.fml.common.f implements cpw.mods.fml.relauncher.i {

    public static ChatMod instance;

    /**
     * This one id is both the mod id and the network channel key.
     */
    static final String channelId = "chat";

    private ChatChannelManager chatManager;

    @Override
    public boolean a(EventBus bus, cpw.mods.fml.common.v proxy) {
        bus.register(this);
        return true;
    }

    @Override
    public String a_11() {
        return getClass().getName();
    }

    @Override
    public File a_4() {
        return new File(FMLTweaker.getJarLocation());
    }

    @Override
    public Class<?> a_9() {
        // A directory location gives DirectorySource. Anything else is treated as a jar.
        return a_4().isDirectory() ? FolderResourcePack.class : FileResourcePack.class;
    }

    public ChatMod() {
        super(new ModMetadata());
        a().modId = channelId;
    }

    @Subscribe
    public void onInit(PreInitEvent event) {
        // Must run before ChatGui or ChatEventHandler use instance. Both reach the channel manager
        // through it.
        instance = this;
        this.chatManager = new ChatChannelManager();
        GameClient.network.getChannel().getRegistry().register(channelId, new PointStatePacket());
        EventBusProvider.bus.register(new ChatEventHandler());
    }

    public ChatChannelManager getChatManager() {
        return chatManager;
    }
}
