/*
 * Stand-in: GWT's JRE emulation has no CompletableFuture. This super-source version, for the
 * browser's single thread, holds only the members that the library and its callers use, each
 * behaving as the JDK's does.
 */
package java.util.concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class CompletableFuture<T> {
	private boolean done;
	private T value;
	private Throwable error;
	// What runs on completion, for whenComplete calls made before it.
	private List<Runnable> waiting = new ArrayList<Runnable>();

	public CompletableFuture() {
	}

	public boolean complete(T value) {
		return finish(value, null);
	}

	public boolean completeExceptionally(Throwable ex) {
		if (ex == null) {
			throw new NullPointerException();
		}
		return finish(null, ex);
	}

	/**
	 * The returned future completes as this one did, or with the action's exception when only
	 * the action failed.
	 */
	public CompletableFuture<T> whenComplete(BiConsumer<? super T, ? super Throwable> action) {
		CompletableFuture<T> next = new CompletableFuture<T>();
		Runnable run = () -> {
			try {
				action.accept(value, error);
			} catch (Throwable e) {
				if (error == null) {
					next.finish(null, e);
					return;
				}
			}
			next.finish(value, error);
		};
		if (done) {
			run.run();
		} else {
			waiting.add(run);
		}
		return next;
	}

	private boolean finish(T value, Throwable error) {
		if (done) {
			return false;
		}
		done = true;
		this.value = value;
		this.error = error;
		for (Runnable run : waiting) {
			run.run();
		}
		waiting.clear();
		return true;
	}
}
