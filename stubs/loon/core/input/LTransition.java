// Stand-in for the Loon engine's LTransition.
package loon.core.input;

public class LTransition {
	public static LTransition newEmpty() {
		return new LTransition();
	}
}
