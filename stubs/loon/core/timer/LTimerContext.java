// Stand-in for the Loon engine's LTimerContext.
package loon.core.timer;

public class LTimerContext {
}
