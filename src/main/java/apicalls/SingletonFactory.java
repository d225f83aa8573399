/*
 * Creates a SingletonHolder, stores it in the static instance field and returns it.
 */
package apicalls;

import java.util.function.Supplier;

public final class SingletonFactory implements Supplier<SingletonHolder> {
	@Override
	public SingletonHolder get() {
		SingletonHolder.instance = new SingletonHolder();
		return SingletonHolder.instance;
	}
}
