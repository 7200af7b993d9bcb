/*
 * Holds one cancel handler whose meaning depends on kind: kind 0 stores a ResultCallback, and any
 * other kind stores a DisposeHandle.
 */
package unnamed;

public final class CancellationHandler implements CancelHandler {
    public Object handler;
    public final byte kind;

    public CancellationHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // The handler must match kind, because the casts here fail otherwise.
                return "CancelHandler.UserSupplied[" + ((ResultCallback) this.handler).getClass().getSimpleName() + "@" + DebugStrings.hexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + (DisposeHandle) this.handler + "]";
        }
    }
}
