// Stand-in for UMP's consent form action handler: compile-only, named by WorkRunnable's library branches.
package consent;

import java.util.concurrent.Executor;
import org.json.JSONObject;

public interface ActionHandler {
    boolean handle(String action, JSONObject args);

    Executor executor();
}
