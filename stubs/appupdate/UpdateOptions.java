// Stand-in for Play Core's AppUpdateOptions (in the form the app calls): the update type (1 immediate, 0 flexible).
package appupdate;

public final class UpdateOptions {
    final int type;

    private UpdateOptions(int type) {
        this.type = type;
    }

    public static UpdateOptions forType(int type) {
        return new UpdateOptions(type);
    }
}
