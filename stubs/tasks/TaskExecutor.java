// Stand-in for Play Core's task executor type (in the form the app calls).
package tasks;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
