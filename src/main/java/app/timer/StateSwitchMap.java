package app.timer;

// Maps each state's ordinal to the case index used when switching over IpcState.
final class StateSwitchMap {
    static final int[] $SwitchMap$app$timer$IpcState = new int[IpcState.values().length];

    static {
        // Each slot is guarded alone, so a constant missing at runtime leaves its slot 0 and the
        // rest still fill.
        try {
            $SwitchMap$app$timer$IpcState[IpcState.CONNECTED_LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$timer$IpcState[IpcState.CONNECTED_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$timer$IpcState[IpcState.DISCONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
