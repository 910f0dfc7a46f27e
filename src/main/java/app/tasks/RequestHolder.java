/*
 * Plain holder grouping a TaskOwner with a count, an offset and a label under the RequestBase
 * type; it runs no logic of its own.
 */
package app.tasks;

import core.TaskOwner;

public final class RequestHolder implements RequestBase {
    public final TaskOwner target;
    public final int count;
    public final int offset;
    public final String label;

    public RequestHolder(TaskOwner target, int count, int offset, String label) {
        this.target = target;
        this.count = count;
        this.offset = offset;
        this.label = label;
    }
}
