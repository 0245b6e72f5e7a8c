// Stand-in for Play Core's task executor type (decompiled form).
package tasks;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
