package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The attachment items in the order they were registered; the game's registry has each as item.<name>, as it has the guns. */
public class AttachmentRegistry {
    public static final List<AttachmentSlots> attachments = new ArrayList<>();

    public static AttachmentSlots register(AttachmentSlots attachment) {
        attachments.add(attachment);
        Registry.register(attachment, "item." + attachment.getName());
        return attachment;
    }
}
