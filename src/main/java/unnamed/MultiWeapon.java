package unnamed;

import java.util.Collection;

/** A gun that takes attachments. */
public interface MultiWeapon {
    Collection<AttachmentSlots> getAttachments();
}
