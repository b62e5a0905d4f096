/*
 * Mod container that sets up channel chat. The loader's event bus delivers the pre-init event,
 * which publishes the static instance, creates one scroll panel per channel, registers the chat
 * packet under the channel id and hooks up the chat event handler.
 */
package unnamed;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.launcher.FMLTweaker;
import cpw.mods.fml.common.DummyModContainer;
import cpw.mods.fml.common.LoadController;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.io.File;

public class ChatMod extends DummyModContainer implements IFMLLoadingPlugin {

    public static ChatMod instance;

    static final String channelId = "chat";

    private ChatChannelManager chatManager;

    @Override
    public boolean registerBus(EventBus bus, LoadController proxy) {
        // Registering itself is what lets onInit receive the pre-init event.
        bus.register(this);
        return true;
    }

    @Override
    public String getModContainerClass() {
        return getClass().getName();
    }

    @Override
    public File getSource() {
        return new File(FMLTweaker.getJarLocation());
    }

    @Override
    public Class<?> getCustomResourcePackClass() {
        // A directory source uses a folder resource pack; anything else uses a file pack.
        return getSource().isDirectory() ? FolderResourcePack.class : FileResourcePack.class;
    }

    public ChatMod() {
        super(new ModMetadata());
        getMetadata().modId = channelId;
    }

    @Subscribe
    public void onInit(PreInitEvent event) {
        // This must run before any ChatGui or handler code reads ChatMod.instance, which is null
        // until then.
        instance = this;
        this.chatManager = new ChatChannelManager();
        GameClient.network.getChannel().getRegistry().register(channelId, new PointStatePacket());
        EventBusProvider.bus.register(new ChatEventHandler());
    }

    public ChatChannelManager getChatManager() {
        return chatManager;
    }
}
