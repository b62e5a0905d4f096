package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The attachment items in the order they were registered. */
public class AttachmentRegistry {
    public static final List<AttachmentSlots> attachments = new ArrayList<>();

    public static AttachmentSlots register(AttachmentSlots attachment) {
        attachments.add(attachment);
        Registry.register(attachment, attachment.getName());
        return attachment;
    }
}
