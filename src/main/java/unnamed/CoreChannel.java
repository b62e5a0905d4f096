package unnamed;

import java.util.logging.Logger;

public class CoreChannel extends PacketChannel {

    public final Logger logger = Logger.getLogger("PH");

    public CoreChannel(PacketRegistry registry) {
        // Incoming payloads are matched on this exact name, case-sensitively.
        super(registry, "xlvscore");
    }

}
